/*
 * The game's own main module: the globals that c_MyApp reads and writes, set for the phone build,
 * and bbMain, which starts the game as Monkey's Main does.
 */
package com.RenveRex.PiAT_I15;

class bb_{
	public static int g_DebugMode=0;
	public static int g_isOuya=0;
	public static int g_HasMusic=0;
	public static int g_HasMusicStream=1;
	public static int g_iCadeControls=0;
	public static int g_OnScreenControls=0;
	public static int g_AccelerometerControls=0;
	public static float g_overscan=0.0f;
	/**
	 * The virtual screen that p_OnRender fits to the device; g_jscrw and g_jscrh are its size in
	 * the device's aspect, set by p_OnRender.
	 */
	public static float g_rawscrw=480.0f;
	public static float g_rawscrh=320.0f;
	public static float g_jscrw=0.0f;
	public static float g_jscrh=0.0f;
	/**
	 * p_CreditBox scrolls through all but the last entry.
	 */
	public static String[] g_CreditText=new String[]{"Thanks for playing!","Code, graphics and sound","Made with Monkey X","Fly close to the tube","and mind the walls",""};
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
