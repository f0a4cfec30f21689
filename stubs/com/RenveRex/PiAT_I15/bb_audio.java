/*
 * Stand-in for the Monkey engine's audio module (mojo): there is no sound device, so it keeps what
 * would play: the sound, rate, volume and pan of each channel, and the music and its state.
 */
package com.RenveRex.PiAT_I15;

class bb_audio{
	static c_Sound[] channelSound=new c_Sound[33];
	static float[] channelRate=new float[33];
	static float[] channelVolume=new float[33];
	static float[] channelPan=new float[33];
	static String music="";
	/**
	 * 0 stopped, 1 playing, 2 paused.
	 */
	static int musicState=0;
	static int musicFlags=0;
	static void p_Reset(){
		channelSound=new c_Sound[33];
		channelRate=new float[33];
		channelVolume=new float[33];
		channelPan=new float[33];
		music="";
		musicState=0;
		musicFlags=0;
	}
	public static c_Sound g_LoadSound(String t_path){
		return bb_audio.class.getResource("/data/"+t_path)!=null ? new c_Sound(t_path) : null;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null){
			channelSound[t_channel]=t_sound;
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		channelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		channelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		channelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		channelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		music=t_path;
		musicFlags=t_flags;
		musicState=1;
		return 0;
	}
	public static int g_PauseMusic(){
		if(musicState==1){
			musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(musicState==2){
			musicState=1;
		}
		return 0;
	}
	public static int g_StopMusic(){
		musicState=0;
		return 0;
	}
}
