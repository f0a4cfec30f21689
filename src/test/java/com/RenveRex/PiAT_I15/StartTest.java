/*
 * Starts at 800 x 480: the loader runs 25 frames, with its ring first in the sprite queue, then
 * the menu comes up with the default settings, its images loaded and its background queued first.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest{
	@Test
	void loadsUnderTheRingThenRunsTheMenu(){
		start(800,480);
		assertEquals(1,app.m_J_Loader);
		frames(3);
		assertEquals(-3716.0f,app.m_sprt[0],"the loader draws its ring");
		frames(22);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
		assertEquals(1,app.m_Set[5],"no saved state leaves the defaults");
		for(int slot:new int[]{1,2,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull(app.m_img[slot],"slot "+slot);
		}
		assertEquals(64,app.m_img[97].m_width,"800 wide loads the -hd images");
		assertEquals("sfx/096.wav",bb_audio.channelSound[1].m_path,"the jingle plays once, on channel 1");
		// Channel 2 stays empty: nothing else plays before the menu.
		assertNull(bb_audio.channelSound[2]);
		assertTrue(app.m_sprtup>0);
		assertEquals(99.0f,app.m_sprt[0],"the menu draws its background first");
	}
}
