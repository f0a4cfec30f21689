/*
 * Runs the per-frame update for the app: it reads keyboard, mouse, touch, joystick and
 * accelerometer input into the shared fields and arrays, then dispatches on m_GameMode to the
 * menu, loading, game or wait screens. After that it draws the sliding overlay panels, the
 * on-screen d-pad and the tilt indicator, and finally the badge notifications, so these end up on
 * top. Pointer coordinates are refreshed before the mode dispatch, so screens always see this
 * frame's positions. Button entries set to 1 by the on-screen controls are read during the next
 * frame's dispatch and cleared right after it.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_RetinaD=.0f;
	/**
	 * Holds three ints per image: entry i*3 is the width and i*3+1 the height that p_Button0 uses
	 * for hit-testing.
	 */
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	/**
	 * Each badge slot holds a badge id in m_BadgeGet and an animation tick in m_BadgeTick, where a
	 * tick of 0 means the slot is idle.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * An entry of 2 is a held iCade key and survives across frames; an entry of 1 is a
	 * single-frame press, cleared for indices 0 to 18 on each update.
	 */
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_a=0;
	int m_KeyPadMouse=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Per-touch state for touches 0 to 9; a touch that is not down gets -3717 as its x and y, so
	 * it cannot land inside a button.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	int m_x=0;
	int m_d=0;
	int m_EndofGame=0;
	int m_CreditsIn=0;
	int m_e=0;
	int m_f=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Draws the image, then hit-tests touch 0 only, against a box centred on (fx,fy) whose
	 * half-size is the stored image size times m_J_RetinaD and the scale. It returns 1 only if the
	 * pointer is also down. For example, width 64 at scale 1 gives a half-width of 32, so with
	 * fx=100 the touch x must lie strictly between 68 and 132.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0 ? 1 : 0;
	}
	/**
	 * Advances and draws each active badge slot from 0 to 12, with slot b stacked (b+1)*34 px
	 * above the bottom of the screen. The panel slides in at 16 px per tick from x=-160 and is
	 * clamped at 0. After tick 230 (240-160/16) it slides back out, and after tick 240 the slot is
	 * freed. For example, tick 5 gives x=-80, and tick 235 gives x=-80 again.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		do {
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-((float)(m_b+1))*34.0f,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),bb_.g_jscrh-((float)(m_b+1))*34.0f+4.0f,p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				// Only badge ids below 64 get an icon drawn.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-((float)(m_b+1))*34.0f+16.0f,m_BadgeGet[m_b]);
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b=m_b+1;
		} while(!(m_b>12));
		return 0;
	}
	@Override public final int p_OnUpdate(){
		// Input for but[19] comes from key 416 normally, or from joystick button 14 on Ouya.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
			m_KeyPadMouse=1;
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if((bb_input.g_KeyHit(432))!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		// Music stream pause and resume calls are reissued every frame to follow m_Paused.
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Guarding against a zero time difference avoids a divide by zero. A 16 ms frame gives 62,
		// and the 9:1 integer average turns an average of 60 plus a reading of 62 into (540+62)/10
		// = 60.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			// Passes 1 as the second argument only when m_Set[5] is 1 or 3.
			m_MusicPlayer.p_JM_Alive_U(m_Paused,m_Set[5]!=1 && m_Set[5]!=3 ? 0 : 1);
		}
		// Saves the last pointer position before the new one is read. On a fresh press (m_md still
		// holds last frame's state) the saved position is reset, so the drag delta starts at zero.
		m_mwx=m_mx;
		m_mwy=m_my;
		// Scales the horizontal overscan by the height/width ratio to get a vertical margin; for
		// example, 20 at 1920x1080 gives 11.25.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=(int)(bb_input.g_MouseDown(0));
		m_mdAll2=(int)(bb_input.g_MouseHit(0));
		m_n=0;
		do {
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
				// Any touch counts as pointer-down in m_mdAll, alongside the mouse.
				m_mdAll=1;
			}
			m_n=m_n+1;
		} while(!(m_n>9));
		m_md=(int)(bb_input.g_MouseDown(0));
		// The mouse lock is released only once nothing is held down.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel=m_mdel-1;
		}
		// On Ouya all pointer state is zeroed, so only the pad drives input.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
		}
		// The key lock stays set until every listed play key is released, so a single held key
		// cannot act twice.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back key 99 closes credits and badges, then locks keys and mouse so the same press does
		// not reach the menu underneath. Options are not closed here, and the lock is renewed
		// every frame while they are open.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		// Screens run only while no loader is active.
		if(m_J_Loader==0){
			int t_11=m_GameMode;
			if(t_11==1){
				p_Menu();
			}else if(t_11==2){
				// Mode 2 builds the menu once and then switches to mode 1.
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
			}else if(t_11==4){
				p_OuyaQuit();
			}else if(t_11==5){
				p_WaitStart(0);
			}else if(t_11==10){
				p_Game();
				p_InGame();
			}else if(t_11==11){
				p_LoadGame();
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			// These counters move one step per frame between 0 and 30 to slide a panel in or out.
			// The box keeps being drawn while its counter is above 0, even after it has been
			// closed.
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn=m_CreditsIn-1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn=m_CreditsIn+1;
			}
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn=m_OptionsIn-1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn=m_OptionsIn+1;
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		// Drains queued characters until GetChar returns 0. Each letter pair presses or releases
		// one button; for example, W sets but[0] to 2 and E sets it back to 0.
		if(bb_.g_iCadeControls==1){
			do {
				m_a=((int)(bb_input.g_GetChar()));
				String t_12;
				if(m_a>0){
					t_12=String.valueOf((char)(m_a));
					if(t_12.compareTo("W")==0 || t_12.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_12.compareTo("E")==0 || t_12.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_12.compareTo("X")==0 || t_12.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_12.compareTo("Z")==0 || t_12.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_12.compareTo("A")==0 || t_12.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_12.compareTo("Q")==0 || t_12.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_12.compareTo("D")==0 || t_12.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_12.compareTo("C")==0 || t_12.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_12.compareTo("Y")==0 || t_12.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_12.compareTo("T")==0 || t_12.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_12.compareTo("U")==0 || t_12.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_12.compareTo("F")==0 || t_12.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_12.compareTo("I")==0 || t_12.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_12.compareTo("M")==0 || t_12.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_12.compareTo("O")==0 || t_12.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_12.compareTo("G")==0 || t_12.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_12.compareTo("H")==0 || t_12.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_12.compareTo("R")==0 || t_12.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_12.compareTo("J")==0 || t_12.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_12.compareTo("N")==0 || t_12.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_12.compareTo("K")==0 || t_12.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_12.compareTo("P")==0 || t_12.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_12.compareTo("L")==0 || t_12.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_12.compareTo("V")==0 || t_12.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} while(!(m_a==0));
		}
		m_n=0;
		do {
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
			m_n=m_n+1;
		} while(!(m_n>18));
		// Clamps the stored d-pad position to at least 32 px from the edges, with y measured from
		// the bottom, and clamps its size to 8..25. A size of 15 gives m_DPadZ 1.5, placing each
		// arm 48 px from the centre.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if(m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if(m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// The four arms set buttons 3, 0, 8 and 5, but only while the game is not paused.
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			// While paused, touching the centre with one finger (hit area enlarged 3x) moves the
			// pad. Two fingers resize it: m_d is minus their x distance divided by 16, so
			// spreading them from 160 to 192 px turns -10 into -12 and adds 2 to m_Set[12]. m_e
			// makes the first two-finger frame only record a baseline.
			if(m_Paused>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// The two action buttons are mirrored from the right edge and set buttons 10 and 11.
			if(p_Button(94,bb_.g_jscrw-(m_DPadX-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-(m_DPadX+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured against a calibrated rest level. The smoothed value closes a
			// quarter of the gap each frame and snaps to the target once within 0.005. Pressing
			// button 97 recalibrates the level, and the dot moves 20 px per unit of tilt.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
			}
		}
		// Badges are drawn last, so they appear above every screen.
		p_ShowBadges();
		return 0;
	}
}
