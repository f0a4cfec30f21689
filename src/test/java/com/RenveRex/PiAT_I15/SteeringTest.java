/*
 * Steers a run by the Up and Down keys and by an upward drag of 50, then waits for a type-2 run's
 * score to rise by nearness and by an item.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SteeringTest extends GameTest{
	@Test
	void upDownAndADragMoveThePlayer(){
		startRun(1);
		float y=app.m_plr[2];
		bb_input.p_Key(38,true);
		frames(15);
		bb_input.p_Key(38,false);
		assertTrue(app.m_plr[2]<y-10.0f);
		y=app.m_plr[2];
		bb_input.p_Key(40,true);
		frames(25);
		bb_input.p_Key(40,false);
		assertTrue(app.m_plr[2]>y);
		frames(20);
		y=app.m_plr[2];
		pointer(240.0f,200.0f,true);
		frames(1);
		pointer(240.0f,150.0f,true);
		frames(20);
		pointer(240.0f,150.0f,false);
		assertTrue(app.m_plr[2]<y-10.0f);
	}

	@Test
	void nearnessBanksPointsAndAnItemGivesFifty(){
		startRun(2);
		until(()->app.m_Score>0,200);
		assertTrue(app.m_Score<50,"nearness alone, 25 banked to a point");
		int before=app.m_Score;
		until(()->app.m_Score>=before+50,200);
		assertEquals("sfx/002.wav",bb_audio.channelSound[app.m_LChan].m_path);
		int sparks=0;
		// Particles are records of 10 floats; those whose first float is 1 count as sparks, and
		// the index runs up to MostParticles inclusive.
		for(int n=0;n<=app.m_MostParticles;n++){
			if(app.m_Part[n*10]==1.0f){
				sparks++;
			}
		}
		assertTrue(sparks>=16);
	}
}
