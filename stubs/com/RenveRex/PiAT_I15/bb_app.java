/*
 * Stand-in for the Monkey engine's app module (mojo): the screen size, the saved state, the update
 * rate and the clock, all kept by the runtime, MonkeyGame.
 */
package com.RenveRex.PiAT_I15;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	/**
	 * The saved state's file: the system property monkey.statefile, or savestate.txt in the
	 * working directory.
	 */
	static Path p_StateFile(){
		return Paths.get(System.getProperty("monkey.statefile","savestate.txt"));
	}
	public static int g_DeviceWidth(){
		return MonkeyGame.width;
	}
	public static int g_DeviceHeight(){
		return MonkeyGame.height;
	}
	public static String g_LoadState(){
		try{
			return Files.exists(p_StateFile()) ? new String(Files.readAllBytes(p_StateFile()),StandardCharsets.UTF_8) : "";
		}catch(IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(p_StateFile(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("SaveState failed: "+t_e.getMessage());
		}
		return 0;
	}
	public static int g_SetUpdateRate(int t_hz){
		MonkeyGame.updateRate=t_hz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-MonkeyGame.startMillis);
	}
}
