/*
 * Pauses a run by Escape and by the button at 16,16; the run stands still while paused, resume
 * unpauses only after the panel slides out past -32, and Left then Z quits the run.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PauseTest extends GameTest{
	@Test
	void escapeOrTheButtonPausesResumeWaitsForThePanelAndQuitEndsTheRun(){
		startRun(1);
		press(27);
		assertEquals(1,app.m_Paused);
		frames(10);
		assertTrue(app.m_PausedIn>=144,"the panel is in");
		float x=app.m_movex;
		frames(2);
		assertEquals(x,app.m_movex,"the run stands still");
		press(90);
		assertEquals(1,app.m_Paused,"resume waits for the panel to leave");
		until(()->app.m_Paused==0,20);
		assertTrue(app.m_PausedIn<-32);
		click(16.0f,16.0f);
		assertEquals(1,app.m_Paused);
		frames(10);
		press(37);
		press(90);
		assertEquals(1,app.m_EndofGame);
		assertEquals(0,app.m_Paused);
	}
}
