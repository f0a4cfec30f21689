/*
 * Stand-in for the Monkey engine's asyncevent module: nothing in this game starts an async event,
 * so there are none to run.
 */
package com.RenveRex.PiAT_I15;

class bb_asyncevent{
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
