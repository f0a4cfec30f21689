/*
 * Reads pixels back from the runtime's offscreen image to check the loader's clear colour and
 * alpha band at 800 x 480, and that a new runtime size reloads the images at its scale.
 */
package com.RenveRex.PiAT_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DrawingTest extends GameTest{
	int[] rgb(int x,int y){
		int c=MonkeyGame.screen.getRGB(x,y);
		return new int[]{(c>>16)&255,(c>>8)&255,c&255};
	}

	@Test
	void theClearColourAndAQueuedRectangleLandScaledOnTheScreen(){
		start(800,480);
		frames(1);
		assertArrayEquals(new int[]{40,40,80},rgb(5,5),"the loader's clear colour");
		// The loader's band: colour 250,160,60 at alpha 0.7, from 0.4 to 0.6 of the virtual
		// height (115.2 to 172.8 of 288), which is 192 to 288 on the device.
		assertArrayEquals(new int[]{40,40,80},rgb(5,190));
		int[] band=rgb(5,195);
		// Each channel is 0.7 of the band plus 0.3 of the clear colour: 250*0.7+40*0.3=187,
		// 160*0.7+40*0.3=124, 60*0.7+80*0.3=66; the delta of 1 allows for rounding.
		assertEquals(187,band[0],1);
		assertEquals(124,band[1],1);
		assertEquals(66,band[2],1);
		assertArrayEquals(new int[]{40,40,80},rgb(5,290));
	}

	@Test
	void aNewScreenSizeReloadsTheImagesAtItsScale(){
		startMenu();
		assertEquals(64,app.m_img[97].m_width);
		MonkeyGame.width=480;
		MonkeyGame.height=320;
		frames(25);
		assertEquals(0,app.m_J_Loader);
		assertEquals(32,app.m_img[97].m_width,"plain images at 480 x 320");
		assertEquals(480,MonkeyGame.screen.getWidth());
	}
}
