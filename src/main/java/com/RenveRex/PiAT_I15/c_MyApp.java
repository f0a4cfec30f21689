/*
 * Runs the app's lifecycle. On creation it picks an image scale from the device size, loads the
 * logo and font, then restores settings, badges and highscores from the saved state string. On
 * suspend it writes them back in the same pipe-separated layout, with one checksum per block. Each
 * render measures frame rate, clears the screen, fits g_rawscrw by g_rawscrh to the device inside
 * the overscan border, and replays the flat draw list in m_sprt. Many loops share the member
 * counters m_n, m_c, m_v, m_w, m_b, m_g and m_h, so calling one of these methods overwrites those
 * values for its caller.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	
	
	/** Vars **/
	int m_J_Fullscreen = 0;
	int m_FirstLoad_Jingle = 0;
	int m_GameMode = 0;
	int m_J_WW = 0;
	int m_J_WH = 0;
	c_JMPlayer m_MusicPlayer = (new c_JMPlayer().m_JMPlayer_new());
	float m_J_AX_Level= 0.0f;
	float m_J_AY_Level= 0.0f;
	float m_J_CLS_R = 0.0f;
	float m_J_CLS_G = 0.0f;
	float m_J_CLS_B = 0.0f;
	float m_J_CLS_A = 0.0f;
	int m_J_Retina = 0;
	float m_J_RetinaD = 0.0f;
	/**
	 * Image slots indexed by slot number; p_LoadImg and p_LoadFont fill them and p_OnRender looks
	 * them up from the draw list.
	 */
	c_Image[] m_img= new c_Image[100];
	/**
	 * Three ints per image slot: width, height and frame count, at slot*3, slot*3+1 and slot*3+2.
	 */
	int[] m_imgd= new int[300];
	int m_J_Font = 0;
	int m_J_Loader = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	int[] m_BadgeGet= new int[15];
	int[] m_BadgeTick= new int[15];
	/**
	 * Badge flags, packed 32 per int by p_Save and unpacked by p_Load, so 8 ints cover all 256.
	 */
	boolean[] m_Badge= new boolean[256];
	int[] m_but= new int[20];
	/**
	 * Settings 0 to 24, saved in order; p_Load raises 10, 11, 12 and 14 to minimums after reading
	 * them.
	 */
	int[] m_Set= new int[25];
	/**
	 * Three tables of 10 entries: the first value of entry h in table g sits at g*10+h and its
	 * paired value 30 higher.
	 */
	int[] m_High= new int[150];
	int m_c = 0;
	int m_v = 0;
	int m_w = 0;
	int m_b = 0;
	int m_g = 0;
	int m_h = 0;
	int[] m_chan= new int[33];
	int m_lmsr = 0;
	int m_fpsr = 0;
	int m_fpsra = 0;
	float m_scaleX = 0.0f;
	float m_scaleY = 0.0f;
	int m_r = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	/**
	 * Draw list of 15-float records, 2500 at most; m_sprtup counts the floats in use.
	 */
	float[] m_sprt= new float[37500];
	int m_a = 0;
	int m_KeyPadMouse = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int[] m_td= new int[10];
	int[] m_tx= new int[10];
	int[] m_ty= new int[10];
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_ClipA = 0.0f;
	float m_J_ClipB = 0.0f;
	float m_J_ClipC = 0.0f;
	float m_J_ClipD = 0.0f;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	float m_BarWide = 0.0f;
	int m_o = 0;
	int m_LChan = 0;
	c_Sound[] m_sfx= new c_Sound[100];
	float m_BadgesScr = 0.0f;
	float m_BadgesAimScr = 0.0f;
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
	int m_Score     = 0;
	int m_wr = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = 0.0f;
	float m_ControlX2 = 0.0f;
	int m_q = 0;
	float m_movex = 0.0f;
	float m_speedx = 0.0f;
	int m_GamePos = 0;
	int m_GameSeed = 0;
	int m_iGap = 0;
	float[] m_grid= new float[5120];
	int m_tubecol = 0;
	float m_tubespeed = 0.0f;
	float m_tubespeedAim = 0.0f;
	float m_tubegrow = 0.0f;
	float m_tubegrowAim =0.0f;
	float m_tubehigh =0.0f;
	float m_tubewide = 0.0f;
	int m_iCount = 0;
	int m_iPos = 0;
	int m_iWallGap = 0;
	int m_iWallGapL = 0;
	float m_topspeed = 0.0f;
	int m_i =0;
	float[] m_plr= new float[512];
	float m_slower = 0.0f;
	int m_EndofGame = 0;
	int m_MostParticles  = 250;
	float[] m_Part= new float[5100];
	int m_MostStars  = 100;
	float[] m_Star= new float[5100];
	int m_ShowScore = 0;
	int m_PausedMenu = 0;
	int m_Ending = 0;
	int m_CreditsIn = 0;
	int m_credx = 0;
	int m_credy = 0;
	int m_p =0;
	int m_e = 0;
	int m_f = 0;
	int m_z = 0;
	float m_credscrA = 0.0f;
	int m_credscrB = 0;
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = 0.0f;
	float m_J_AX = 0.0f;
	float m_J_AY = 0.0f;
	float m_J_AXU = 0.0f;
	float m_J_AYU = 0.0f;
	
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();;
		return this;
	}
	
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		//1st - image slot, 2nd=file name, 3rd=width, 4th=height, 5th=frames, 6th=flags, Load image depending on retina
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		//1st - image slot, 2nd=file name, 3rd=character width, 4th=character height, Load font sheet depending on retina
		//Always 128 characters!
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// The sheet is always loaded as 128 cells of 16x16 scaled by retina, whatever t_fw and
		// t_fh say. m_imgd holds the unscaled character size instead of pixel size, and m_J_Font
		// remembers this slot.
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		//Load top level images (Retina or Non Retina)
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Thresholds pick the asset set. Example: an 800x480 device exceeds 630, so it uses retina
		// 2 with draw factor 0.5. A 1280-wide device also exceeds 1230 and ends at 4 and 0.25.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);//	J_LogoImg
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		// Flags that graphics are loaded; p_OnRender sets it again when the device size changes.
		m_J_Loader=1;
		return 0;
	}
	public final int p_Load(){
		//Load the basic game state: settings, badges and highscores, each followed by a checksum
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Settings block: fields 0 to 24, then at 25 the sum of each value times its index.
		// Example: Set[5]=1 and Set[10]=64 give 5+640=645. A mismatch resets all settings to the
		// same defaults p_OnCreate uses.
		if(bb_std_lang.length(t_bits)>24){
			for(m_n=0;m_n<=24;m_n=m_n+1){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				t_sum+=m_Set[m_n]*m_n;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				for(m_n=0;m_n<=24;m_n=m_n+1){
					m_Set[m_n]=0;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		// A value below 8 becomes 10, not 8.
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// Setting 14 is the overscan border only when g_isOuya is 1; otherwise it is pinned to 1
		// and no border is used.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: 8 packed ints, then their plain sum. A mismatch clears every badge rather
		// than only the bad int.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			for(m_w=0;m_w<=7;m_w=m_w+1){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				for(m_b=0;m_b<=31;m_b=m_b+1){
					m_Badge[m_b+m_w*32]=((m_v>>m_b)&1)!=0;
				}
				t_sum+=m_v;
			}
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				for(m_b=0;m_b<=255;m_b=m_b+1){
					m_Badge[m_b]=false;
				}
			}
		}
		// Each highscore table is 10 pairs stored interleaved, then a checksum weighting the first
		// value by h+4 and the second by g+h+3. Example: g=1, h=2 reads into m_High[12] and
		// m_High[42], both weighted by 6. A bad checksum zeroes only that table.
		for(m_g=0;m_g<=2;m_g=m_g+1){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				for(m_h=0;m_h<=9;m_h=m_h+1){
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					t_sum+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+30]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					for(m_h=0;m_h<=9;m_h=m_h+1){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+30]=0;
					}
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnCreate(){
		//Runs on startup: resets the game state and loads saved data
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		// p_Reload must run first so m_J_Retina is set before any image loads.
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		// The resets above are defaults for a missing or rejected save; p_Load overwrites whatever
		// it validates.
		m_Set[5]=1;
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Channel table starts as the identity, so channel n maps to n.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override public final int p_OnRender(){
		//Draw drawlist to screen
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// A zero-millisecond gap keeps the previous fps, avoiding a divide by zero. Example: 16 ms
		// gives 62, and the average moves a tenth of the way toward it on each frame.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);//1000 /(Millisecs()-lastMillisecs)=fps
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;//fps averaged
		m_lmsr=bb_app.g_Millisecs();//remember last millisecs
		float t_o2=0.0f;
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));//Force clear to be the thing thats cleared
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			//Reload graphics if size changes
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();//Reload
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// Each axis scale fits the raw screen inside the overscan border; the two checks below
		// then apply the larger one to both axes. Example: raw 480x320 on 1024x768 with no
		// overscan gives 2.133 and 2.4, so both become 2.4. jscrw and jscrh then come out at 426.7
		// by 320.
		m_scaleX=(((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f))/(bb_.g_rawscrw);
		m_scaleY=(((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f))/(bb_.g_rawscrh);
		float t_rscaleX=((float)(bb_app.g_DeviceWidth()))/(bb_.g_rawscrw);
		float t_rscaleY=((float)(bb_app.g_DeviceHeight()))/(bb_.g_rawscrh);
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=((float)(bb_app.g_DeviceWidth()))/(t_rscaleX);
			bb_.g_jscrh=((float)(bb_app.g_DeviceHeight()))/(t_rscaleX);
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=((float)(bb_app.g_DeviceWidth()))/(t_rscaleX);
			bb_.g_jscrh=((float)(bb_app.g_DeviceHeight()))/(t_rscaleX);
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical border scaled by the aspect ratio. Example: overscan 64 on 1920x1080 gives 36.
		t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		if(m_sprtup>0){
			// Each record holds kind or image slot at 0, x and y at 1 and 2, and size or end point
			// at 4 and 5. Alpha is at 7 and RGB at 10 to 12. For images, 3 and 6 go to
			// g_DrawImage2 unchanged, 6 cast to int. Positions and sizes are in raw-screen units
			// and scaled here.
			for(m_n=0;m_n<=m_sprtup-15;m_n=m_n+15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float t_4=m_sprt[m_n];
				if(t_4==-3717.0f){//Rectangle
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(t_4==-3716.0f){//Circle
					bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else if(t_4==-3715.0f){//Line
					bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
				}else if(m_sprt[m_n]>-1.0f){//Ortho Sprite
					if(m_img[(int)(m_sprt[m_n])]!=null){
						// Size is also multiplied by m_J_RetinaD, so a retina-2 image loaded at
						// double pixels draws at the same on-screen size. Empty slots are skipped.
						bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn){
		//1 enables iCade keyboard controls and drains pending keys, 0 disables them and clears the buttons
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Reading until GetChar returns 0 discards keys queued before enabling, so they are
			// not taken as input.
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(m_n=0;m_n<=18;m_n=m_n+1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}
	public final int p_Save(){
		//Create string containing game status
		String t_out="";
		int t_sum=0;
		// Writes the exact layout p_Load reads: 25 settings plus checksum, 8 badge ints plus sum,
		// then three tables of 20 values plus checksum each, 98 fields in all. Every field, the
		// last included, ends with "|".
		for(m_n=0;m_n<=24;m_n=m_n+1){
			t_out=t_out+String.valueOf(m_Set[m_n])+"|";
			t_sum+=m_Set[m_n]*m_n;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(m_w=0;m_w<=7;m_w=m_w+1){
			m_v=0;
			for(m_b=0;m_b<=31;m_b=m_b+1){
				// Bit 31 makes the int negative; p_Load reverses this with the same int
				// arithmetic, so the sum still matches.
				m_v+=(m_Badge[m_b+m_w*32] ? 1 : 0)<<m_b;
			}
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum+=m_v;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(m_g=0;m_g<=2;m_g=m_g+1){
			for(m_h=0;m_h<=9;m_h=m_h+1){
				t_out=t_out+String.valueOf(m_High[m_g*10+m_h])+"|";
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_out=t_out+String.valueOf(m_High[m_g*10+m_h+30])+"|";
				t_sum+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
			}
			
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override public final int p_OnSuspend(){
		p_iCade(0);
		// Modes above 9 are left paused with the pause panel at half the virtual screen height;
		// lower modes clear all pause state.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// Drops the update rate to 5 while suspended; p_OnResume restores 60.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		// Keyboard input stays off after resume until p_iCade(1) is called.
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		//Y axis of the given stick, 0 when no controller is given
		float t_r=0.0f;
		// A controller index below 0 means none, so the axis reads as 0.
		if(t_fController>-1){
			t_r=bb_input.g_JoyY(t_fStick,t_fController);
		}
		return t_r;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		//X axis of the given stick, 0 when no controller is given
		float t_r=0.0f;
		if(t_fController>-1){
			t_r=bb_input.g_JoyX(t_fStick,t_fController);
		}
		return t_r;
	}
}
