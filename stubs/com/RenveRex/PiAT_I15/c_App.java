/*
 * Stand-in for the Monkey engine's App base class (mojo): registers the app with the runtime,
 * MonkeyGame, which calls the five On methods that c_MyApp overrides.
 */
package com.RenveRex.PiAT_I15;

class c_App{
	public c_App m_App_new(){
		MonkeyGame.app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
