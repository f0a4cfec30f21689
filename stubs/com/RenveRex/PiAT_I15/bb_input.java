/*
 * Stand-in for the Monkey engine's input module (mojo): keys, the mouse as touch 0, touches 1-9,
 * gamepads, the accelerometer and typed characters, fed by the runtime's window (and the tests)
 * through the p_ methods below. Hits count presses since the last frame.
 */
package com.RenveRex.PiAT_I15;

import java.util.ArrayDeque;

class bb_input{
	static int[] keyDown=new int[512];
	static int[] keyHit=new int[512];
	static float[] touchX=new float[10];
	static float[] touchY=new float[10];
	static int[] touchDown=new int[10];
	static int mouseHit=0;
	static int[][] joyDown=new int[4][32];
	static int[][] joyHit=new int[4][32];
	static float[][] joyX=new float[4][2];
	static float[][] joyY=new float[4][2];
	static float accelX=0.0f;
	static float accelY=0.0f;
	static boolean keyboardOn=false;
	static ArrayDeque<Integer> chars=new ArrayDeque<Integer>();
	static void p_Reset(){
		keyDown=new int[512];
		keyHit=new int[512];
		touchX=new float[10];
		touchY=new float[10];
		touchDown=new int[10];
		mouseHit=0;
		joyDown=new int[4][32];
		joyHit=new int[4][32];
		joyX=new float[4][2];
		joyY=new float[4][2];
		accelX=0.0f;
		accelY=0.0f;
		keyboardOn=false;
		chars.clear();
	}
	/**
	 * A key pressed or released, by Monkey's key code.
	 */
	static void p_Key(int t_key,boolean t_down){
		if(t_down && keyDown[t_key]==0){
			keyHit[t_key]+=1;
		}
		keyDown[t_key]=t_down ? 1 : 0;
	}
	/**
	 * A typed character, queued while the keyboard is on.
	 */
	static void p_Char(int t_char){
		if(keyboardOn){
			chars.add(t_char);
		}
	}
	/**
	 * Touch n at x,y, down or up; touch 0 is the mouse and its left button.
	 */
	static void p_Touch(int t_n,float t_x,float t_y,boolean t_down){
		touchX[t_n]=t_x;
		touchY[t_n]=t_y;
		if(t_n==0 && t_down && touchDown[0]==0){
			mouseHit+=1;
		}
		touchDown[t_n]=t_down ? 1 : 0;
	}
	static void p_ClearHits(){
		keyHit=new int[512];
		joyHit=new int[4][32];
		mouseHit=0;
	}
	public static int g_KeyDown(int t_key){
		return keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return keyHit[t_key];
	}
	public static int g_MouseDown(int t_button){
		return t_button==0 ? touchDown[0] : 0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0 ? mouseHit : 0;
	}
	public static float g_MouseX(){
		return touchX[0];
	}
	public static float g_MouseY(){
		return touchY[0];
	}
	public static int g_TouchDown(int t_n){
		return touchDown[t_n];
	}
	public static float g_TouchX(int t_n){
		return touchX[t_n];
	}
	public static float g_TouchY(int t_n){
		return touchY[t_n];
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return joyDown[t_unit][t_button];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return joyHit[t_unit][t_button];
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return joyX[t_unit][t_stick];
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return joyY[t_unit][t_stick];
	}
	public static float g_AccelX(){
		return accelX;
	}
	public static float g_AccelY(){
		return accelY;
	}
	public static int g_EnableKeyboard(){
		keyboardOn=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		keyboardOn=false;
		chars.clear();
		return 0;
	}
	public static int g_GetChar(){
		Integer t_c=chars.poll();
		return t_c==null ? 0 : t_c;
	}
}
