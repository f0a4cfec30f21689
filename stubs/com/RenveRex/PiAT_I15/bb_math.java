/*
 * Stand-in for Monkey's math module: the two absolute values that c_MyApp calls.
 */
package com.RenveRex.PiAT_I15;

class bb_math{
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
	public static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
}
