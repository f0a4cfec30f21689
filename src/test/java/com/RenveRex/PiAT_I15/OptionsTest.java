package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OptionsTest extends GameTest{
	/** Menu item 4 by keys, then the options panel slid in. */
	void openOptions(){
		startMenu();
		press(40);
		press(40);
		press(40);
		press(13);
		frames(30);
		assertEquals(1,app.m_OptionsOn);
	}

	@Test
	void heldEnterTogglesTheICadeRowOnce(){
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
}
