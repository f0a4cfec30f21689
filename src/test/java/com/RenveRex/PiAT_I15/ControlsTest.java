package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The other controls: iCade, the on-screen d-pad and tilt, each as its build turns it on. */
class ControlsTest extends GameTest{
	@Test
	void withICadeOnTypedLettersPressAndReleaseAndOnlyICadeKeysCount(){
		startMenu();
		openOptions();
		press(40);
		press(40);
		press(13);
		press(27);
		frames(30); // the options panel locks the keys while it slides out
		assertEquals(1,bb_.g_iCadeControls);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(4,app.m_MenuSelect);
		bb_input.p_Char('W');
		frames(3);
		assertEquals(2,app.m_but[0],"W holds Up");
		assertEquals(3,app.m_MenuSelect,"one step while held");
		bb_input.p_Char('E');
		frames(1);
		assertEquals(0,app.m_but[0]);
		press(87);
		assertEquals(3,app.m_MenuSelect,"the W key is no iCade key");
		press(38);
		assertEquals(2,app.m_MenuSelect);
	}

	@Test
	void theDPadUpArmPressesUpAndAFingerMovesItWhilePaused(){
		bb_.g_OnScreenControls=1;
		startRun(1);
		// Arms 32 from the centre at 64, 288-64; its up arm is at 64,192.
		pointer(64.0f,192.0f,true);
		frames(5);
		pointer(64.0f,192.0f,false);
		assertTrue(app.m_ControlY2<0.0f,"Up is held");
		press(27);
		frames(10);
		click(80.0f,230.0f);
		assertEquals(80,app.m_DPadX);
		assertEquals(230,app.m_DPadY);
	}

	@Test
	void tiltMovesTheIndicatorAndItsButtonTakesTheRestLevel(){
		bb_.g_AccelerometerControls=1;
		startMenu();
		bb_input.accelX=0.5f;
		frames(30);
		assertEquals(0.5f,app.m_J_AXU,0.001f);
		click(24.0f,264.0f);
		assertEquals(0.5f,app.m_J_AX_Level);
		frames(30);
		assertEquals(0.0f,app.m_J_AXU,0.001f);
	}
}
