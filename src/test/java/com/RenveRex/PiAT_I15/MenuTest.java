package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest{
	@Test
	void theHighlightedItemIsTheGameTypeOfTheScorePanel(){
		startMenu();
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType,"item 1 shows type 1's scores");
		press(40);
		assertEquals(2,app.m_GameType);
		press(38);
		assertEquals(1,app.m_GameType);
	}
}
