/*
 * Saves and restarts against the same state file: values set in memory come back, and a state
 * whose one checksum field is off by one resets only the block that checksum guards.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class SaveTest extends GameTest{
	@Test
	void settingsBadgesAndScoresComeBackAfterANewStart(){
		startMenu();
		app.m_Set[12]=20;
		app.m_Badge[31]=true;
		app.m_Badge[40]=true;
		app.m_High[10]=57;
		app.m_High[40]=57;
		press(27);
		assertEquals(0,MonkeyGame.exitCode,"Escape ends the app, which saves");
		start(800,480);
		assertEquals(20,app.m_Set[12]);
		assertTrue(app.m_Badge[31],"bit 31 makes the word negative");
		assertTrue(app.m_Badge[40]);
		assertFalse(app.m_Badge[30]);
		assertEquals(57,app.m_High[10]);
		assertEquals(57,app.m_High[40]);
	}

	@Test
	void aWrongChecksumResetsItsBlockAlone() throws IOException{
		startMenu();
		app.m_Set[12]=20;
		app.m_Badge[31]=true;
		app.m_High[0]=5;
		app.m_High[10]=7;
		app.p_Save();
		String[] good=savedState();
		// Field 25 guards the settings, 34 the badges and 55 score table 1, as the resets that
		// follow show.
		startWithWrong(good,25);
		assertEquals(10,app.m_Set[12],"settings back to the defaults");
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[31]);
		assertEquals(5,app.m_High[0]);
		startWithWrong(good,34);
		assertFalse(app.m_Badge[31],"badges cleared");
		assertEquals(20,app.m_Set[12]);
		startWithWrong(good,55);
		assertEquals(0,app.m_High[0],"table 1 zeroed");
		assertEquals(7,app.m_High[10],"table 2 kept");
	}

	void startWithWrong(String[] fields,int checksum) throws IOException{
		String[] wrong=fields.clone();
		// Only the checksum changes, so its block's values read the same but no longer match it.
		wrong[checksum]=String.valueOf(Integer.parseInt(wrong[checksum])+1);
		Files.writeString(dir.resolve("state.txt"),String.join("|",wrong)+"|");
		start(800,480);
	}
}
