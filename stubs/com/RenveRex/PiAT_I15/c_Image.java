/*
 * Stand-in for the Monkey engine's Image (mojo): a loaded sheet cut into frames of one size, with
 * its handle at the frame's centre when loaded with the mid handle flag.
 */
package com.RenveRex.PiAT_I15;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage m_sheet;
	int m_width;
	int m_height;
	int m_frames;
	int m_flags;
	c_Image(BufferedImage t_sheet,int t_width,int t_height,int t_frames,int t_flags){
		m_sheet=t_sheet;
		m_width=t_width;
		m_height=t_height;
		m_frames=t_frames;
		m_flags=t_flags;
	}
	BufferedImage p_Frame(int t_frame){
		int t_cols=Math.max(1,m_sheet.getWidth()/m_width);
		int t_n=Math.max(0,Math.min(t_frame,m_frames-1));
		return m_sheet.getSubimage((t_n%t_cols)*m_width,(t_n/t_cols)*m_height,m_width,m_height);
	}
}
