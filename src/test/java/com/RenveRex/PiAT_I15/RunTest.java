/*
 * Plays a type-2 run with no input until it hits a wall and follows its score into both tables and
 * the saved state, then checks how a filed score enters the best ten and the last ten.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class RunTest extends GameTest{
	@Test
	void aRunWithNoInputEndsOnAWallAndItsScoreIsFiled() throws IOException{
		startRun(2);
		assertEquals(12.0f,app.m_topspeed);
		assertEquals(199,app.m_iWallGapL,"200, less one wall in the first slices");
		assertEquals("sfx/yardstick.ogg",bb_audio.music);
		assertEquals(1,bb_audio.musicState);
		float[] tube=app.m_grid.clone();
		until(()->app.m_EndofGame==1,1000);
		int score=app.m_Score;
		assertTrue(score>0);
		assertEquals(0,bb_audio.musicState);
		frames(1);
		assertTrue(app.m_Ending>0,"GAME OVER shows");
		until(()->app.m_GameMode==1,100);
		assertEquals(score,app.m_High[10]);
		assertEquals(score,app.m_High[40]);
		assertEquals(String.valueOf(score),savedState()[56]);
		press(13);
		assertEquals(10,app.m_GameMode);
		assertArrayEquals(tube,app.m_grid,"the same type gives the same tube");
	}

	@Test
	void aScoreGoesBeforeTheFirstBestItBeatsAndToTheFrontOfTheLastTen(){
		startMenu();
		int[] best={90,80,70,70,60,50,40,30,20,10};
		System.arraycopy(best,0,app.m_High,0,10);
		for(int n=0;n<10;n++){
			app.m_High[30+n]=n+1;
		}
		app.m_Score=70;
		// GameMode 2 files m_Score in the next frame.
		app.m_GameMode=2;
		frames(1);
		// 70 beats the 60 at index 4, so it goes in there after the two 70s and the 10 drops off
		// the end; the last ten shift right, and the 10 at their end drops.
		assertArrayEquals(new int[]{90,80,70,70,70,60,50,40,30,20},Arrays.copyOfRange(app.m_High,0,10));
		assertArrayEquals(new int[]{70,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(app.m_High,30,40));
		app.m_Score=5;
		app.m_GameMode=2;
		frames(1);
		assertArrayEquals(new int[]{90,80,70,70,70,60,50,40,30,20},Arrays.copyOfRange(app.m_High,0,10));
		assertEquals(5,app.m_High[30]);
	}
}
