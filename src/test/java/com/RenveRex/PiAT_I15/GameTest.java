package com.RenveRex.PiAT_I15;

import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the game from its own start, bb_.bbMain() and the runtime's headless start, with a fresh
 * state file and the phone build's globals, and feeds input the way the window does.
 */
abstract class GameTest{
	@TempDir
	Path dir;
	c_MyApp app;

	@BeforeEach
	void phoneBuild(){
		System.setProperty("monkey.statefile",dir.resolve("state.txt").toString());
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_overscan=0.0f;
	}
	c_MyApp start(int width,int height){
		bb_.bbMain();
		MonkeyGame.startHeadless(width,height);
		app=(c_MyApp)MonkeyGame.app;
		return app;
	}
	/** Starts at 800 x 480 and runs until the loader is done and the menu has slid in. */
	c_MyApp startMenu(){
		start(800,480);
		frames(60);
		return app;
	}
	void frames(int count){
		for(int n=0;n<count;n++){
			MonkeyGame.step();
		}
	}
	/** A key pressed for one frame and released for the next. */
	void press(int key){
		bb_input.p_Key(key,true);
		frames(1);
		bb_input.p_Key(key,false);
		frames(1);
	}
	/** A click at a point of the virtual screen, held for one frame. */
	void click(float x,float y){
		float sx=x*app.m_scaleX+bb_.g_overscan;
		float sy=y*app.m_scaleY;
		bb_input.p_Touch(0,sx,sy,true);
		frames(1);
		bb_input.p_Touch(0,sx,sy,false);
		frames(1);
	}
}
