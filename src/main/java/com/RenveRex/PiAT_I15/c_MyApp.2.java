/*
 * Holds the app's immediate-mode drawing state, input polling and sound playback, with all of them
 * sharing per-frame fields. p_PlayKey and p_PlayKeyAll map a logical control number to keys,
 * gamepad buttons, stick tilt and the on-screen button flags in m_but. The drawing calls
 * (p_ResetDraw, p_SetSize, p_SetCol, p_Alpha) set current style fields, and p_DrawImg and p_Rect
 * copy that style into 15-float records appended to m_sprt. p_CLS2D empties that queue, so it must
 * run before each frame's drawing. p_PlaySFX rotates sounds through a ring of channel handles.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	float m_J_RetinaD=.0f;
	/**
	 * Three ints per image index: width at i*3 and height at i*3+1, which p_Button reads to size
	 * its hit box.
	 */
	int[] m_imgd=new int[300];
	/**
	 * On-screen button flags indexed by control number, with 16, 17 and 19 used by the back
	 * controls; any nonzero entry counts as pressed in p_PlayKey.
	 */
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	/**
	 * Write cursor into m_sprt; always a multiple of 15, and reset to 0 by p_CLS2D.
	 */
	int m_sprtup=0;
	/**
	 * Room for 2500 records of 15 floats each.
	 */
	float[] m_sprt=new float[37500];
	/**
	 * p_Button reports a hit only while this is above zero, even when a touch point lies inside
	 * the image.
	 */
	int m_mdAll=0;
	/**
	 * Ten touch points, paired by index with m_ty and scanned in full by p_Button.
	 */
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Clip rectangle, set to 0,0 and the full screen size by p_CLS2D.
	 */
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * Scratch result of the last p_Button call.
	 */
	int m_o=0;
	/**
	 * Index of the last channel slot used in m_chan; p_PlaySFX advances it before playing, so the
	 * first sound goes to slot 1.
	 */
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	// Returns 1 if the control t_fn is held on keyboard, joystick or touch button; t_fController -1 means keyboard/touch only
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		// The do/while(false) wrappers run once; every path ends in a return, with 0 for an
		// unmatched control or a controller below -1.
		do{
			if(t_fController>-1){
				do{
					if(bb_.g_iCadeControls==0){
						switch(t_fn){
						case 0:
							// && binds tighter than ||, so stick tilt past 0.4 counts only when
							// t_fAllowStick is 1, while keys, pad buttons and m_but always count.
							if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9, t_fController)!=0 || p_StickY(0, t_fController)<-((float)0.4f) && t_fAllowStick==1 || m_but[0]!=0){
								return 1;
							}
							break;
						case 3:
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8, t_fController)!=0 || p_StickX(0, t_fController)<-((float)0.4f) && t_fAllowStick==1 || m_but[3]!=0){
								return 1;
							}
							break;
						case 5:
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10, t_fController)!=0 || p_StickX(0, t_fController)>((float)0.4f) && t_fAllowStick==1 || m_but[5]!=0){
								return 1;
							}
							break;
						case 8:
							if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11, t_fController)!=0 || p_StickY(0, t_fController)>((float)0.4f) && t_fAllowStick==1 || m_but[8]!=0){
								return 1;
							}
							break;
						case 10:
							if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0, t_fController)!=0 || m_but[10]!=0){
								return 1;
							}
							break;
						case 11:
							if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1, t_fController)!=0 || m_but[11]!=0){
								return 1;
							}
							break;
						case 12:
							if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2, t_fController)!=0 || m_but[12]!=0){
								return 1;
							}
							break;
						case 13:
							if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3, t_fController)!=0 || m_but[13]!=0){
								return 1;
							}
							break;
						case 14:
							if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4, t_fController)!=0 || m_but[14]!=0){
								return 1;
							}
							break;
						case 15:
							if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5, t_fController)!=0 || m_but[15]!=0){
								return 1;
							}
							break;
						// Control 98 exists only in this controller branch; with
						// bb_.g_iCadeControls 1 or t_fController -1 it falls through to return 0.
						case 98:
							if(bb_.g_isOuya==0){
								if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6, t_fController)!=0 || bb_input.g_JoyDown(7, t_fController)!=0 || bb_input.g_JoyDown(14, t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
									return 1;
								}
							}else{
								// When bb_.g_isOuya is 1, control 98 checks fewer inputs than 99:
								// pad button 7 counts only for 99.
								if(bb_.g_isOuya==1){
									if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6, t_fController)!=0){
										return 1;
									}
								}
							}
							break;
						case 99:
							if(bb_.g_isOuya==0){
								if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6, t_fController)!=0 || bb_input.g_JoyDown(7, t_fController)!=0 || bb_input.g_JoyDown(14, t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
									return 1;
								}
							}else{
								if(bb_.g_isOuya==1){
									if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6, t_fController)!=0 || bb_input.g_JoyDown(7, t_fController)!=0){
										return 1;
									}
								}
							}
							break;
						}
					}
					// Reached when the bb_.g_iCadeControls==0 switch matched nothing, but it skips
					// since the flag cannot be both; execution then returns 0.
					if(bb_.g_iCadeControls==1){
						switch(t_fn){
						case 0:
							if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9, t_fController)!=0 || m_but[0]!=0){
								return 1;
							}
							break;
						case 3:
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8, t_fController)!=0 || m_but[3]!=0){
								return 1;
							}
							break;
						case 5:
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10, t_fController)!=0 || m_but[5]!=0){
								return 1;
							}
							break;
						case 8:
							if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11, t_fController)!=0 || m_but[8]!=0){
								return 1;
							}
							break;
						case 10:
							if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0, t_fController)!=0 || m_but[10]!=0){
								return 1;
							}
							break;
						case 11:
							if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1, t_fController)!=0 || m_but[11]!=0){
								return 1;
							}
							break;
						case 12:
							if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2, t_fController)!=0 || m_but[12]!=0){
								return 1;
							}
							break;
						case 13:
							if(bb_input.g_JoyDown(3, t_fController)!=0 || m_but[13]!=0){
								return 1;
							}
							break;
						case 14:
							if(bb_input.g_JoyDown(4, t_fController)!=0 || m_but[14]!=0){
								return 1;
							}
							break;
						case 15:
							if(bb_input.g_JoyDown(5, t_fController)!=0 || m_but[15]!=0){
								return 1;
							}
							break;
						case 99:
							if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7, t_fController)!=0 || bb_input.g_JoyDown(6, t_fController)!=0 || bb_input.g_JoyDown(14, t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
								return 1;
							}
							break;
						}
					}
				}while(false);
			}
			if(t_fController==-1){
				do{
					if(bb_.g_iCadeControls==0){
						switch(t_fn){
						case 0:
							if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
								return 1;
							}
							break;
						case 3:
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
								return 1;
							}
							break;
						case 5:
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								return 1;
							}
							break;
						case 8:
							if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
								return 1;
							}
							break;
						case 10:
							if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
								return 1;
							}
							break;
						case 11:
							if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
								return 1;
							}
							break;
						case 12:
							if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
								return 1;
							}
							break;
						case 13:
							if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
								return 1;
							}
							break;
						case 14:
							if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
								return 1;
							}
							break;
						case 15:
							if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
								return 1;
							}
							break;
						case 99:
							if(bb_.g_isOuya==0){
								if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
									return 1;
								}
							}else{
								if(bb_.g_isOuya==1){
									// Returns the raw flag rather than 1, so a caller should test
									// for nonzero.
									return m_but[19];
								}
							}
							break;
						}
					}
					// This branch returns on every listed case, including 0 when nothing is held;
					// controls 13 to 15 return the m_but flag unchanged.
					if(bb_.g_iCadeControls==1){
						switch(t_fn){
						case 0:
							if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
								return 1;
							}else{
								return 0;
							}
						case 3:
							if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
								return 1;
							}else{
								return 0;
							}
						case 5:
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								return 1;
							}else{
								return 0;
							}
						case 8:
							if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
								return 1;
							}else{
								return 0;
							}
						case 10:
							if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
								return 1;
							}else{
								return 0;
							}
						case 11:
							if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
								return 1;
							}else{
								return 0;
							}
						case 12:
							if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
								return 1;
							}else{
								return 0;
							}
						case 13:
							return m_but[13];
						case 14:
							return m_but[14];
						case 15:
							return m_but[15];
						case 99:
							if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
								return 1;
							}else{
								return 0;
							}
						}
					}
				}while(false);
			}
			return 0;
		}while(false);
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3; each call also checks the keyboard and m_but, so one
	 * held key yields 4, and callers should treat any nonzero as pressed.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Default style for queued draws: unit scale, no rotation, full-white colour, opaque, blend
	 * mode 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// -3717 serves as a "no value" marker for optional arguments
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=.0f;
		m_J_ClipB=.0f;
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Y scale first copies X, giving uniform scaling unless a real t_fy is passed; for example
	 * p_SetSize(2,-3717) yields 2 by 2.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	// Queues a sprite as a 15-float record in m_sprt
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 37485 is 37500 minus one record, so the last record still fits; past that, draws are
		// dropped silently.
		if(m_sprtup<37485){
			// Slots 0 image, 1-2 position, 3 rotation, 4-5 scale, 6 frame, 7 alpha, 10-12 colour,
			// 13 blend; slots 8, 9 and 14 are not written here.
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Uses the same record layout as p_DrawImg; -3717 in slot 0 marks a rectangle, and slots 4-5
	 * hold width and height in place of scale.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	// Draws the image and returns 1 if any touch point lies inside it
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		// The image is queued with the current style before the hit test, so it is drawn whether
		// or not it is touched.
		p_DrawImg(t_fi,t_fx,t_fy,(float)t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// The box is centred on t_fx,t_fy with half-extents of size times m_J_RetinaD times
			// scale over 2; for example width 64, RetinaD 1 and scale 2 give x strictly between
			// t_fx-64 and t_fx+64, with edges excluded.
			if(m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy){
				if(m_mdAll>0){
					m_o=1;
				}
			}
		}
		return m_o;
	}
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Sound plays only when m_Set[5] is 1 or 2; otherwise the call does nothing.
		if(m_Set[5]==1 || m_Set[5]==2){
			// Cycles the slot from 1 up to 23 and then 0, so it reuses 24 of the 33 entries in
			// m_chan; for example 23 becomes 0.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// Stopping the slot first lets a new sound cut off whatever still plays on that reused
			// channel.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			// Rate, volume and pan are applied after PlaySound starts, on the same channel handle.
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
