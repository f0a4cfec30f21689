/*
 * Checks the credits panel: the logo at 410,32 opens it with scrolling lines and a click closes
 * it; once it has slid out, the options panel's fourth row swaps the options for it, and X closes
 * it.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CreditsTest extends GameTest{
	@Test
	void theLogoOrTheOptionsRowOpenThemAClickOrAKeyCloses(){
		startMenu();
		click(410.0f,32.0f);
		assertEquals(1,app.m_CreditsOn);
		frames(30);
		float scroll=app.m_credscrA;
		frames(1);
		assertNotEquals(scroll,app.m_credscrA,"the lines scroll");
		click(240.0f,144.0f);
		assertEquals(0,app.m_CreditsOn);
		until(()->app.m_CreditsIn==0,40);
		openOptions();
		press(40);
		press(40);
		press(40);
		press(13);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_CreditsOn);
		frames(30); // the options panel locks the keys while it slides out
		press(88);
		assertEquals(0,app.m_CreditsOn);
	}
}
