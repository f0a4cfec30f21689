/*
 * On suspend the runtime's rate drops to 5 and the run is paused with its panel in and saved;
 * resume restores 60 and leaves it paused.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class SuspendTest extends GameTest{
	@Test
	void suspendSavesAndPausesTheRunAndResumeKeepsItPaused() throws IOException{
		startRun(1);
		app.p_OnSuspend();
		assertEquals(5,MonkeyGame.updateRate);
		assertEquals(1,app.m_Paused);
		assertEquals(144,app.m_PausedIn,"the panel in, at half the height");
		assertEquals("1",savedState()[5]);
		app.p_OnResume();
		assertEquals(60,MonkeyGame.updateRate);
		frames(5);
		assertEquals(1,app.m_Paused);
	}
}
