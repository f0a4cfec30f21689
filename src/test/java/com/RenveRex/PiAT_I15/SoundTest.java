/*
 * Checks which channel each effect takes: channels 1 and 2 hold the jingle and the start sound, so
 * Escape's sound goes to 3 at rate 1, volume 0.5, centred, and the next to 4.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundTest extends GameTest{
	@Test
	void effectsTakeTheNextChannelWithTheirRateVolumeAndPan(){
		startRun(1);
		assertEquals("sfx/096.wav",bb_audio.channelSound[1].m_path,"the jingle");
		assertEquals("sfx/098.wav",bb_audio.channelSound[2].m_path,"the start");
		press(27);
		assertEquals(3,app.m_LChan);
		assertEquals(1.0f,bb_audio.channelRate[3]);
		assertEquals(0.5f,bb_audio.channelVolume[3]);
		assertEquals(0.0f,bb_audio.channelPan[3]);
		press(37);
		assertEquals("sfx/098.wav",bb_audio.channelSound[4].m_path);
		assertEquals(0.8f,bb_audio.channelRate[4],0.0001f);
	}

	@Test
	void noEffectsWhileTheSoundIsOffOrMusicOnly(){
		startRun(1);
		press(27);
		for(int sound:new int[]{0,3}){
			app.m_Set[5]=sound;
			int channel=app.m_LChan;
			press(39);
			press(37);
			assertEquals(channel,app.m_LChan);
			// With sound 0 or 3 no effect plays and the next channel stays unused; at 2 they play
			// again.
			assertNull(bb_audio.channelSound[channel+1]);
		}
		app.m_Set[5]=2;
		press(39);
		assertEquals("sfx/098.wav",bb_audio.channelSound[app.m_LChan].m_path);
	}
}
