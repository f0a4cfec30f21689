/*
 * Stand-in for the Monkey engine's Sound (mojo): there is no sound device here, so a sound is the
 * path of its data file.
 */
package com.RenveRex.PiAT_I15;

class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
