package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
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
	/** From the menu, the game type picked by Down and started by Enter. */
	c_MyApp startRun(int type){
		startMenu();
		for(int n=1;n<type;n++){
			press(40);
		}
		press(13);
		assertEquals(10,app.m_GameMode);
		return app;
	}
	/** From menu item 1, item 4 by keys, then the options panel slid in. */
	void openOptions(){
		press(40);
		press(40);
		press(40);
		press(13);
		frames(30);
		assertEquals(1,app.m_OptionsOn);
	}
	/** Frames until the condition holds, at most the given count. */
	void until(BooleanSupplier condition,int most){
		for(int n=0;n<most && !condition.getAsBoolean();n++){
			MonkeyGame.step();
		}
		assertTrue(condition.getAsBoolean(),"not reached in "+most+" frames");
	}
	String[] savedState() throws IOException{
		return Files.readString(dir.resolve("state.txt")).split("\\|");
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
	/** The pointer (touch 0, the mouse) at a point of the virtual screen, down or up. */
	void pointer(float x,float y,boolean down){
		float border=bb_.g_overscan*MonkeyGame.height/MonkeyGame.width;
		bb_input.p_Touch(0,x*app.m_scaleX+bb_.g_overscan,y*app.m_scaleY+border,down);
	}
	/** A click at a point of the virtual screen, held for one frame. */
	void click(float x,float y){
		pointer(x,y,true);
		frames(1);
		pointer(x,y,false);
		frames(1);
	}
}
