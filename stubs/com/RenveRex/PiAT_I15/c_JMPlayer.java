/*
 * Stand-in for the separate tracker-music player: this source holds no tunes, so it only keeps the
 * tune it was given and whether it plays.
 */
package com.RenveRex.PiAT_I15;

class c_JMPlayer{
	String m_tune="";
	int m_playing=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_channels,int t_a,int t_b,int t_c,int t_d){
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_musicOn){
		return 0;
	}
	public final int p_JM_StartTune(String t_tune,int t_a,int t_b){
		m_tune=t_tune;
		m_playing=1;
		return 0;
	}
	public final int p_JM_Stop(int t_fade){
		m_playing=0;
		return 0;
	}
}
