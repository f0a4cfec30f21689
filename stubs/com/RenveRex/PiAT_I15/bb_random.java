/*
 * Stand-in for Monkey's random module: a linear congruential generator whose whole state is
 * g_Seed, so the same seed gives the same numbers.
 */
package com.RenveRex.PiAT_I15;

class bb_random{
	public static int g_Seed=1234;
	static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)((g_Seed>>>8)&0xffffff)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd()*(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
