package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TextTest extends GameTest{
	/** The queued glyphs of the font (slot 90) at that y: x and frame of each. */
	List<float[]> glyphs(float y){
		List<float[]> found=new ArrayList<float[]>();
		for(int n=0;n<app.m_sprtup;n+=15){
			if(app.m_sprt[n]==90.0f && app.m_sprt[n+2]==y){
				found.add(new float[]{app.m_sprt[n+1],app.m_sprt[n+6]});
			}
		}
		return found;
	}

	@Test
	void theScoreIsEightPaddedGlyphsAtTheFontsAdvance(){
		startRun(1);
		frames(1);
		List<float[]> score=glyphs(32.0f);
		assertEquals(8,score.size());
		for(int n=0;n<8;n++){
			assertEquals(16.0f,score.get(n)[1],"'0'");
			assertEquals(score.get(0)[0]+n*14.0f,score.get(n)[0],0.01f,"advance 7 at size 2");
		}
		assertEquals("007",app.p_rstr(7,3,"0"));
		assertEquals("   12",app.p_rstr(12,5," "));
	}

	@Test
	void aWrittenNewlineStartsTheNextLine(){
		startMenu();
		// The panel's "Top 6" (4 glyphs) on a line 15 high (10 at size 1.5) from y 60, then a
		// score row a line below.
		assertEquals(4,glyphs(67.5f).size());
		assertEquals(1,glyphs(82.5f).size());
		assertEquals(1,glyphs(97.5f).size());
	}

	@Test
	void theKeyPrefixPicksAButtonGlyph(){
		bb_.g_isOuya=1;
		startMenu();
		press(27);
		frames(1);
		boolean quitGlyph=false;
		for(int n=0;n<app.m_sprtup;n+=15){
			quitGlyph|=app.m_sprt[n]==90.0f && app.m_sprt[n+6]==97.0f;
		}
		assertTrue(quitGlyph,"\u00acK shows the button glyph 97");
	}
}
