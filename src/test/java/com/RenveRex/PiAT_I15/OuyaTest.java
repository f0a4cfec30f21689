/*
 * Runs the Ouya build: Back (Escape) on the menu opens a quit prompt, and the overscan keys U and
 * O move setting 14 and the overscan global with it.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OuyaTest extends GameTest{
	@BeforeEach
	void ouyaBuild(){
		bb_.g_isOuya=1;
	}

	@Test
	void backOpensTheQuitPromptWhereZReturnsAndXQuits(){
		startMenu();
		press(27);
		assertEquals(4,app.m_GameMode);
		press(90);
		assertEquals(1,app.m_GameMode);
		press(27);
		press(88);
		assertEquals(0,MonkeyGame.exitCode);
	}

	@Test
	void theOverscanKeysStepBy16Within1And96(){
		startMenu();
		assertEquals(64.0f,bb_.g_overscan);
		for(int n=0;n<4;n++){
			press(40);
		}
		press(13);
		frames(30);
		assertEquals(1,app.m_OptionsOn);
		press(85);
		assertEquals(48,app.m_Set[14]);
		for(int n=0;n<4;n++){
			press(85);
		}
		// From 64, U gives 48, 32, 16, then 0 raised to the floor of 1; seven presses of O give
		// 17, 33, 49, 65, 81, then 97 cut to 96 twice.
		assertEquals(1,app.m_Set[14]);
		for(int n=0;n<7;n++){
			press(79);
		}
		assertEquals(96,app.m_Set[14]);
		assertEquals(96.0f,bb_.g_overscan);
	}
}
