/*
 * Runs the game's per-frame play and pause-menu logic on one app object. p_Game scrolls a
 * 101-column grid of tube segments, scores the player for flying close to each segment's centre,
 * handles items to collect and markers that end the run, and moves the player from analogue, touch
 * or key input. p_PauseMenu slides a panel in or out through m_PausedIn and reads touch (via
 * p_MouseIn_Centered) and keys. Both share the flags m_Paused, m_EndofGame, m_mdis and m_kdis. An
 * input only acts while its latch is 0, and the handler sets the latch so one press fires once.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int[] m_Set=new int[25];
	int m_g=0;
	int m_r=0;
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int m_mdAll=0;
	/**
	 * Ten touch slots: m_td says a slot is down, and m_tx and m_ty hold its position.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	int m_m=0;
	float m_CogSpin=0.0f;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_Score=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlY=0.0f;
	int m_q=0;
	float m_movex=0.0f;
	float m_speedx=0.0f;
	/**
	 * Ten floats per column, for columns 0..100. Slot 0 is the image frame, 1 the vertical scale,
	 * 2 the y offset and 4 the angle (stepped by 5). Slot 6 is the lane of the item to collect,
	 * with -1 meaning taken. Slot 7 is the lane of the deadly marker, with 0 meaning none.
	 */
	float[] m_grid=new float[5120];
	float m_topspeed=0.0f;
	int m_i=0;
	/**
	 * Slot 1 is the player's x, 2 its y, 4 its vertical velocity and 5 a nearness total that turns
	 * into score.
	 */
	float[] m_plr=new float[512];
	float m_slower=0.0f;
	int m_EndofGame=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	/**
	 * Draws and updates one frame, always returning 0.
	 */
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		// Moves the camera an eighth of the remaining gap each frame, so it eases out toward its
		// aim.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_AnalogueControl();
		p_ResetDraw();
		m_q=0;
		if(m_Paused==0){
			m_movex-=m_speedx;
		}
		// Each time the scroll passes one 16-pixel column, a tube is added, the offset wraps and
		// top speed rises by 0.002, up to a limit of 15.5.
		if(m_movex<-8.0f){
			p_AddTube();
			m_movex+=16.0f;
			m_q=1;
			m_topspeed+=0.002f;
		}
		p_Alpha(0.9f);
		if(m_topspeed>15.5f){
			m_topspeed=15.5f;
		}
		// m_i becomes the best nearness level, 0 to 4, of any segment within 24 px of the player's
		// x. Example: with scale 1 and the player 40 px off the segment's centre, 40 < 64 but not
		// < 32, so m_i = 3.
		m_i=0;
		m_x=0;
		while(m_x<=100){
			int t_ID=m_x*10;
			p_SetSize(2.0f,m_grid[t_ID+1]);
			t_dx=(float)(m_x-8)*16.0f+m_movex;
			t_dy=bb_.g_jscrh/2.0f+m_grid[t_ID+2];
			if(t_dx>-128.0f && t_dx<bb_.g_jscrw+128.0f){
				p_DrawImg(2,t_dx,t_dy,m_grid[t_ID]);
				if(bb_math.g_Abs2(t_dx-m_plr[1])<24.0f){
					if(bb_math.g_Abs2(t_dy-m_plr[2])<128.0f*m_grid[t_ID+1]){
						if(m_i<1){
							m_i=1;
						}
					}
					if(bb_math.g_Abs2(t_dy-m_plr[2])<96.0f*m_grid[t_ID+1]){
						if(m_i<2){
							m_i=2;
						}
					}
					if(bb_math.g_Abs2(t_dy-m_plr[2])<64.0f*m_grid[t_ID+1]){
						if(m_i<3){
							m_i=3;
						}
					}
					if(bb_math.g_Abs2(t_dy-m_plr[2])<32.0f*m_grid[t_ID+1]){
						if(m_i<4){
							m_i=4;
						}
					}
				}
			}
			m_x=m_x+1;
		}
		// m_slower drops by 0.4 while the player is near a tube and grows by 0.1 while away, kept
		// within 0..topspeed. Staying near tubes therefore keeps the speed high.
		if(m_i>0 && m_slower>0.0f){
			m_slower-=0.400000006f;
		}
		if(m_i==0 && m_slower<m_topspeed){
			m_slower+=0.100000001f;
		}
		if(m_slower<0.0f){
			m_slower=0.0f;
		}
		if(m_slower>m_topspeed){
			m_slower=m_topspeed;
		}
		// Nearness is banked only on frames that added a column, so the player earns points per
		// column passed rather than per frame.
		if(m_q==1 && m_i>0 && m_Paused==0 && m_EndofGame==0){
			m_plr[5]=m_plr[5]+(float)(m_i);
		}
		// Every 25 banked points make one score point. The remainder carries over.
		if(m_plr[5]>25.0f){
			m_plr[5]-=25.0f;
			m_Score+=1;
		}
		p_Alpha(1.0f);
		m_x=0;
		while(m_x<=100){
			int t_ID=m_x*10;
			// t_ID2 refers to the column four ahead, so its deadly marker is drawn faintly at this
			// column's position as a warning.
			int t_ID2=(m_x+4)*10;
			m_grid[t_ID+4]=(m_grid[t_ID+4]+m_grid[t_ID+5])%360.0f;
			t_dx=(float)(m_x-8)*16.0f+m_movex;
			t_dy=bb_.g_jscrh/2.0f+m_grid[t_ID+2];
			if(t_dx>-128.0f && t_dx<bb_.g_jscrw+256.0f){
				// The lane sets the height: lanes 0..4 map to offsets of -128, -64, 0, +64 and
				// +128 times the scale. Touching the item marks it taken, adds 50 and throws 16
				// particles spaced 22.5° apart.
				if(m_grid[t_ID+6]>-1.0f){
					p_SetSize(2.0f,-3717.0f);
					p_Alpha(1.0f);
					p_SetRot(m_grid[t_ID+4]);
					if(m_grid[t_ID+6]==0.0f){
						m_y=(int)(t_dy-128.0f*m_grid[t_ID+1]);
					}
					if(m_grid[t_ID+6]==1.0f){
						m_y=(int)(t_dy-64.0f*m_grid[t_ID+1]);
					}
					if(m_grid[t_ID+6]==2.0f){
						m_y=(int)(t_dy);
					}
					if(m_grid[t_ID+6]==3.0f){
						m_y=(int)(t_dy+64.0f*m_grid[t_ID+1]);
					}
					if(m_grid[t_ID+6]==4.0f){
						m_y=(int)(t_dy+128.0f*m_grid[t_ID+1]);
					}
					p_DrawImg(1,t_dx,(float)(m_y),56.0f);
					if(bb_math.g_Abs2(t_dx-m_plr[1])<32.0f){
						if(bb_math.g_Abs2((float)(m_y)-m_plr[2])<32.0f && m_EndofGame==0){
							m_grid[t_ID+6]=-1.0f;
							m_Score+=50;
							p_PlaySFX(2,bb_random.g_Rnd2(0.699999988f,1.29999995f),1.0f,0.0f);
							m_r=(int)(bb_random.g_Rnd2(0.0f,360.0f));
							m_m=0;
							while(m_m<=15){
								p_ThrowParticle(t_dx,(float)(m_y),1,m_m%8+1,(float)(m_m)*22.5f+bb_random.g_Rnd2(-4.0f,4.0f)+(float)(m_r),bb_random.g_Rnd2(3.0f,4.0f));
								m_m=m_m+1;
							}
						}
					}
				}
				// Marker lanes are 1..3 only. The frame cycles through 1, 9 and 17, changing every
				// 150 ms.
				if(m_grid[t_ID+7]>0.0f){
					p_SetRot(0.0f);
					p_Alpha(1.0f);
					p_SetSize(2.0f,4.0f*m_grid[t_ID+1]);
					if(m_grid[t_ID+7]==1.0f){
						m_y=(int)(t_dy-64.0f*m_grid[t_ID+1]);
					}
					if(m_grid[t_ID+7]==2.0f){
						m_y=(int)(t_dy);
					}
					if(m_grid[t_ID+7]==3.0f){
						m_y=(int)(t_dy+64.0f*m_grid[t_ID+1]);
					}
					m_g=(bb_app.g_Millisecs()/150)%3*8+1;
					p_DrawImg(1,t_dx,(float)(m_y),(float)(m_g));
					if(bb_math.g_Abs2(t_dx-m_plr[1])<12.0f){
						// A hit stops the music, plays a sound, bursts 100 particles and sets
						// m_EndofGame. The end-of-game checks then block any further hits or
						// scoring.
						if(bb_math.g_Abs2((float)(m_y)-m_plr[2])<16.0f+50.0f*m_grid[t_ID+1] && m_EndofGame==0){
							m_m=0;
							while(m_m<=99){
								p_ThrowParticle(m_plr[1]-bb_random.g_Rnd2(-16.0f,32.0f),m_plr[2],1,(int)(bb_random.g_Rnd2(1.0f,5.900000f)),bb_random.g_Rnd2(70.0f,120.0f),bb_random.g_Rnd2(1.0f,6.0f));
								m_m=m_m+1;
							}
							p_StopTune();
							p_PlaySFX(3,1.0f,1.0f,0.0f);
							m_EndofGame=1;
						}
					}
				}
				if(m_grid[t_ID2+7]>0.0f){
					p_SetRot(0.0f);
					p_Alpha(0.5f);
					p_SetSize(2.0f,3.0f*m_grid[t_ID+1]);
					if(m_grid[t_ID2+7]==1.0f){
						m_y=(int)(t_dy-64.0f*m_grid[t_ID+1]);
					}
					if(m_grid[t_ID2+7]==2.0f){
						m_y=(int)(t_dy);
					}
					if(m_grid[t_ID2+7]==3.0f){
						m_y=(int)(t_dy+64.0f*m_grid[t_ID+1]);
					}
					p_DrawImg(1,t_dx,(float)(m_y),2.0f);
				}
			}
			m_x=m_x+1;
		}
		p_Alpha(1.0f);
		// The target speed is topspeed minus m_slower, clamped to at least 0.2. It is forced to
		// 0.2 once the game ends. Actual speed climbs toward the target by 0.03 and falls by 0.07,
		// snapping to it within 0.01.
		float t_usespeed=m_topspeed-m_slower;
		if(t_usespeed<0.200000003f){
			t_usespeed=0.200000003f;
		}
		if(t_usespeed>m_topspeed){
			t_usespeed=m_topspeed;
		}
		if(m_EndofGame!=0){
			t_usespeed=0.200000003f;
		}
		if(m_speedx<t_usespeed){
			m_speedx+=0.0299999993f;
		}
		if(m_speedx>t_usespeed){
			m_speedx-=0.0700000003f;
		}
		if(bb_math.g_Abs2(m_speedx-t_usespeed)<0.00999999978f){
			m_speedx=t_usespeed;
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetRot(m_plr[4]*4.0f);
		m_plr[1]=64.0f;
		if(m_EndofGame==0){
			p_DrawImg(1,m_plr[1],m_plr[2],0.0f);
		}
		// Near the top or bottom edge the pushes add up. For example, a y below 16 gains 4+2+1 = 7
		// in one frame.
		m_plr[2]=m_plr[2]+m_plr[4];
		if(m_plr[2]<16.0f){
			m_plr[2]=m_plr[2]+4.0f;
		}
		if(m_plr[2]<24.0f){
			m_plr[2]=m_plr[2]+2.0f;
		}
		if(m_plr[2]<32.0f){
			m_plr[2]=m_plr[2]+1.0f;
		}
		if(m_plr[2]>bb_.g_jscrh-16.0f){
			m_plr[2]=m_plr[2]-4.0f;
		}
		if(m_plr[2]>bb_.g_jscrh-24.0f){
			m_plr[2]=m_plr[2]-2.0f;
		}
		if(m_plr[2]>bb_.g_jscrh-32.0f){
			m_plr[2]=m_plr[2]-1.0f;
		}
		// Velocity decays 0.2 toward zero each frame. Input then adds ControlY scaled by 1.0
		// (touch), 0.5 (key 0 or 8) or 0.7 (otherwise), and the total is clamped to ±8.
		if(m_plr[4]<0.0f){
			m_plr[4]=m_plr[4]+0.200000003f;
			if(m_plr[4]>0.0f){
				m_plr[4]=0.0f;
			}
		}
		if(m_plr[4]>0.0f){
			m_plr[4]=m_plr[4]-0.200000003f;
			if(m_plr[4]<0.0f){
				m_plr[4]=0.0f;
			}
		}
		m_d=0;
		if(m_mdAll>0 && m_mdis==0){
			m_plr[4]=m_plr[4]+m_ControlY*1.0f;
			m_d=1;
		}
		if(p_PlayKey(0,0,0)!=0 || p_PlayKey(8,0,0)!=0){
			m_plr[4]=m_plr[4]+m_ControlY*0.5f;
			m_d=1;
		}
		if(m_d==0){
			m_plr[4]=m_plr[4]+m_ControlY*0.699999988f;
		}
		if(m_plr[4]<-8.0f){
			m_plr[4]=-8.0f;
		}
		if(m_plr[4]>8.0f){
			m_plr[4]=8.0f;
		}
		if(m_Paused==0){
			p_DoStars(-m_speedx,0.0f);
		}
		if(m_Paused!=0){
			p_DoStars(0.0f,0.0f);
		}
		p_DoParticles();
		// The shown score closes a sixth of the gap each frame, using integer division. Example:
		// showing 40 against a score of 100 gives 40+10 = 50. A gap under 6 snaps straight to the
		// score.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.800000012f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
		}
		return 0;
	}
	/**
	 * Returns 1 if any touch slot that is down lies strictly inside the box of size fw×fh centred
	 * at (fx, fy), and 0 otherwise.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-t_fw*0.5f){
					if(m_ty[t_fn]>t_fy-t_fh*0.5f){
						if(m_tx[t_fn]<t_fw*0.5f+t_fx){
							if(m_ty[t_fn]<t_fh*0.5f+t_fy){
								t_fo=1;
							}
						}
					}
				}
			}
		}
		return t_fo;
	}
	/**
	 * Draws the sliding pause panel and handles its buttons, always returning 0.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// The backdrop darkens as the panel moves further from zero.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.800000012f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// Mode 1 slides the panel in 24 px per frame until it reaches half the screen height. Mode
		// -1 slides it out toward -64 and clears m_Paused once it passes -32, so the game resumes
		// only after the panel has left.
		if(m_PausedMove==1){
			if(m_PausedIn<bb_.g_jscrh/2.0f){
				m_PausedIn+=24;
			}
		}
		if(m_PausedMove==-1){
			if(m_PausedIn>-64){
				m_PausedIn-=24;
			}
		}
		if(m_PausedMove==-1){
			if(m_PausedIn<-32){
				m_Paused=0;
			}
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.600000024f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.699999988f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.600000024f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.600000024f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.699999988f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.600000024f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// m_Set[14] runs from 1 to 96. Multiplying by 2.67 spreads it across the 256-px bar:
			// 96 × 2.67 ≈ 256.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0){
				if(m_mdis==0){
					m_mdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					// A tap sets 96 when overscan is below 32, and 1 otherwise. The two tests run
					// in order, so the second decides.
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
			// Keys 14 and 15 step the value by 16, then it is clamped to 1..96 and copied into the
			// global overscan.
			if(p_PlayKeyAll(14,1)!=0){
				if(m_kdis==0){
					if(m_Set[14]>0){
						m_Set[14]=m_Set[14]-16;
						m_kdis=1;
					}
				}
			}
			if(p_PlayKeyAll(15,1)!=0){
				if(m_kdis==0){
					if(m_Set[14]<96){
						m_Set[14]=m_Set[14]+16;
						m_kdis=1;
					}
				}
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0){
			if(m_mdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_mdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		// m_PausedMenu tracks the key-selected button: 0 is resume, -1 is quit and 1 is options.
		// Key 10 confirms the selection, and direction keys move it.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=-1;
					m_kdis=1;
					p_PlaySFX(98,0.800000012f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(5,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=1;
					m_kdis=1;
					p_PlaySFX(98,1.2f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit unpauses at once, moves the panel off-screen to -64 and sets m_EndofGame.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0){
			if(m_mdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_Paused=0;
					m_PausedMove=-1;
					m_PausedIn=-64;
					m_EndofGame=1;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(98,0.800000012f,0.5f,0.0f);
				}
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The two cog layers turn at -0.66 and +0.33 of the spin. The spin stops while options are
		// open.
		if(m_OptionsOn==0){
			m_CogSpin+=0.200000003f;
		}
		p_SetRot(0.0f-m_CogSpin*0.660000026f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.330000013f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0){
			if(m_mdis==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0){
				if(m_kdis==0){
					m_OptionsOn=1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0){
				if(m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(98,0.800000012f,0.5f,0.0f);
				}
			}
		}
		// Key 99 acts like resume.
		if(p_PlayKeyAll(99,1)!=0){
			if(m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=-1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		return 0;
	}
}
