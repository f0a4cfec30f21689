/*
 * Checks the options panel's rows and its ways out: Enter held over several frames toggles iCade
 * once, the sound row cycles and drives the music during a run, and Escape or the close cog at
 * 100,60 both close and save.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class OptionsTest extends GameTest{
	@Test
	void heldEnterTogglesTheICadeRowOnce(){
		startMenu();
		openOptions();
		press(40);
		press(40);
		assertEquals(2,app.m_OptionsSelect);
		bb_input.p_Key(13,true);
		frames(1);
		assertEquals(1,bb_.g_iCadeControls);
		frames(5);
		assertEquals(1,bb_.g_iCadeControls,"one press, one toggle");
		bb_input.p_Key(13,false);
		frames(1);
		press(13);
		assertEquals(0,bb_.g_iCadeControls);
	}

	@Test
	void theSoundRowCyclesAndStartsOrStopsTheMusicInARunAndEscapeSaves() throws IOException{
		startRun(1);
		press(27);
		frames(10);
		press(39);
		press(90);
		assertEquals(1,app.m_OptionsOn,"the pause panel's cog");
		frames(30);
		press(40);
		// From its default 1, each Enter steps setting 5 to 2, 3, then 0; the music plays only at
		// 3, and saved field 5 ends as 0.
		int[] sound={2,3,0};
		int[] music={0,1,0};
		for(int n=0;n<3;n++){
			press(13);
			assertEquals(sound[n],app.m_Set[5]);
			assertEquals(music[n],app.m_J_MusicPlaying);
		}
		press(27);
		assertEquals(0,app.m_OptionsOn);
		assertEquals("0",savedState()[5]);
	}

	@Test
	void theCloseCogClosesAndSaves() throws IOException{
		startMenu();
		openOptions();
		click(100.0f,60.0f);
		assertEquals(0,app.m_OptionsOn);
		assertEquals("1",savedState()[5]);
	}
}
