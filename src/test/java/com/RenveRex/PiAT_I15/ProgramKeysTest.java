/*
 * F1 (112) and F2 (113) toggle debug and screenshot modes, the latter with no pause button, and
 * key 432, which the window's close sends, ends the app with 0.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProgramKeysTest extends GameTest{
	@Test
	void f1AndF2ToggleAndTheCloseButtonEndsTheApp(){
		startRun(1);
		press(112);
		assertEquals(1,bb_.g_DebugMode);
		press(112);
		assertEquals(0,bb_.g_DebugMode);
		press(113);
		assertEquals(1,app.m_ScreenshotMode);
		click(16.0f,16.0f);
		assertEquals(0,app.m_Paused,"no pause button in screenshot mode");
		press(113);
		assertEquals(0,app.m_ScreenshotMode);
		press(432);
		assertEquals(0,MonkeyGame.exitCode);
	}
}
