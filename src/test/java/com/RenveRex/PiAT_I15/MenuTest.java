/*
 * Drives the menu by keys, clicks and a drag; the highlighted item sets the game type, and Enter,
 * Space, a second click or the play button at 410,240 start it.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** At 800 x 480 the virtual screen is 480 x 288: the items stand in a row at y 192, 88 apart. */
class MenuTest extends GameTest{
	@Test
	void keysMoveTheHighlightWhichIsTheGameTypeOfTheScorePanel(){
		startMenu();
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType,"item 1 shows type 1's scores");
		press(40);
		assertEquals(2,app.m_GameType);
		press(38);
		assertEquals(1,app.m_GameType);
		press(39);
		press(39);
		assertEquals(3,app.m_MenuSelect);
		press(37);
		press(32);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
	}

	@Test
	void aClickSelectsAndASecondClickStarts(){
		startMenu();
		click(258.0f,192.0f);
		assertEquals(2,app.m_MenuSelect);
		assertEquals(1,app.m_GameMode);
		frames(40);
		// After the 40 frames the selected item has slid to x 170, so a click there starts it.
		click(170.0f,192.0f);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
	}

	@Test
	void aDragScrollsAndThePlayButtonStartsTheHighlightedType(){
		startMenu();
		pointer(100.0f,100.0f,true);
		frames(1);
		pointer(40.0f,100.0f,true);
		frames(1);
		pointer(40.0f,100.0f,false);
		// The drag was only 60, yet the row ends scrolled past -80, so it keeps moving after the
		// release.
		frames(30);
		assertTrue(app.m_MenuScroll<-80.0f);
		assertEquals(2,app.m_MenuSelect,"the item nearest the anchor");
		click(410.0f,240.0f);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
	}

	@Test
	void nOpensTheCreditsEscapeClosesThemThenEndsTheApp(){
		startMenu();
		press(78);
		assertEquals(1,app.m_CreditsOn);
		press(27);
		assertEquals(0,app.m_CreditsOn);
		// -1 means the app still runs: the first Escape only closes the credits, and the second
		// ends the app with 0.
		assertEquals(-1,MonkeyGame.exitCode);
		press(27);
		assertEquals(0,MonkeyGame.exitCode);
	}
}
