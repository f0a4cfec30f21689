/*
 * Runs the title menu and its score bookkeeping. p_Menu is drawn once per frame: it paints the
 * background art and a scrolling list of items (exit item 0 when g_isOuya is 1, game types 1–3,
 * options item 4), then turns clicks, drags and keys into a choice that sets m_GameMode to 11 or
 * raises m_OptionsOn or m_CreditsOn. p_LoadMenu files the finished m_Score into the per-type
 * tables in m_High that p_Menu prints, then saves. p_OuyaQuit draws a quit prompt, and p_Oval
 * appends an oval record to the m_sprt buffer. Short m_ fields such as m_g, m_n and m_s are
 * scratch values that each method reassigns before use.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_n = 0;
	/**
	 * Score tables read by p_Menu and written by p_LoadMenu: the best ten for game type T start at
	 * (T-1)*10 and the last ten start 30 further on. For example, type 2 uses slots 10–19 for best
	 * and 40–49 for last.
	 */
	int[] m_High = new int[150];
	int m_c = 0;
	int m_b = 0;
	int m_g = 0;
	int m_Orientation = 0;
	/**
	 * Next free index in m_sprt, always advanced by 15 per record.
	 */
	int m_sprtup = 0;
	/**
	 * Holds 2500 records of 15 floats each.
	 */
	float[] m_sprt = new float[37500];
	int m_a = 0;
	int m_KeyPadMouse = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	float m_BarWide = 0.0f;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0;
	float m_CogSpin = 0.0f;
	float m_MenuPush = 0.0f;
	float m_MenuScrollAim = 0.0f;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	int m_MenuOrientation = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_MenuFocus = 0;
	int m_PrimaryController = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;
	
	/**
	 * Every action checks that m_mdis and m_kdis are 0 and then sets them, so at most one click or
	 * key action is taken while they stay set.
	 */
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(m_MenuIn<0){
			m_MenuIn+=0.25f;
		}
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh/2.0f)+(m_MenuIn*16.0f),0.0f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99,(bb_.g_jscrw*0.4f)+(m_MenuIn*20.0f),bb_.g_jscrh*0.5f,2.0f);
		p_SetSize(3.0f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh*0.5f)-(m_MenuIn*24.0f),1.0f);
		p_SetSize(1.5f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.4f,96.0f+(m_MenuIn*12.0f),0.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(m_MenuIn*4.0f),0.0f,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		m_g=(m_GameType-1)*10;
		if(m_GameType>0){
			// Fits as many score rows as the lower half leaves room for, clamped to 1–10. For
			// example, jscrh 480 gives m_s = 480-90-240 = 150, and a row size m_t of 24 gives 6,
			// shown as "Top 6".
			m_t=(int)(((float)(m_imgd[(m_J_Font*3)+1]))*m_J_Scale_Y);
			m_s=(int)((bb_.g_jscrh-90.0f)-(bb_.g_jscrh/2.0f));
			m_l=(int)((float)Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				// Rows are joined with the two-character sequence backslash-n, not a real newline
				// character.
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0 && m_MenuSelect<4 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(m_MenuIn*4.0f)),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// Moves from the best-scores block to the last-scores block of the same game type.
			m_g=m_g+30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_MenuSelect<4 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(m_MenuIn*4.0f)),20.0f+(bb_.g_jscrh/2.0f),t_ftxto,0.0f,0.0f,0);
			}
		}
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
			m_MenuSelect=t_MenuExit;
		}
		if(m_MenuSelect==4){
			m_CogSpin+=0.5f;
		}
		// Spacing between menu items in pixels. A selection n puts item n at the anchor when the
		// scroll aim is -(n-1)*88.
		m_g=88;
		if(m_MenuSelect<4 && m_MenuSelect>t_MenuExit){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		// The scroll eases one eighth of the way to its aim each frame. The fling speed is cut to
		// a fifth each frame and dropped below 3. For example, a speed of 50 adds 50, then 10, to
		// the aim and then stops, a total of 60.
		m_MenuScrollAim+=m_MenuAccel;
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=0.0f){
			m_MenuAccel*=0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		m_MenuOrientation=1-m_Orientation;
		// When item 0 is shown, the list starts one spacing earlier so that item 1 still sits at
		// the anchor (60% of the height). Orientation 0 instead lays the items out in a row 96
		// pixels above the bottom.
		m_y=(int)((bb_.g_jscrh*0.6f)+(m_MenuScroll-((float)(m_g*(1-t_MenuExit)))));
		m_x=(int)(((bb_.g_jscrw-m_BarWide)/2.0f));
		m_j=m_x;
		m_k=(int)(bb_.g_jscrh*0.6f);
		if(m_MenuOrientation==0){
			m_y=(int)(bb_.g_jscrh-96.0f);
			m_x=(int)(((bb_.g_jscrw-m_BarWide)*0.5f)+(m_MenuScroll-((float)(m_g*(1-t_MenuExit)))));
			m_j=(int)(((bb_.g_jscrw-m_BarWide)*0.5f));
			m_k=m_y;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_b=0;
		m_c=-1;
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=t_MenuExit;
			while(m_n<=4){
				if(m_MenuOrientation==1){
					// Stops the list from scrolling past its ends by nudging the aim 8 pixels per
					// frame and snapping the selection to the end item.
					if(m_n==t_MenuExit && (float)(m_y)>bb_.g_jscrh*0.75f){
						m_MenuScrollAim+=-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && (float)(m_y)<bb_.g_jscrh*0.45f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				if(m_MenuOrientation==0){
					if(m_n==t_MenuExit && (float)(m_x)>(bb_.g_jscrw-m_BarWide)*0.75f){
						m_MenuScrollAim+=-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && (float)(m_x)<bb_.g_jscrw*0.25f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				p_SetSize(1.0f,-3717.0f);
				if(m_n==m_MenuSelect){
					p_SetSize(1.75f,-3717.0f);
				}
				p_SetRot(0.0f);
				// The distance from the item to the anchor picks the nearest item (m_c) and sets
				// the fade: 1 - min(d/480, 0.5). For example, d = 120 gives alpha 0.75, and d of
				// 240 or more gives 0.5.
				float t_falpha=(float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				if(t_falpha<m_d){
					m_d=(int)(t_falpha);
					m_c=m_n;
				}
				t_falpha/=480.0f;
				if(t_falpha<0.0f){
					t_falpha=0.0f;
				}
				if(t_falpha>0.5f){
					t_falpha=0.5f;
				}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);
				if(m_MenuSelect==m_n){
					p_Alpha(1.0f);
				}
				m_s=m_n-1;
				// The options cog draws two counter-rotating frames (8 and 9) under its button
				// frame 10. Items 1–3 use frame n-1.
				if(m_n==4){
					p_SetRot(0.0f-(m_CogSpin*0.66f));
					p_DrawImg(95,m_x,m_y,8.0f);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,m_x,m_y,9.0f);
					m_s=10;
					p_SetRot(m_CogSpin);
				}
				if(m_n>0){
					m_a=p_Button(95,m_x,m_y,m_s);
				}
				if(m_n==0){
					m_a=p_Button(97,m_x,m_y,1);
				}
				// A first click on an item that is not selected only selects it and centres it. A
				// click on the item that is already selected launches it below.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					m_MenuSelect=m_n;
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				// m_b makes the bottom-right play button drawn once per frame. Its press is added
				// to the selected item's m_a, so clicking it counts as clicking that item.
				if(m_MenuSelect==m_n && m_n<4 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a=m_a+p_Button(97,bb_.g_jscrw-70.0f,(bb_.g_jscrh-48.0f)-(m_MenuIn*4.0f),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
					if(m_MenuSelect<4){
						m_GameType=m_MenuSelect;
						m_GameMode=11;
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_PrimaryController=0;
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==4){
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_OptionsOn=1;
						m_OptionsSelect=0;
					}
					if(m_MenuSelect==0){
						bb_std_lang.error("");
					}
				}
				if(m_MenuOrientation==1){
					m_y+=m_g;
				}
				if(m_MenuOrientation==0){
					m_x+=m_g;
				}
				m_n=m_n+1;
			}
			// While nothing holds focus, dragging makes the selection follow whichever item is
			// nearest the anchor. A chosen item keeps focus until the scroll comes within 32
			// pixels of its aim.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect-=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<4 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect+=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_MenuSelect==0){
				bb_std_lang.error("");
			}
			if(m_MenuSelect<4 && m_MenuSelect>0){
				m_GameType=m_MenuSelect;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_PrimaryController=0;
				m_KeyPadMouse=0;
				if(bb_.g_isOuya==1){
					m_KeyPadMouse=1;
				}
				// The checks run from controller 3 down to -1 and each overrides the last. The
				// lowest index pressed wins, so a press on both 1 and 2 ends with
				// m_PrimaryController 1. A match on -1 resets m_KeyPadMouse to 0.
				if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || (p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
					m_PrimaryController=3;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || (p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
					m_PrimaryController=2;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || (p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
					m_PrimaryController=1;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || (p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || (p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=0;
				}
			}
			if(m_MenuSelect==4){
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f,-3717.0f);
		if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		p_SetSize(0.35f,-3717.0f);
		if(p_Button(93,bb_.g_jscrw-70.0f,32.0f+(m_MenuIn*4.0f),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		// A drag sets m_mdis to 2, not 1. This keeps the drag running on later frames while the
		// item buttons, which need m_mdis 0, ignore the press.
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_mdAll>0){
			if(m_MenuOrientation==1){
				m_MenuPush=(m_my-m_mwy)*1.5f;
			}
			if(m_MenuOrientation==0){
				m_MenuPush=(m_mx-m_mwx)*1.5f;
			}
			if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
				m_MenuAccel+=m_MenuPush;
				m_mdis=2;
			}
		}
		return 0;
	}
	
	
	public final int p_GC_PostScore(int t_fn, int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Inserts m_Score at the first best-ten slot it strictly beats, so ties stay ahead, and drops
	 * the tenth entry. For example, [50,40,30,…] with a score of 45 becomes [50,45,40,30,…], and a
	 * score beating no entry leaves the table unchanged. The score is always pushed onto the front
	 * of the last-ten list. m_GameType must be at least 1, or the base index goes negative.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n=m_n+1;
		}
		if(m_u>-1){
			m_n=9;
			// Shifts from the bottom up so that each entry is copied before it is overwritten.
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g=m_g+30;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n=m_n-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f,0);
		m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f,0);
		m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1.0f,1.0f,0);
		m_y+=20;
		// Key 10 returns m_GameMode to 1. Keys 11, 12 and 99 take the same bb_std_lang.error path
		// as the menu's exit item.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	
	// Queues an oval record (marker -3716) into the sprite buffer, 15 floats per entry.
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// 37485 is 37500 minus one record, so a full record always fits. When the buffer is full
		// the oval is dropped without notice. Offsets 8, 9 and 14 are not written here.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
}
