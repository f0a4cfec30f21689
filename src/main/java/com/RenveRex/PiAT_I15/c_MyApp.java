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
	/**
	 * Set to 1 the first time loader step 4 runs, so the jingle plays only once even if loading is
	 * started again.
	 */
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
	/**
	 * Retina Detection / Size Decision
	 */
	int m_J_Retina = 0;
	float m_J_RetinaD = 0.0f;
	/**
	 * Image slots indexed by slot number; p_LoadImg and p_LoadFont fill them and p_OnRender looks
	 * them up from the draw list.
	 */
	c_Image[] m_img= new c_Image[100];
	/**
	 * Three ints per image slot: width, height and frame count, at slot*3, slot*3+1 and slot*3+2.
	 * p_Button and p_Button0 read the width and height to size their hit boxes.
	 * Three ints per font: slot font*3 is the glyph advance and slot font*3+1 is the line height.
	 */
	int[] m_imgd= new int[300];
	int m_J_Font = 0;
	/**
	 * Image / Audio Loading Stuff
	 */
	int m_J_Loader = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	/**
	 * Each badge slot holds a badge id in m_BadgeGet and an animation tick in m_BadgeTick, where a
	 * tick of 0 means the slot is idle.
	 */
	int[] m_BadgeGet= new int[15];
	int[] m_BadgeTick= new int[15];
	/**
	 * Badge flags, packed 32 per int by p_Save and unpacked by p_Load, so 8 ints cover all 256.
	 * One unlock flag per badge ID; p_BadgesBox reads it to dim the name and to decide whether a
	 * zoom button is shown.
	 */
	boolean[] m_Badge= new boolean[256];
	/**
	 * On-screen button flags indexed by control number, with 16, 17 and 19 used by the back
	 * controls; any nonzero entry counts as pressed in p_PlayKey.
	 * An entry of 2 is a held iCade key and survives across frames; an entry of 1 is a
	 * single-frame press, cleared for indices 0 to 18 on each update.
	 */
	int[] m_but= new int[20];
	/**
	 * Settings 0 to 24, saved in order; p_Load raises 10, 11, 12 and 14 to minimums after reading
	 * them.
	 * Settings slots; index 5 gates streamed music, which p_PlayTune only starts when it holds 1
	 * or 3.
	 * Saved settings: index 5 holds the sound mode and index 14 the overscan amount.
	 */
	int[] m_Set= new int[25];
	/**
	 * Score tables read by p_Menu and written by p_LoadMenu: the best ten for game type T start at
	 * (T-1)*10 and the last ten start 30 further on. For example, type 2 uses slots 10–19 for best
	 * and 40–49 for last.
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
	/**
	 * Display Orientation
	 */
	int m_Orientation = 0;
	/**
	 * Write cursor into m_sprt; always a multiple of 15, and reset to 0 by p_CLS2D.
	 */
	int m_sprtup = 0;
	/**
	 * Draw list of 15-float records, 2500 at most; m_sprtup counts the floats in use.
	 */
	float[] m_sprt= new float[37500];
	/**
	 * Touch Controls
	 */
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
	/**
	 * p_Button reports a hit only while this is above zero, even when a touch point lies inside
	 * the image.
	 */
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	/**
	 * Ten touch slots: m_td says a slot is down, and m_tx and m_ty hold its position.
	 * Per-touch state for touches 0 to 9; a touch that is not down gets -3717 as its x and y, so
	 * it cannot land inside a button.
	 */
	int[] m_td= new int[10];
	/**
	 * Ten touch points, paired by index with m_ty and scanned in full by p_Button.
	 */
	int[] m_tx= new int[10];
	int[] m_ty= new int[10];
	/**
	 * Button Lockout
	 */
	int m_mdis = 0;
	int m_mdel = 0;
	/**
	 * Button Lockout
	 */
	int m_kdis = 0;
	/**
	 * Options
	 */
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	/**
	 * Clip rectangle, set to 0,0 and the full screen size by p_CLS2D.
	 */
	float m_J_ClipA = 0.0f;
	float m_J_ClipB = 0.0f;
	float m_J_ClipC = 0.0f;
	float m_J_ClipD = 0.0f;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	/**
	 * Colour components filled in by p_Ink, each already scaled and clamped to 0..255.
	 */
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	float m_BarWide = 0.0f;
	/**
	 * Scratch result of the last p_Button call.
	 */
	int m_o = 0;
	/**
	 * Index of the last channel slot used in m_chan; p_PlaySFX advances it before playing, so the
	 * first sound goes to slot 1.
	 */
	int m_LChan = 0;
	/**
	 * SFX
	 */
	c_Sound[] m_sfx= new c_Sound[100];
	/**
	 * Badges List - Box Size and Scroll
	 */
	float m_BadgesScr = 0.0f;
	float m_BadgesAimScr = 0.0f;
	int m_t = 0;
	/**
	 * Options Defaults for Displayer
	 */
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
	/**
	 * Angle in degrees for the start-screen dot ring, advanced 16 per WaitStart call.
	 */
	int m_wr = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	/**
	 * Anchor point of the touch stick; m_mcx of -1 means no anchor, so the next press sets one.
	 */
	int m_mcx = 0;
	int m_mcy = 0;
	/**
	 * Key-driven axes that ramp while a key is held and decay after release, kept in -1..1 between
	 * frames.
	 */
	float m_ControlY2 = 0.0f;
	float m_ControlX2 = 0.0f;
	int m_q = 0;
	float m_movex = 0.0f;
	float m_speedx = 0.0f;
	int m_GamePos = 0;
	int m_GameSeed = 0;
	int m_iGap = 0;
	/**
	 * Tube history as rows of 10 floats; AddTube moves every row down one step, so row 100 (slots
	 * 1000..1009) is the newest slice and row 0 the oldest.
	 * Ten floats per column, for columns 0..100. Slot 0 is the image frame, 1 the vertical scale,
	 * 2 the y offset and 4 the angle (stepped by 5). Slot 6 is the lane of the item to collect,
	 * with -1 meaning taken. Slot 7 is the lane of the deadly marker, with 0 meaning none.
	 * Tube rows of 10 floats each; p_LoadGame clears the first 101 rows (1010 values) before
	 * building the tube.
	 */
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
	/**
	 * Slot 1 is the player's x, 2 its y, 4 its vertical velocity and 5 a nearness total that turns
	 * into score.
	 * Player values; p_ResetPlayers zeroes indices 0 to 499 only, and p_LoadGame sets index 2 to
	 * half the screen height afterwards.
	 */
	float[] m_plr= new float[512];
	float m_slower = 0.0f;
	int m_EndofGame = 0;
	int m_MostParticles  = 250;
	/**
	 * Particle pool of 10-float records: type (0 = free), x, y, x velocity, y velocity, rotation,
	 * spin, life/alpha, ink index and a random value.
	 * Particle records of 10 floats; up to 500 records (5000 values) are addressed.
	 */
	float[] m_Part= new float[5100];
	int m_MostStars  = 100;
	/**
	 * Star records: the random value passed to DrawImg, x, y, depth (used as both parallax factor
	 * and alpha), and spin in slots 5 and 6.
	 * Star records of 10 floats, filled by p_ResetStars at offsets 0, 1, 2, 3, 5 and 6.
	 */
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
	/**
	 * Slide-in progress of the options panel. At 30 the panel is fully in and its rows accept
	 * input.
	 */
	int m_OptionsIn = 0;
	/**
	 * The options screen's own key and pointer lockouts. Each is set when a press is acted on and
	 * cleared only once all input is released, so one press acts only once.
	 */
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
		super.m_App_new();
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

	/*
	 * Holds the app's immediate-mode drawing state, input polling and sound playback, with all of them
	 * sharing per-frame fields. p_PlayKey and p_PlayKeyAll map a logical control number to keys,
	 * gamepad buttons, stick tilt and the on-screen button flags in m_but. The drawing calls
	 * (p_ResetDraw, p_SetSize, p_SetCol, p_Alpha) set current style fields, and p_DrawImg and p_Rect
	 * copy that style into 15-float records appended to m_sprt. p_CLS2D empties that queue, so it must
	 * run before each frame's drawing. p_PlaySFX rotates sounds through a ring of channel handles.
	 */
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
							if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9, t_fController)!=0 || p_StickY(0, t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
								return 1;
							}
							break;
						case 3:
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8, t_fController)!=0 || p_StickX(0, t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
								return 1;
							}
							break;
						case 5:
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10, t_fController)!=0 || p_StickX(0, t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								return 1;
							}
							break;
						case 8:
							if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11, t_fController)!=0 || p_StickY(0, t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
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
		for(int t_fController=0;t_fController<=3;t_fController=t_fController+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fController);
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
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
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

	/*
	 * Draws bitmap-font text along a rotated baseline and builds padded number strings. p_Text reads
	 * the shared font index, scale and rotation fields and the per-font sizes in m_imgd. It first
	 * measures the text width, then shifts the start point by the centering factors, then places
	 * glyphs one by one through p_DrawImg. p_SetRot sets the rotation that p_Text uses.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		// The measuring loop stops one short of the end, so with the prepended space it counts one
		// cell per original character. For " abc", indices 0 to 2 give 3 cells.
		String t_orgTxt = " "+t_ftxt;
		int t_fl=0;
		int t_fn=0;
		int t_fv=0;
		float t_fw=.0f;
		int t_fwt=0;
		// measure the total width of the text
		t_fn=0;
		while(t_fn<=t_orgTxt.length()-1-1){
			t_fv=t_orgTxt.charAt(t_fn)-32;
			t_fw=.0f;
			// Code 140 is a two-character prefix, so the character after it is skipped and 2 is
			// added to its width.
			if(t_fv==140){
				t_fn+=1;
				t_fw=2.0f;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// t_fwt is an int, so each compound add truncates the running total. For example, (8 -
			// 1) * 1.5 adds 10.5, which becomes 10 from zero.
			t_fwt+=((float)(m_imgd[m_J_Font*3]) + t_fw)*m_J_Scale_X;
			t_fn+=1;
		}
		// align the start position by the horizontal and vertical centering factors
		float posx=t_fx + (float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_fwt)*(t_fc/2.0f);
		float posy=t_fy - (float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_fwt)*(t_fc/2.0f);
		posx+=(float)(Math.sin(-m_J_Rot*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1)/2.0f);
		posy-=(float)(Math.cos(-m_J_Rot*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_fcy-1)/2.0f);
		t_fn=0;
		float t_fsx=posx;
		float t_fsy=posy;
		while(t_fn<=t_orgTxt.length()-1){
			t_fv=t_orgTxt.charAt(t_fn)-32;
			t_fw=.0f;
			// a prefix character selects a special glyph from the following character
			if(t_fv==140){
				t_fn+=1;
				t_fw=4.0f;
				// After the prefix, t_fv holds the raw code of the next character, not code minus
				// 32. Mapped keys become glyphs 96 to 108, and any other key keeps its raw code.
				t_fv=(int)t_orgTxt.charAt(t_fn);
				
				switch (t_fv)
				{
				case 74:
					t_fv=32 + 64;
					break;
				case 75:
					t_fv=33 + 64;
					break;
				case 76:
					t_fv=34 + 64;
					break;
				case 73:
					t_fv=35 + 64;
					break;
				case 85:
					t_fv=36 + 64;
					t_fw=6.0f;
					break;
				case 79:
					t_fv=37 + 64;
					t_fw=6.0f;
					break;
				case 81:
					t_fv=38 + 64;
					break;
				case 69:
					t_fv=39 + 64;
					break;
				case 70:
					t_fv=40 + 64;
					break;
				case 87:
					t_fv=41 + 64;
					break;
				case 83:
					t_fv=42 + 64;
					break;
				case 65:
					t_fv=43 + 64;
					break;
				case 68:
					t_fv=44 + 64;
					break;
				}
				// When m_KeyPadMouse is 0, the glyph moves 16 places to the alternate set.
				if (m_KeyPadMouse==0) t_fv=t_fv+16;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// a literal "\n" starts a new line
			if(t_orgTxt.charAt(t_fn)=='\\'){
				if(t_orgTxt.charAt(t_fn+1)=='n'){
					t_fn+=1;
					t_fv=-32;
					t_fl+=1;
					posx=t_fsx + (float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*(float)(t_fl));
					posx+=(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
					posy=t_fsy - (float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*(float)(t_fl));
					posy-=(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				}
			}
			// Only codes 1 to 127 are drawn, so a space (0) advances without drawing.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,posx,posy,t_fv);
			}
			if(t_fv>-32){
				posx+=(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				posy-=(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
			t_fn+=1;
		}
		return 0;
	}
	/**
	 * t_ftxt is repeated t_fd+1 times, the number is appended, and a slice from -t_fd is returned.
	 * p_rstr(7,3,"0") builds "00007", which gives "007". The loop overwrites the shared field m_n.
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout = t_ftxt;
		m_n=1;
		while(m_n<=t_fd){
			t_fout=t_fout+t_ftxt;
			m_n+=1;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	public final int p_SetRot(float t_fr){
		// The value is stored negated, and p_Text negates it again before its degree-based trig.
		m_J_Rot=-t_fr;
		return 0;
	}

	/*
	 * Runs the title menu and its score bookkeeping. p_Menu is drawn once per frame: it paints the
	 * background art and a scrolling list of items (exit item 0 when g_isOuya is 1, game types 1–3,
	 * options item 4), then turns clicks, drags and keys into a choice that sets m_GameMode to 11 or
	 * raises m_OptionsOn or m_CreditsOn. p_LoadMenu files the finished m_Score into the per-type
	 * tables in m_High that p_Menu prints, then saves. p_OuyaQuit draws a quit prompt, and p_Oval
	 * appends an oval record to the m_sprt buffer. Short m_ fields such as m_g, m_n and m_s are
	 * scratch values that each method reassigns before use.
	 */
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
		if(m_MenuSelect<4 && m_MenuSelect>0){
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

    /*
     * Runs a scrolling tube game's per-frame work: a start screen, input reading, generating the tube
     * ahead, and particle and star effects. WaitStart draws the start screen and, once a click lands
     * in the middle half of the screen, switches m_GameMode to 1 and calls p_Reload. AnalogueControl
     * combines a touch drag, gamepad stick and keys into m_ControlX/m_ControlY, each clamped to -1..1.
     * AddTube shifts m_grid one 10-float row per call and writes a new slice into row 100. m_Part and
     * m_Star hold one 10-float record per object, and m_n, m_y and m_a are scratch fields that several
     * methods reuse.
     */
    /**
     * t_fn 1 draws the animated loading ring, and t_fn 0 draws the prompt and checks for the
     * starting click. m_u is the smaller screen side, so the ring radius (0.25u) and the disc size
     * (0.3u) fit either orientation.
     */
    public final int p_WaitStart(int t_fn){
        p_CLS2D(40.0f,40.0f,80.0f,1.0f);
        this.m_u=(int)(bb_.g_jscrw);
        if(bb_.g_jscrh<bb_.g_jscrw){
            this.m_u=(int)(bb_.g_jscrh);
        }
        this.m_wr=this.m_wr+16;
        if(t_fn==1){
            this.m_n=0;
            // Draws 11 dots 16 degrees apart with alpha rising from 0 to 1, so they form a fading
            // trail. This light ring is offset 180 degrees and drawn before the disc.
            do{
                p_SetCol(250.0f,250.0f,250.0f,(float)(this.m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((this.m_wr+180+this.m_n*16)*bb_std_lang.D2R))*(float)(this.m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((this.m_wr+180+this.m_n*16)*bb_std_lang.D2R))*(float)(this.m_u)*0.25f,8.0f,8.0f);
                this.m_n=this.m_n+1;
            }while(!(this.m_n>10));
        }
        p_SetCol(255.0f,255.0f,0.0f,0.8f);
        p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(this.m_u)*0.3f,(float)(this.m_u)*0.3f);
        p_SetCol(250.0f,160.0f,60.0f,0.7f);
        p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
        p_ResetDraw();
        p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        if(t_fn==1){
            this.m_n=0;
            // The dark ring follows m_wr directly and is drawn after the disc and banner, so it
            // sits in front of them.
            do{
                p_SetCol(50.0f,50.0f,50.0f,(float)(this.m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((this.m_wr+this.m_n*16)*bb_std_lang.D2R))*(float)(this.m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((this.m_wr+this.m_n*16)*bb_std_lang.D2R))*(float)(this.m_u)*0.25f,8.0f,8.0f);
                this.m_n=this.m_n+1;
            }while(!(this.m_n>10));
        }
        if(t_fn==0){
            p_SetSize(1.0f,-3717.0f);
            p_SetCol(0.0f,0.0f,0.0f,0.2f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
            p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
            p_SetSize(2.0f,-3717.0f);
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f,0);
        }
        if(t_fn==0){
            if(this.m_mdAll2>0 || this.m_mdAll>0){
                // The click counts only inside the central half of the screen in both axes; for
                // example, on 800x600 that is x 200..600 and y 150..450.
                if(this.m_mx>bb_.g_jscrw*0.25f && this.m_my>bb_.g_jscrh*0.25f && this.m_mx<bb_.g_jscrw*0.75f && this.m_my<bb_.g_jscrh*0.75f){
                    this.m_mdis=1;
                    this.m_GameMode=1;
                    p_Reload();
                    bb_app.g_SetUpdateRate(60);
                }
            }
        }
        return 0;
    }
    /**
     * Touch gives an offset from the anchor divided by 72, so a finger 36 px right of the anchor
     * yields 0.5. The stick overrides touch when either axis exceeds 0.2. While the ramped key
     * axes are nonzero, they override both.
     */
    public final int p_AnalogueControl(){
        this.m_ControlX=0.0f;
        this.m_ControlY=0.0f;
        // Lifting the finger clears the anchor so the next press re-centres the stick where it
        // lands.
        if(this.m_mdAll==0){
            this.m_mcx=-1;
        }
        if(this.m_mdAll>0){
            if(this.m_mcx>-1){
                this.m_ControlX=(float)(this.m_mx-this.m_mcx)/72.0f;
                this.m_ControlY=(float)(this.m_my-this.m_mcy)/72.0f;
                // Dead zone: offsets under 0.1 on both axes, about 7 px, count as no input.
                if(bb_math.g_Abs2(this.m_ControlX)<0.1f && bb_math.g_Abs2(this.m_ControlY)<0.1f){
                    this.m_ControlX=0.0f;
                    this.m_ControlY=0.0f;
                }
                // The anchor creeps 4 px per frame toward a finger more than 64 px away, so a long
                // drag keeps the stick responsive instead of staying pinned.
                if(this.m_mx<this.m_mcx-64){
                    this.m_mcx=this.m_mcx-4;
                }
                if(this.m_mx>this.m_mcx+64){
                    this.m_mcx=this.m_mcx+4;
                }
                if(this.m_my<this.m_mcy-64){
                    this.m_mcy=this.m_mcy-4;
                }
                if(this.m_my>this.m_mcy+64){
                    this.m_mcy=this.m_mcy+4;
                }
            }
            if(this.m_mcx<0){
                this.m_mcx=this.m_mx;
                this.m_mcy=this.m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)(this.m_mcx),(float)(this.m_mcy),12.0f,12.0f);
            p_Oval((float)(this.m_mx),(float)(this.m_my),8.0f,8.0f);
        }
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            this.m_ControlX=p_StickX(0,0);
            this.m_ControlY=p_StickY(0,0);
        }
        // Holding PlayKey 0 pushes m_ControlY2 down 0.15 per frame. After release it returns 0.2
        // per frame and snaps to 0; for example, 4 held frames give -0.6, then release gives -0.4,
        // -0.2, 0.
        if(p_PlayKey(0,0,0)!=0){
            this.m_ControlY2-=0.15f;
            this.m_ControlY=this.m_ControlY2;
        }
        if(p_PlayKey(0,0,0)==0 && this.m_ControlY2<0.0f){
            this.m_ControlY2+=0.2f;
            if(this.m_ControlY2>0.0f){
                this.m_ControlY2=0.0f;
            }
            this.m_ControlY=this.m_ControlY2;
        }
        if(p_PlayKey(8,0,0)!=0){
            this.m_ControlY2+=0.15f;
            this.m_ControlY=this.m_ControlY2;
        }
        if(p_PlayKey(8,0,0)==0 && this.m_ControlY2>0.0f){
            this.m_ControlY2-=0.2f;
            if(this.m_ControlY2<0.0f){
                this.m_ControlY2=0.0f;
            }
            this.m_ControlY=this.m_ControlY2;
        }
        if(p_PlayKey(3,0,0)!=0){
            this.m_ControlX2-=0.15f;
            this.m_ControlX=this.m_ControlX2;
        }
        if(p_PlayKey(3,0,0)==0 && this.m_ControlX2<0.0f){
            this.m_ControlX2+=0.2f;
            if(this.m_ControlX2>0.0f){
                this.m_ControlX2=0.0f;
            }
            this.m_ControlX=this.m_ControlX2;
        }
        if(p_PlayKey(5,0,0)!=0){
            this.m_ControlX2+=0.15f;
            this.m_ControlX=this.m_ControlX2;
        }
        if(p_PlayKey(5,0,0)==0 && this.m_ControlX2>0.0f){
            this.m_ControlX2-=0.2f;
            if(this.m_ControlX2<0.0f){
                this.m_ControlX2=0.0f;
            }
            this.m_ControlX=this.m_ControlX2;
        }
        // The output is clamped after all sources, and the ramp axes are clamped too, so holding a
        // key never builds up beyond -1..1.
        if(this.m_ControlX<-1.0f){
            this.m_ControlX=-1.0f;
        }
        if(this.m_ControlX>1.0f){
            this.m_ControlX=1.0f;
        }
        if(this.m_ControlY<-1.0f){
            this.m_ControlY=-1.0f;
        }
        if(this.m_ControlY>1.0f){
            this.m_ControlY=1.0f;
        }
        if(this.m_ControlX2<-1.0f){
            this.m_ControlX2=-1.0f;
        }
        if(this.m_ControlX2>1.0f){
            this.m_ControlX2=1.0f;
        }
        if(this.m_ControlY2<-1.0f){
            this.m_ControlY2=-1.0f;
        }
        if(this.m_ControlY2>1.0f){
            this.m_ControlY2=1.0f;
        }
        // Debug view: draws the control vector as a dot up to 52 px from a marker near the
        // bottom-right corner.
        if((bb_math.g_Abs2(this.m_ControlX)>0.05f || bb_math.g_Abs2(this.m_ControlY)>0.05f) && bb_.g_DebugMode==1){
            p_SetCol(0.0f,180.0f,250.0f,0.5f);
            p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
            p_Oval(bb_.g_jscrw-64.0f+this.m_ControlX*52.0f,bb_.g_jscrh-64.0f+this.m_ControlY*52.0f,8.0f,8.0f);
        }
        return 0;
    }
    /**
     * Each call advances one slice, and seeding from m_GameSeed + m_GamePos makes the random
     * choices for a slice repeatable for the same seed and position.
     */
    public final int p_AddTube(){
        this.m_GamePos+=1;
        bb_random.g_Seed=this.m_GameSeed+this.m_GamePos;
        this.m_iGap-=1;
        // Copies row n+1 into row n for rows 0..100, which reads slots up to 1019 and frees row
        // 100 for the new slice.
        for(int t_fn=0;t_fn<=100;t_fn=t_fn+1){
            int t_fm=(int)(bb_random.g_Rnd2(0.0f,5.0f));
            for(t_fm=0;t_fm<=9;t_fm=t_fm+1){
                this.m_grid[t_fn*10+t_fm]=this.m_grid[(t_fn+1)*10+t_fm];
            }
        }
        // The colour index cycles 0..25, one step per slice.
        this.m_tubecol=(this.m_tubecol+1)%26;
        // Speed and growth ease toward their aims by a sixth of the gap per slice; for example,
        // speed 0 with aim 3 becomes 0.5, then about 0.92.
        this.m_tubespeed-=(this.m_tubespeed-this.m_tubespeedAim)/6.0f;
        this.m_tubegrow-=(this.m_tubegrow-this.m_tubegrowAim)/6.0f;
        this.m_tubehigh+=this.m_tubespeed;
        this.m_tubewide+=this.m_tubegrow;
        // The width factor is held to 0.5..1.0, and hitting a limit nudges the aim back inward so
        // the tube turns around instead of sticking.
        if(this.m_tubewide<0.5f){
            this.m_tubewide=0.5f;
            this.m_tubegrowAim+=0.004f;
        }
        if(this.m_tubewide>1.0f){
            this.m_tubewide=1.0f;
            this.m_tubegrowAim-=0.004f;
        }
        // When Rnd3(100) falls under 4, a new random aim is chosen for the width change (±0.004)
        // or the vertical speed (±3).
        if(bb_random.g_Rnd3(100.0f)<4.0f){
            this.m_tubegrowAim=bb_random.g_Rnd2(-0.004f,0.004f);
        }
        if(bb_random.g_Rnd3(100.0f)<4.0f){
            this.m_tubespeedAim=bb_random.g_Rnd2(-3.0f,3.0f);
        }
        this.m_grid[1000]=(float)(this.m_tubecol);
        this.m_grid[1001]=this.m_tubewide;
        this.m_grid[1002]=this.m_tubehigh;
        // m_y is the tube centre on screen, and its half-height is tubewide*128 (64..128 px). For
        // example, with a screen height of 480, high -150 and wide 1, the top edge is at -38, so
        // both rules fire: aim +0.3 and high moves to -149.
        this.m_y=(int)(bb_.g_jscrh/2.0f+this.m_tubehigh);
        if((float)(this.m_y)-this.m_tubewide*128.0f<32.0f){
            this.m_tubespeedAim+=0.1f;
        }
        if((float)(this.m_y)-this.m_tubewide*128.0f<16.0f){
            this.m_tubespeedAim+=0.2f;
            this.m_tubehigh+=1.0f;
        }
        if((float)(this.m_y)+this.m_tubewide*128.0f>bb_.g_jscrh-32.0f){
            this.m_tubespeedAim-=0.1f;
        }
        if((float)(this.m_y)+this.m_tubewide*128.0f>bb_.g_jscrh-16.0f){
            this.m_tubespeedAim-=0.2f;
            this.m_tubehigh-=1.0f;
        }
        // Slots 1003..1009 are cleared on every slice, so an item or wall appears only in the one
        // slice that sets it. Slot 1006 holds -1 when the slice has no item.
        for(int t_fm2=3;t_fm2<=9;t_fm2=t_fm2+1){
            this.m_grid[t_fm2+1000]=0.0f;
        }
        this.m_grid[1006]=-1.0f;
        // Items come in runs: one every 4th slice while m_iCount lasts, once m_iGap has passed
        // below zero. When a run ends, the gap is reset to 40..79 slices, the count to 3..5, and
        // the position in slot 1006 to 0..3.
        if(this.m_iGap<0 && this.m_iCount>0 && this.m_GamePos%4==0){
            this.m_iCount-=1;
            this.m_grid[1004]=bb_random.g_Rnd2(0.0f,360.0f);
            this.m_grid[1005]=-3.0f;
            this.m_grid[1006]=(float)(this.m_iPos);
            if(this.m_grid[1006]<0){
                this.m_grid[1006]=-1.0f;
            }
            if(this.m_iCount==0){
                this.m_iGap=(int)(bb_random.g_Rnd2(40.0f,80.0f));
                this.m_iCount=(int)(bb_random.g_Rnd2(3.0f,5.9f));
                this.m_iPos=(int)(bb_random.g_Rnd2(0.0f,4.0f));
            }
        }
        // Walls are typed 1..3 in slot 1007. The spacing is drawn from
        // m_iWallGapL-50..m_iWallGapL, and m_iWallGapL shrinks by one per wall down to 80, so
        // walls come more often over time.
        this.m_iWallGap-=1;
        if(this.m_iWallGap<0){
            this.m_a=(int)(bb_random.g_Rnd2(1.0f,3.9f));
            this.m_grid[1007]=(float)(this.m_a);
            this.m_iWallGap=(int)(bb_random.g_Rnd2((float)(this.m_iWallGapL-50),(float)(this.m_iWallGapL)));
            this.m_iWallGapL-=1;
            if(this.m_iWallGapL<80){
                this.m_iWallGapL=80;
            }
        }
        return 0;
    }
    /**
     * Scans every record 0..m_MostParticles inclusive and returns the offset of the last free one
     * (type 0), or -1 if the pool is full.
     */
    public final int p_FreeParticle(){
        int t_fc=-1;
        for(int t_fn=0;t_fn<=this.m_MostParticles;t_fn=t_fn+1){
            if(this.m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    /**
     * Integer in a..b inclusive, made by drawing up to b+0.99 and flooring; Rand(0,255) gives
     * 0..255.
     */
    public final int p_Rand(float t_fa,float t_fb){
        return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
    }
    /**
     * A direction or power of -3717 means "random": any angle, or power 3..8. Direction is in
     * degrees with 0 pointing up, so sin gives x and -cos gives y. When the pool is full, the
     * particle is dropped. The type must be above 0 for DoParticles to move the particle, and 1..9
     * or 99 for it to be drawn.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        }
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            this.m_Part[t_ff]=(float)(t_ftype);
            this.m_Part[t_ff+1]=t_fx;
            this.m_Part[t_ff+2]=t_fy;
            this.m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
            this.m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
            this.m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            this.m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            this.m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            this.m_Part[t_ff+8]=(float)(t_fink);
            this.m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
        }
        return 0;
    }
    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        this.m_J_MusicPlaying=0;
        return 0;
    }
    /**
     * Stars move by their depth times the given motion, so nearer (higher-depth) stars move faster
     * and look brighter. They live in screen coordinates, unlike particles.
     */
    public final int p_DoStars(float t_movex,float t_movey){
        p_ResetDraw();
        for(int t_astar=0;t_astar<=this.m_MostStars;t_astar=t_astar+1){
            this.m_Star[t_astar*10+1]=this.m_Star[t_astar*10+1]+this.m_Star[t_astar*10+3]*t_movex;
            this.m_Star[t_astar*10+2]=this.m_Star[t_astar*10+2]+this.m_Star[t_astar*10+3]*t_movey;
            // A star more than 16+overscan past an edge jumps by width+32+2*overscan to the
            // opposite side. For example, on a 640-wide screen with no overscan, x -17 becomes
            // 655. Its other coordinate and its depth are then re-rolled.
            if(this.m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]=this.m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]=this.m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]=this.m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]=this.m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            this.m_Star[t_astar*10+5]=this.m_Star[t_astar*10+5]+this.m_Star[t_astar*10+6];
            p_Alpha(this.m_Star[t_astar*10+3]);
            p_DrawImg(96,this.m_Star[t_astar*10+1],this.m_Star[t_astar*10+2],this.m_Star[t_astar*10]);
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Maps ink 1..9 to fixed colour fractions, with any other value giving grey 0.3. It scales
     * each fraction by t_fd*255 and clamps to 0..255. With t_fd 3, ink 1 gives r 765 clamped to
     * 255 and g = b = 76.5.
     */
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f;
        float t_fg=0.0f;
        float t_fb=0.0f;
        int t_5=t_fn;
        if(t_5==1){
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
        }else{
            if(t_5==2){
                t_fr=1.0f;
                t_fg=0.5f;
                t_fb=0.1f;
            }else{
                if(t_5==3){
                    t_fr=1.0f;
                    t_fg=1.0f;
                    t_fb=0.1f;
                }else{
                    if(t_5==4){
                        t_fr=0.1f;
                        t_fg=1.0f;
                        t_fb=0.1f;
                    }else{
                        if(t_5==5){
                            t_fr=0.1f;
                            t_fg=1.0f;
                            t_fb=1.0f;
                        }else{
                            if(t_5==6){
                                t_fr=0.1f;
                                t_fg=0.1f;
                                t_fb=1.0f;
                            }else{
                                if(t_5==7){
                                    t_fr=0.5f;
                                    t_fg=0.1f;
                                    t_fb=1.0f;
                                }else{
                                    if(t_5==8){
                                        t_fr=1.0f;
                                        t_fg=0.1f;
                                        t_fb=0.5f;
                                    }else{
                                        if(t_5==9){
                                            t_fr=1.0f;
                                            t_fg=1.0f;
                                            t_fb=1.0f;
                                        }else{
                                            t_fr=0.3f;
                                            t_fg=0.3f;
                                            t_fb=0.3f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        t_fr=(float)(t_fd)*t_fr*255.0f;
        t_fg=(float)(t_fd)*t_fg*255.0f;
        t_fb=(float)(t_fd)*t_fb*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        this.m_J_R=t_fr;
        this.m_J_G=t_fg;
        this.m_J_B=t_fb;
        return 0;
    }
    /**
     * Particles are stored in world coordinates and drawn offset by m_scrx/m_scry. Each call
     * moves, spins, fades and draws every live record.
     */
    public final int p_DoParticles(){
        int t_ID2=0;
        p_ResetDraw();
        for(int t_apart=0;t_apart<=this.m_MostParticles;t_apart=t_apart+1){
            t_ID2=t_apart*10;
            if(this.m_Part[t_ID2]>0.0f){
                float t_ox=this.m_Part[t_ID2+1];
                float t_oy=this.m_Part[t_ID2+2];
                this.m_Part[t_ID2+1]=this.m_Part[t_ID2+1]+this.m_Part[t_ID2+3];
                this.m_Part[t_ID2+2]=this.m_Part[t_ID2+2]+this.m_Part[t_ID2+4];
                this.m_Part[t_ID2+5]=this.m_Part[t_ID2+5]+this.m_Part[t_ID2+6];
                p_SetRot(this.m_Part[t_ID2+5]);
                if(this.m_Part[t_ID2]==99.0f){
                    p_SetRot(0.0f);
                }
                // Type 2 falls: x speed drops 5% and y speed gains 0.2 per frame.
                if(this.m_Part[t_ID2]==2.0f){
                    this.m_Part[t_ID2+3]=this.m_Part[t_ID2+3]*0.95f;
                    this.m_Part[t_ID2+4]=this.m_Part[t_ID2+4]+0.2f;
                }
                // Life starts at 0.7..1.3 and is used as alpha capped at 1. It drops 0.01 per
                // frame, and the record is freed once it goes below 0, after at most about 130
                // frames.
                p_Alpha(this.m_Part[t_ID2+7]);
                if(this.m_Part[t_ID2+7]>1.0f){
                    p_Alpha(1.0f);
                }
                p_SetSize(2.0f,-3717.0f);
                this.m_J_R=255.0f;
                this.m_J_G=255.0f;
                this.m_J_B=255.0f;
                p_Ink((int)(this.m_Part[t_ID2+8]),3);
                // Types 1..9 draw the particle image with the record's random value. Type 99 draws
                // slot 9 as a number with rotation reset to 0.
                if(this.m_Part[t_ID2]>0.0f && this.m_Part[t_ID2]<10.0f){
                    p_DrawImg(96,this.m_Part[t_ID2+1]-this.m_scrx,this.m_Part[t_ID2+2]-this.m_scry,this.m_Part[t_ID2+9]);
                }
                if(this.m_Part[t_ID2]==99.0f){
                    p_Text(this.m_Part[t_ID2+1]-this.m_scrx,this.m_Part[t_ID2+2]-this.m_scry,String.valueOf((int)(this.m_Part[t_ID2+9])),1.0f,1.0f,0);
                }
                this.m_Part[t_ID2+7]=this.m_Part[t_ID2+7]-0.01f;
                if(this.m_Part[t_ID2+7]<0.0f){
                    this.m_Part[t_ID2]=0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }

	/*
	 * Runs the game's per-frame play and pause-menu logic on one app object. p_Game scrolls a
	 * 101-column grid of tube segments, scores the player for flying close to each segment's centre,
	 * handles items to collect and markers that end the run, and moves the player from analogue, touch
	 * or key input. p_PauseMenu slides a panel in or out through m_PausedIn and reads touch (via
	 * p_MouseIn_Centered) and keys. Both share the flags m_Paused, m_EndofGame, m_mdis and m_kdis. An
	 * input only acts while its latch is 0, and the handler sets the latch so one press fires once.
	 */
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
			m_slower-=0.4f;
		}
		if(m_i==0 && m_slower<m_topspeed){
			m_slower+=0.1f;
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
							p_PlaySFX(2,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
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
								p_ThrowParticle(m_plr[1]-bb_random.g_Rnd2(-16.0f,32.0f),m_plr[2],1,(int)(bb_random.g_Rnd2(1.0f,5.9f)),bb_random.g_Rnd2(70.0f,120.0f),bb_random.g_Rnd2(1.0f,6.0f));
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
		if(t_usespeed<0.2f){
			t_usespeed=0.2f;
		}
		if(t_usespeed>m_topspeed){
			t_usespeed=m_topspeed;
		}
		if(m_EndofGame!=0){
			t_usespeed=0.2f;
		}
		if(m_speedx<t_usespeed){
			m_speedx+=0.03f;
		}
		if(m_speedx>t_usespeed){
			m_speedx-=0.07f;
		}
		if(bb_math.g_Abs2(m_speedx-t_usespeed)<0.01f){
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
			m_plr[4]=m_plr[4]+0.2f;
			if(m_plr[4]>0.0f){
				m_plr[4]=0.0f;
			}
		}
		if(m_plr[4]>0.0f){
			m_plr[4]=m_plr[4]-0.2f;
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
			m_plr[4]=m_plr[4]+m_ControlY*0.7f;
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
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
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
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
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
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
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
					p_PlaySFX(98,0.8f,0.5f,0.0f);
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
					p_PlaySFX(98,0.8f,0.5f,0.0f);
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
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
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
					p_PlaySFX(98,0.8f,0.5f,0.0f);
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

    /*
     * Runs game states for a tube-riding game with one global state object: it sets up a new run,
     * handles pausing during play, draws the game-over overlay and the credits screen, and starts or
     * stops music. Most per-frame state, including loop counters such as m_n, m_x and m_y, lives in
     * shared fields that one method can leave set for the next, so calls must not be interleaved
     * carelessly. p_LoadGame puts m_GameMode at 10 and clears counters, and p_GameOver then counts
     * m_Ending up until it hands over to mode 2. Stars and particles are packed into flat float arrays
     * in 10-float records.
     */
    /**
     * Checks pause input each in-game call and, once paused, runs p_PauseMenu on every later call
     * until something else clears m_Paused.
     */
    public final int p_InGame() {
        p_ResetDraw();
        m_MenuIn = -32;
        // By Java precedence this reads as key 99, or key 13 only when bb_.g_isOuya is 1; m_kdis
        // must be 0 so a held key does not pause again.
        if ((p_PlayKeyAll(99, 1) != 0 || p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1) && m_Paused == 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        // The on-screen button at 16,16 also pauses, but is not checked in screenshot mode; m_mdis
        // is set so the same press is not read again.
        if (m_ScreenshotMode == 0 && p_Button(97, 16.0f, 16.0f, 0) != 0 && m_Paused == 0) {
            m_Paused = 1;
            m_PausedMove = 1;
            m_mdis = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (m_Paused == 1) {
            p_PauseMenu();
        }
        return 0;
    }

    /**
     * Builds the path as "sfx/" + name + ".ogg", so "yardstick" becomes "sfx/yardstick.ogg".
     */
    public final int p_PlayTune(String t_fname, int t_floop) {
        // Any playing tune is stopped first, so a call with music turned off in the settings still
        // silences the current track.
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic("sfx/" + t_fname + ".ogg", t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    /**
     * A count from 1 to 499 replaces m_MostStars; any other value keeps the previous count. The
     * loop runs to m_MostStars inclusive, so 100 fills 101 records.
     */
    public final int p_ResetStars(int t_newfigure) {
        int t_astar = 0;
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostStars = t_newfigure;
        }
        t_astar = 0;
        while (t_astar <= m_MostStars) {
            m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
            // Positions reach 8 pixels past each screen edge, so stars can start partly off
            // screen.
            m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
            m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
            m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
            t_astar++;
        }
        return 0;
    }

    /**
     * Uses the same 1 to 499 range rule as p_ResetStars, but zeroes only the first float of each
     * record; the other nine values keep their old contents.
     */
    public final int p_ResetParticles(int t_newfigure) {
        int t_apart = 0;
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostParticles = t_newfigure;
        }
        t_apart = 0;
        while (t_apart <= m_MostParticles) {
            m_Part[t_apart * 10] = 0.0f;
            t_apart++;
        }
        return 0;
    }

    /**
     * Leaves m_n at 500 on return and does not touch m_plr entries 500 to 511.
     */
    public final int p_ResetPlayers() {
        m_n = 0;
        while (m_n <= 499) {
            m_plr[m_n] = 0.0f;
            m_n++;
        }
        return 0;
    }

    /**
     * Starts a run: it clears the score and end state, chooses music by m_GameType, resets stars,
     * particles and players, sets difficulty, clears the grid and then builds 101 tube rows.
     */
    public final int p_LoadGame() {
        m_Paused = 0;
        m_Score = 0;
        m_EndofGame = 0;
        m_Ending = 0;
        m_GameMode = 10;
        m_scrx = 0.0f;
        m_scry = 0.0f;
        m_aimx = 0.0f;
        m_aimy = 0.0f;
        if (bb_.g_HasMusicStream == 1) {
            p_PlayTune("yardstick", 1);
        }
        if (bb_.g_HasMusic == 1) {
            // Game types 1 to 3 each have a tracker tune; other types start none.
            if (m_GameType == 1) {
                m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12", 37171650, 100);
            }
            if (m_GameType == 2) {
                m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner", 37171650, 100);
            }
            if (m_GameType == 3) {
                m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque", 37171650, 100);
            }
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        m_iGap = 25;
        m_iCount = 1;
        m_iPos = 2;
        m_iWallGapL = 300;
        m_iWallGap = 60;
        m_topspeed = 8.0f;
        // Type 1 and any other type keep a wall gap of 300 and top speed 8; type 2 uses 200 and
        // 12, and type 3 uses 100 and 16.
        if (m_GameType == 2) {
            m_iWallGapL = 200;
            m_topspeed = 12.0f;
        }
        if (m_GameType == 3) {
            m_iWallGapL = 100;
            m_topspeed = 16.0f;
        }
        // The seed depends only on the game type, so type 2 always starts from 24690 and each run
        // of a type begins the same way.
        m_GameSeed = m_GameType * 12345;
        m_GamePos = 0;
        m_slower = 0.0f;
        m_n = 0;
        // The grid must be cleared before p_AddTube runs below, and the tube fields set after this
        // loop are also in place before it.
        while (m_n <= 100) {
            m_m = 0;
            while (m_m <= 9) {
                m_grid[m_n * 10 + m_m] = 0.0f;
                m_m++;
            }
            m_n++;
        }
        m_tubecol = 0;
        m_tubewide = 1.0f;
        m_tubehigh = 0.0f;
        m_tubegrow = -0.001f;
        m_tubespeed = 0.0f;
        m_tubegrowAim = -0.001f;
        m_tubespeedAim = 0.0f;
        m_speedx = 0.0f;
        m_movex = 0.0f;
        // This has to follow p_ResetPlayers, which would otherwise zero it.
        m_plr[2] = bb_.g_jscrh / 2.0f;
        m_plr[4] = 0.0f;
        m_x = 0;
        // m_x counts the 101 calls from 0 to 100; it is a shared field, so p_AddTube sees its
        // value.
        while (m_x <= 100) {
            p_AddTube();
            m_x++;
        }
        return 0;
    }

    // Returns the highscore place of the current score; also leaves that place (0 = none) in m_n.
    public final String p_MyNth() {
        // The table is scanned from place 1 onward, and the first entry the score meets or beats
        // gives the place. With entries 500, 400, 300 and a score of 350, the third entry matches
        // and the result is "3rd". A score below all ten gives an empty string.
        String t_fout = "";
        int t_place = 0;
        m_n = 0;
        m_m = 0;
        while (m_m <= 9) {
            if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0) {
                m_n = m_m + 1;
            }
            m_m++;
        }
        t_place = m_n;
        if (t_place == 1) {
            t_fout = "1st!";
        } else if (t_place == 2) {
            t_fout = "2nd";
        } else if (t_place == 3) {
            t_fout = "3rd";
        } else if (t_place == 4) {
            t_fout = "4th";
        } else if (t_place == 5) {
            t_fout = "5th";
        } else if (t_place == 6) {
            t_fout = "6th";
        } else if (t_place == 7) {
            t_fout = "7th";
        } else if (t_place == 8) {
            t_fout = "8th";
        } else if (t_place == 9) {
            t_fout = "9th";
        } else if (t_place == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }

    /**
     * Draws the game-over overlay whenever m_Ending is above 0 and advances the ending timer.
     * While m_GameMode is 10, m_Ending rises by 1 per call. At 90 the mode becomes 2 and the timer
     * drops to 75, then falls by 2 per call back to 0 so the overlay fades out.
     */
    public final int p_GameOver() {
        float t_floaty = 0.0f;
        if (m_Ending > 0) {
            // The backdrop darkens with the timer but is capped: m_Ending 20 gives 0.5, and from
            // 28 upward it stays at 0.7.
            t_floaty = m_Ending / 40.0f;
            if (t_floaty > 0.7f) {
                t_floaty = 0.7f;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
            p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
            // Text and bars slide 12 pixels per step up to 45% of the screen height; on a 480-high
            // screen they stop at 216, reached at m_Ending 18.
            m_y = m_Ending * 12;
            if (m_y > bb_.g_jscrh * 0.45f) {
                m_y = (int) (bb_.g_jscrh * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, bb_.g_jscrh * 0.45f - 8.0f, m_y * 2, 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - m_y * 2, bb_.g_jscrh * 0.55f - 8.0f, m_y * 2 + 1, 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            p_Text(0.35f * bb_.g_jscrw, m_y, "GAME", 1.0f, 1.0f, 0);
            p_Text(0.65f * bb_.g_jscrw, bb_.g_jscrh - m_y, "OVER", 1.0f, 1.0f, 0);
            // Called only for its side effect on m_n, which decides whether the highscore box is
            // drawn.
            p_MyNth();
            if (m_n > 0) {
                p_SetSize(1.0f, -3717.0f);
                p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
                p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - m_y / 1.5f - 16.0f, bb_.g_jscrw * 0.3f, 32.0f);
                p_SetSize(2.0f, -3717.0f);
                p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
                p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f, 0);
            }
        }
        if (m_GameMode == 10) {
            m_Ending++;
            // Music is stopped once, at the moment the mode changes, and not on every later frame.
            if (m_Ending == 90) {
                m_GameMode = 2;
                m_Ending = 75;
                m_MusicPlayer.p_JM_Stop(1);
                if (bb_.g_HasMusic == 1) {
                    m_MusicPlayer.p_JM_Stop(1);
                }
                if (bb_.g_HasMusicStream == 1) {
                    p_StopTune();
                }
            }
        }
        if (m_GameMode < 10) {
            m_Ending -= 2;
            if (m_Ending < 0) {
                m_Ending = 0;
            }
        }
        return 0;
    }

    /**
     * Draws the credits screen with a transparency and fly-in driven by m_CreditsIn from 0 to 30.
     * It lays out a square tile grid with coloured borders, scrolls the lines of bb_.g_CreditText,
     * and draws four corner dials. A mouse press or one of three keys closes the screen by
     * clearing m_CreditsOn.
     */
    public final int p_CreditBox() {
        float t_gw = 0.0f;
        float t_gh = 0.0f;
        float t_cx = 0.0f;
        float t_cy = 0.0f;
        float t_gz = 0.0f;
        float t_dx = 0.0f;
        float t_dy = 0.0f;
        float t_fp = 0.0f;
        p_ResetDraw();
        m_credx = 9;
        m_credy = 9;
        t_gw = bb_.g_jscrw / 12.0f;
        t_gh = bb_.g_jscrh / 12.0f;
        // Both sizes take the larger of the two, so tiles are square. On 800x480 both become
        // 66.67, which gives m_credx 12, m_credy 7 (from 7.2), t_cx 0 and t_cy about 6.67.
        if (t_gh > t_gw) {
            t_gw = t_gh;
        }
        if (t_gw > t_gh) {
            t_gh = t_gw;
        }
        m_credx = (int) (bb_.g_jscrw / t_gw);
        m_credy = (int) (bb_.g_jscrh / t_gh);
        t_cx = bb_.g_jscrw / 2.0f - m_credx * t_gw * 0.5f;
        t_cy = bb_.g_jscrh / 2.0f - m_credy * t_gh * 0.5f;
        // m_p is the remaining fly-in distance; it is 30 when m_CreditsIn is 0 and 0 when the
        // screen is fully in.
        m_p = 30 - m_CreditsIn;
        p_Alpha(m_CreditsIn / 30.0f);
        // Tiles grow from nothing to full size over the first 20 steps of m_CreditsIn.
        t_gz = t_gw;
        if (m_CreditsIn < 20) {
            t_gz = t_gw * (m_CreditsIn / 20.0f);
        }
        // Tile grid that flies in from the edges while the credits open
        m_x = 0;
        while (m_x <= m_credx) {
            m_y = 0;
            while (m_y <= m_credy) {
                // The offset from the centre column is lowered by 1 when below 1, so no column
                // gets 0 and every tile moves. Its square sets how far it flies: with m_credx 12
                // and m_p 30, column 0 gives -7 and starts 30*-7*7 = -1470 pixels away.
                m_q = m_x - m_credx / 2;
                if (m_q < 1) {
                    m_q--;
                }
                t_dx = m_x * t_gw + m_p * m_q * bb_math.g_Abs(m_q) + t_cx;
                t_dx = t_dx - t_gz / 2.0f;
                m_q = m_y - m_credy / 2;
                if (m_q < 1) {
                    m_q--;
                }
                t_dy = m_y * t_gh + m_p * m_q * bb_math.g_Abs(m_q) + t_cy;
                t_dy = t_dy - t_gz / 2.0f;
                p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
                // Edge tiles get a black base, and inner tiles a white base with a grey face inset
                // by 2 pixels.
                if (m_x == 0 || m_y == 0 || m_x == m_credx || m_y == m_credy) {
                    p_SetCol(0.0f, 0.0f, 0.0f, -3717.0f);
                }
                p_Rect(t_dx, t_dy, 1.0f + t_gz, 1.0f + t_gz);
                if (m_x > 0 && m_y > 0 && m_x < m_credx && m_y < m_credy) {
                    p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
                    m_q = 2;
                    m_w = 2;
                    m_e = 4;
                    m_r = 4;
                    // On the second-to-last row, cells from column 4 to m_credx-3 are drawn 24
                    // pixels wider from 6 pixels to the left, so neighbouring faces overlap into
                    // one strip.
                    if (m_y == m_credy - 1) {
                        if (m_x > 3 && m_x < m_credx - 2) {
                            m_q = -6;
                            m_e = -24;
                        }
                        if (m_x == m_credx - 3) {
                            m_e = -4;
                        }
                    }
                    p_Rect(m_q + t_dx, m_w + t_dy, t_gz - m_e, t_gz - m_r);
                }
                if (m_x == 0 || m_y == 0 || m_x == m_credx || m_y == m_credy) {
                    p_SetCol(255.0f, 0.0f, 0.0f, -3717.0f);
                    // Each ramp is clamped to 0 to 255. With m_credx 12, m_b rises 51.2 per
                    // column, so column 1 gives 0 and column 6 already reaches 255, while m_d
                    // falls the opposite way.
                    m_b = (int) (512.0f / (m_credx - 2) * (m_x - 1));
                    if (m_b < 0) {
                        m_b = 0;
                    }
                    if (m_b > 255) {
                        m_b = 255;
                    }
                    m_d = (int) (512.0f - 512.0f / (m_credx - 2) * (m_x - 1));
                    if (m_d < 0) {
                        m_d = 0;
                    }
                    if (m_d > 255) {
                        m_d = 255;
                    }
                    m_c = (int) (512.0f / (m_credy - 2) * (m_y - 1));
                    if (m_c < 0) {
                        m_c = 0;
                    }
                    if (m_c > 255) {
                        m_c = 255;
                    }
                    m_e = (int) (512.0f - 512.0f / (m_credy - 2) * (m_y - 1));
                    if (m_e < 0) {
                        m_e = 0;
                    }
                    if (m_e > 255) {
                        m_e = 255;
                    }
                    m_f = (int) (255.0f / (m_credx - 2) * (m_x - 1));
                    if (m_f < 0) {
                        m_f = 0;
                    }
                    if (m_f > 255) {
                        m_f = 255;
                    }
                    if (m_y == 0) {
                        p_SetCol(m_b, m_d, 0.0f, -3717.0f);
                    }
                    if (m_x == 0) {
                        p_SetCol(0.0f, m_e, m_c, -3717.0f);
                    }
                    if (m_x == m_credx) {
                        p_SetCol(m_e, 0.0f, m_c, -3717.0f);
                    }
                    if (m_y == m_credy) {
                        p_SetCol(m_f, m_f, m_f, -3717.0f);
                    }
                    // Edge faces are inset 8 pixels on the inner axis only; along the outer edge
                    // they run flush, and corner cells get no face because m_c is 0 there.
                    m_q = 8;
                    m_w = 8;
                    m_e = 16;
                    m_r = 16;
                    if (m_x == 0 || m_x == m_credx) {
                        m_q = 0;
                        m_e = 0;
                    }
                    if (m_y == 0 || m_y == m_credy) {
                        m_w = 0;
                        m_r = 0;
                    }
                    m_c = 1;
                    if (m_x == 0 && m_y == 0 || m_x == m_credx && m_y == 0) {
                        m_c = 0;
                    }
                    if (m_x == 0 && m_y == m_credy || m_x == m_credx && m_y == m_credy) {
                        m_c = 0;
                    }
                    if (m_c == 1) {
                        p_Rect(m_q + t_dx, m_w + t_dy, t_gz - m_e, t_gz - m_r);
                    }
                }
                m_y++;
            }
            m_x++;
        }
        m_z = m_credx;
        if (m_Orientation == 0) {
            m_z = m_credy;
        }
        p_Alpha(m_CreditsIn / 30.0f);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f - m_p * 24, 0.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        // The text drifts up 0.3 pixels per frame, or 1.8 while key 8 or 0 is held. Each 16-pixel
        // wrap moves m_credscrB on one line, so the scroll never jumps.
        m_credscrA -= 0.3f;
        if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(0, 1) != 0) {
            m_credscrA -= 1.5f;
        }
        if (m_credscrA < -16.0f) {
            m_credscrA += 16.0f;
            m_credscrB++;
        }
        m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
        m_n = -3;
        while (m_n <= 4) {
            // Opacity fades with distance from the middle row. With m_credscrA at -8, row 0 gives
            // 0.2-0.3, clamped to 0, so it is fully visible; row 4 gives 1.4-0.3, clamped to 1, so
            // it is invisible.
            t_fp = bb_math.g_Abs2((m_n * 16 + m_credscrA) / 40.0f) - 0.3f;
            if (t_fp < 0.0f) {
                t_fp = 0.0f;
            }
            if (t_fp > 1.0f) {
                t_fp = 1.0f;
            }
            p_Alpha(1.0f - t_fp);
            // The modulo result is moved into the range 0 to m_t-1 when the row index is negative.
            m_m = (m_n + m_credscrB) % m_t;
            if (m_m < 0) {
                m_m = m_t + m_m;
            }
            float textX = bb_.g_jscrw / 2.0f + 24.0f;
            float textY = bb_.g_jscrh / 2.0f - m_p * 24 + m_n * 16;
            p_Text(textX, m_credscrA + textY, bb_.g_CreditText[m_m], 0.8f, 0.8f, 0);
            m_n++;
        }
        p_Alpha(m_CreditsIn / 30.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(0.4f, -3717.0f);
        t_dy = (m_credy - 1) * t_gh + m_p * 4 + t_cy;
        p_DrawImg(98, bb_.g_jscrw / 2.0f, t_dy, 0.0f);
        p_ResetDraw();
        p_Alpha(m_CreditsIn / 30.0f);
        t_dx = 1.5f * t_gw + t_cx - m_p * 6;
        t_dy = 1.5f * t_gh + t_cy - m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        // The top-left dial shows device width, height and m_fpsua; the top-right dial shows
        // bb_.g_jscrw, bb_.g_jscrh and m_fpsra.
        p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor((float) bb_app.g_DeviceWidth())), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor((float) bb_app.g_DeviceHeight())), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((float) m_fpsua)), 0.8f, 0.8f, 0);
        t_dx = (m_credx - 1.5f) * t_gw + t_cx + m_p * 6;
        t_dy = 1.5f * t_gh + t_cy - m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor(bb_.g_jscrw)), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor(bb_.g_jscrh)), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((float) m_fpsra)), 0.8f, 0.8f, 0);
        t_dx = 1.5f * t_gw + t_cx - m_p * 6;
        t_dy = (m_credy - 1.5f) * t_gh + t_cy + m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(1.0f, -3717.0f);
        p_DrawImg(95, t_dx, t_dy, 12.0f);
        t_dx = (m_credx - 1.5f) * t_gw + t_cx + m_p * 6;
        t_dy = (m_credy - 1.5f) * t_gh + t_cy + m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(0.3f, -3717.0f);
        p_DrawImg(93, t_dx, t_dy, 0.0f);
        // m_mdis and m_kdis are set on exit so the same press is not acted on again while they
        // stay 1.
        if (m_mdAll > 0 && m_mdis == 0) {
            m_mdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_kdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0)) {
            m_kdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        return 0;
    }

    // Badge text as "name|description"; empty for unknown badges.
    public final String p_BadgeID(int t_fn) {
        // Only badge 0 is defined; every other ID gives an empty string.
        return t_fn == 0 ? "Test Badge|This is a Test Badge which has no purpose." : "";
    }

    /*
     * Draws and runs this game's options and badge-list overlays and loads its assets in steps.
     * p_Loader is called repeatedly and loads one image, font or sound per call while m_J_Loader
     * counts from 1 to 18. p_OptionBox and p_BadgesBox are drawn once per frame: they read the touch
     * arrays, the mouse fields and p_PlayKeyAll, and keep their scroll, selection and lockout state in
     * fields between frames. p_Touch draws a row's background and also reports whether any of the ten
     * touch points lies inside it.
     */
    // Badge Name Search <-> <BadgeID - Name|BadgeID - Detail by ID
    public final String p_BadgeName(int t_fn) {
        // Takes the text before the first "|" in the badge's ID string.
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }


    // Badge Detail Search <-> <BadgeID - Name|BadgeID - Detail by ID

    public final String p_BadgeDetail(int t_fn) {
        // Needs p_BadgeID to contain a "|"; returns the text between the first and second "|".
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }

    // Badges List - Box Size, View Scroll

    public final int p_BadgesBox() {
        p_ResetDraw();
        p_SetCol(255.0F, 125.0F, 0.0F, 0.8F);
        // Outer panel spans 10%–90% of the width; the inner panel drawn next spans 12%–88%,
        // leaving a 2% border on each side.
        p_Rect(bb_.g_jscrw * 0.1F, -1.0F, bb_.g_jscrw * 0.8F, bb_.g_jscrh + 2.0F);
        p_SetCol(100.0F, 0.0F, 0.0F, 0.8F);
        p_Rect(bb_.g_jscrw * 0.12F, -1.0F, bb_.g_jscrw * 0.76F, bb_.g_jscrh + 2.0F);
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);

        // Badges Scrolling - View Aim
        m_y = (int) m_BadgesScr;

        // Clear Zoomed BadgeID (does not unlock it)
        m_q = -1;

        // iCade
        if (p_PlayKeyAll(8, 1) != 0) {
            m_BadgesAimScr -= 16.0F;
        }
        if (p_PlayKeyAll(0, 1) != 0) {
            m_BadgesAimScr += 16.0F;
        }

        // Scroll - Limiting
        if (m_BadgesAimScr > 0.0F) {
            m_BadgesAimScr = 0.0F;
        }

        // Drag
        if (m_md > 0 && m_mx > bb_.g_jscrw * 0.12F) {
            // Drag distance is m_mwy minus m_my, scaled by 1.5. Touches left of the inner panel's
            // edge are ignored.
            m_d = m_mwy - m_my;
            m_BadgesAimScr -= m_d * 1.5F;
        }

        // Badges Scrolling - Easing
        m_BadgesScr -= (m_BadgesScr - m_BadgesAimScr) / 6.0F;
        if (bb_math.g_Abs2(m_BadgesScr - m_BadgesAimScr) < 6.0F) {
            m_BadgesScr = m_BadgesAimScr;
        }

        for (m_b = 0; m_b <= -1; m_b++) {
            // On-Screen Only
            if (m_y > -72 && m_y < bb_.g_jscrh + 72.0F) {
                p_SetSize(2.0F, -3717.0F);

                // Draw Badge Name
                p_Alpha(0.5F);
                if (m_Badge[m_b]) {
                    p_Alpha(1.0F);
                }
                p_Text(0.18F * bb_.g_jscrw, m_y + 16, p_BadgeName(m_b), 0.0F, 0.0F, 0);

                // Unlocked badges get a zoom button
                if (m_Badge[m_b]) {

                    // Show Zoom'd Badge
                    p_SetSize(1.0F, -3717.0F);
                    if (p_Button(80, bb_.g_jscrw * 0.8F, m_y + 32, m_b) != 0) {
                        m_q = m_b;
                    }
                }
            }

            m_y += 72;
        }

        // Zoom In
        if (m_q > -1) {
            p_SetCol(0.0F, 40.0F, 80.0F, 0.7F);
            p_Rect(-1.0F, bb_.g_jscrh * 0.5F - 120.0F, bb_.g_jscrw + 2.0F, 320.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(3.0F, -3717.0F);
            p_DrawImg(80, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F, m_q);
            p_SetSize(1.5F, -3717.0F);
            p_Text(0.15F * bb_.g_jscrw, 120.0F + bb_.g_jscrh * 0.5F, p_BadgeDetail(m_q), 0.0F, 0.0F, 0);
        }

        return 0;
    }

    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        // Draws the row background in the colour set by the caller, which is why each row sets its
        // colour before calling this.
        p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn++) {
            // The hit area is grown by 6 px above and left and by 12 px past the right and bottom.
            // For a row at x 84 and width 200, touches with x between 78 and 296 count.
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - 6.0F && m_ty[t_fn] > t_fy - 6.0F && m_tx[t_fn] < t_fx + t_fw + 12.0F && m_ty[t_fn] < t_fy + t_fh + 12.0F) {
                t_fo = 1;

            }

        }

        return t_fo;
    }

    // Options Screen Box

    public final int p_OptionBox() {
        p_ResetDraw();

        // Overscan boundary indicator
        if (bb_.g_isOuya == 1) {
            p_Rect(0.0F, 0.0F, 16.0F, 8.0F);
            p_Rect(0.0F, 0.0F, 8.0F, 16.0F);
            p_Rect(0.0F, bb_.g_jscrh - 8.0F, 16.0F, 8.0F);
            p_Rect(0.0F, bb_.g_jscrh - 16.0F, 8.0F, 16.0F);
            p_Rect(bb_.g_jscrw - 16.0F, 0.0F, 16.0F, 8.0F);
            p_Rect(bb_.g_jscrw - 8.0F, 0.0F, 8.0F, 16.0F);
            p_Rect(bb_.g_jscrw - 16.0F, bb_.g_jscrh - 8.0F, 16.0F, 8.0F);
            p_Rect(bb_.g_jscrw - 8.0F, bb_.g_jscrh - 16.0F, 8.0F, 16.0F);
        }

        // Lockout buttons until menu in
        m_kdis = 1;
        m_mdis = 1;
        // While the panel is still sliding in, every row is kept disarmed.
        if (m_OptionsIn != 30) {
            m_Okdis = 1;
            m_Omdis = 1;
        }

        p_SetCol(150.0F, 75.0F, 0.0F, 0.85F);
        // The panel drops by 24 px for each step short of 30; with m_OptionsIn at 20 its top is at
        // y 240.
        p_Rect(50.0F, (30 - m_OptionsIn) * 24, bb_.g_jscrw - 100.0F, bb_.g_jscrh);
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);

        // Close Box
        m_CogSpin += 0.2F;
        p_SetSize(1.5F, -3717.0F);
        if (m_OptionsSelect == 0) {
            p_SetSize(2.0F, -3717.0F);
        }
        // The close cog slides in from the left at 12 px per step, in time with the panel.
        m_x = 100 - (30 - m_OptionsIn) * 12;
        m_y = 60;
        // Three image frames (8, 9, 10) at one spot turn at -0.66, 0.33 and 1 times the spin, and
        // only the last one is the button.
        p_SetRot(0.0F - m_CogSpin * 0.66F);
        p_DrawImg(95, m_x, m_y, 8.0F);
        p_SetRot(m_CogSpin * 0.33F);
        p_DrawImg(95, m_x, m_y, 9.0F);
        m_s = 10;
        p_SetRot(m_CogSpin);
        m_a = p_Button(95, m_x, m_y, m_s);

        // iCade
        if (p_PlayKeyAll(99, 1) != 0) {
            m_a = 1;
        }
        if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0F, -3717.0F);
        p_Text(m_x + 76, m_y, "<[BACK]", 0.0F, 1.0F, 0);

        // Overscan
        if (bb_.g_isOuya == 1) {
            m_y = 92 - (30 - m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0F, -3717.0F);
            p_Text(0.6F * bb_.g_jscrw, m_y, "L1 <      Overscan      > R1", 1.0F, 1.0F, 0);

            // Overscan Slider
            p_SetCol(0.0F, 128.0F, 255.0F, 0.5F);
            p_SetSize(1.0F, -3717.0F);
            p_Rect(0.6F * bb_.g_jscrw - 128.0F, m_y - 5, 256.0F, 9.0F);
            p_SetCol(255.0F, 255.0F, 0.0F, 0.75F);
            // The knob's offset is m_Set[14] × 2.67 - 132, so values 1..96 move it across most of
            // the 256 px track (about -129 to 124).
            p_Rect(0.6F * bb_.g_jscrw - 132.0F + m_Set[14] * 2.67F, m_y - 8, 8.0F, 16.0F);
            if (p_MouseIn_Centered(0.6F * bb_.g_jscrw, m_y - 8, 256.0F, 16.0F) != 0 && m_mdis == 0) {
                m_mdis = 1;
                p_PlaySFX(98, 1.0F, 1.0F, 0.0F);
                if (bb_.g_overscan > 1.0F) {
                    m_Set[14] = 1;
                }
                if (bb_.g_overscan < 32.0F) {
                    m_Set[14] = 96;
                }
            }

            // Keys 14 and 15 step overscan by 16. The result is clamped to 1..96 and copied to the
            // global overscan.
            if (p_PlayKeyAll(14, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] - 16;
                m_Okdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] + 16;
                m_Okdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            bb_.g_overscan = m_Set[14];
        }


        // Sound Menu

        m_o = 1;
        m_x = 100;
        m_y = (30 - m_OptionsIn) * 24 + 130;
        p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
        if (m_OptionsSelect == m_o) {
            p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
        }
        m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0F);
        if (m_a == 1) {
            m_OptionsSelect = m_o;
        }

        // Button
        if (m_OptionsSelect == m_o) {
            // Any of keys 10–15 activates the highlighted row, just as a touch does.
            if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                m_a = 1;
            }
        }

        // General Option (Switch (On/Off/...))
        p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
        p_SetSize(2.0F, -3717.0F);
        // Without music, sound is a two-state setting; with music it has four. Values out of range
        // fall back to 0 (Off).
        if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {
            if (m_Set[5] == 0) {
                p_Text(m_x, m_y, "Sound : Off", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 1) {
                p_Text(m_x, m_y, "Sound : On", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] < 0 || m_Set[5] > 1) {
                m_Set[5] = 0;
            }
        }
        if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
            if (m_Set[5] == 0) {
                p_Text(m_x, m_y, "Sound : Off", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 1) {
                p_Text(m_x, m_y, "Sound : SFX + Music", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 2) {
                p_Text(m_x, m_y, "Sound : SFX", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] == 3) {
                p_Text(m_x, m_y, "Sound : Music", 0.0F, 0.0F, 0);
            }
            if (m_Set[5] < 0 || m_Set[5] > 3) {
                m_Set[5] = 0;
            }
        }

        // Change sound mode
        if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {

            // Cycle
            if (bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1) {
                // Cycles Off → SFX + Music → SFX → Music → Off. Modes 0 and 2 stop the tune; modes
                // 1 and 3 start it only when m_GameMode is above 9.
                m_Set[5] = (m_Set[5] + 1) % 4;
                if (m_Set[5] == 2 || m_Set[5] == 0) {
                    p_StopTune();
                }
                if (m_Set[5] == 1 || m_Set[5] == 3) {
                    if (m_GameMode > 9) {
                        p_PlayTune("yardstick", 1);
                    }
                }
            }

            if (bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0) {

                // Toggle
                m_Set[5] = 1 - m_Set[5];
                if (m_Set[5] < 0 || m_Set[5] > 1) {
                    m_Set[5] = 0;
                }
            }

            m_Okdis = 1;
            m_Omdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }


        // Other Options
        if (bb_.g_isOuya == 0) {
            m_o = m_o + 1;
            m_x = 100;
            m_y = m_y + 40;
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), bb_.g_jscrw - (m_x - 16) * 2, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            // General Option (Switch (On/Off/...))
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            if (bb_.g_iCadeControls == 0) {
                p_Text(m_x, m_y, "iCade : Off", 0.0F, 0.0F, 0);
            }
            if (bb_.g_iCadeControls == 1) {
                p_Text(m_x, m_y, "iCade : On", 0.0F, 0.0F, 0);
            }

            // iCade
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {

                // Toggle
                bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
                // After switching the control mode, all 20 entries of m_but are zeroed.
                p_iCade(bb_.g_iCadeControls);
                m_Okdis = 1;
                m_Omdis = 1;
                p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
                m_n = 0;
                while (m_n <= 19) {
                    m_but[m_n] = 0;
                    m_n += 1;
                }
            }
        }


        // In-Game Items

        if (m_Paused == 0) {
            m_o = m_o + 1;
            m_x = 100;
            m_y = m_y + 50;
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), 180.0F, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            p_Text(m_x, m_y, "Credits", 0.0F, 0.0F, 0);
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
                // Closes options and opens credits. Both lockouts are left clear, so the credits
                // screen sees no lock.
                m_CreditsOn = 1;
                m_Okdis = 0;
                m_Omdis = 0;
                m_OptionsOn = 0;
            }
        }


        // OUYA - Quit Game
        if (m_Paused == 0 && bb_.g_isOuya == 1) {
            m_o = m_o + 1;
            m_x = (int) (bb_.g_jscrw - 264.0F);
            // Quit sits at the right side of the screen, and it moves down a row only when
            // m_Orientation is 0.
            if (m_Orientation == 0) {
                m_y = m_y + 40;
            }
            p_SetCol(0.0F, 0.0F, 160.0F, 0.5F);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0F, 180.0F, 255.0F, 0.5F);
            }
            m_a = p_Touch((float) (m_x - 16), (float) (m_y - 2), 180.0F, 24.0F);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }

            // Button
            if (m_OptionsSelect == m_o) {
                if (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0) {
                    m_a = 1;
                }
            }

            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_SetSize(2.0F, -3717.0F);
            p_Text(m_x, m_y, "Quit Game", 0.0F, 0.0F, 0);
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
                bb_std_lang.error("");
            }
        }

        // Close
        if (m_Okdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0) && m_OptionsSelect == 0) {
            m_Okdis = 1;
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
            p_Save();
        }

        // Menu Selection (iCade (up))
        if (m_Okdis == 0 && (p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && m_OptionsSelect > 0) {
            m_OptionsSelect--;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }

        // iCade (down)
        if (m_Okdis == 0 && (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_OptionsSelect < m_o) {
            m_OptionsSelect++;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0F, 1.0F, 0.0F);
        }

        // Re-Arm Buttons
        if (m_mdAll == 0) {
            m_Omdis = 0;
        }
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_Okdis = 0;
        }

        // Reset draw state
        p_ResetDraw();

        return 0;
    }

    public final int p_LoadSFX(int t_fs) {
        // Pads the slot to three digits: 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav". Slots
        // from 100 on are used as they are. m_sfx holds slots 0..99.
        if (t_fs < 10) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 9 && t_fs < 100) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 99) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
        }
        return 0;
    }

    public final int p_Loader() {

        // Pick the retina scale from the device size
        m_J_Retina = 1;
        m_J_RetinaD = 1.0F;
        // Worked again on every call. A 1024×768 device gives 2 and 0.5; anything over 1230 in
        // either dimension gives 4 and 0.25.
        if (bb_app.g_DeviceWidth() > 630 || bb_app.g_DeviceHeight() > 630) {
            m_J_Retina = 2;
            m_J_RetinaD = 0.5F;
        }
        if (bb_app.g_DeviceWidth() > 1230 || bb_app.g_DeviceHeight() > 1230) {
            m_J_Retina = 4;
            m_J_RetinaD = 0.25F;
        }

        int loaderStep = m_J_Loader;
        // Only one asset is loaded per call, so the loading work is spread over many frames.
        if (loaderStep == 1) {

            // Example Menu Icons
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);

            // Logo/Title Jingle
            p_LoadSFX(96);
        } else if (loaderStep == 2) {

            // Common Button
            p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
        } else if (loaderStep == 3) {
            p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
        } else if (loaderStep == 4) {
            p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
            // Sound 96 was loaded at step 1, so it is ready by the time this step plays it.
            if (m_FirstLoad_Jingle == 0) {
                p_PlaySFX(96, 1.0F, 1.0F, 0.0F);
                m_FirstLoad_Jingle = 1;
            }
        } else if (loaderStep == 5) {
            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
        } else if (loaderStep == 6) {

            // Font
            p_LoadFont(90, "fonts/shadow_editundo", 7, 10);
        } else if (loaderStep == 7) {
            p_LoadSFX(1);
        } else if (loaderStep == 8) {
            p_LoadSFX(95);
        } else if (loaderStep == 9) {
            p_LoadSFX(98);
        } else if (loaderStep == 10) {
            p_LoadSFX(99);
        } else if (loaderStep == 11) {

            // Menu
            p_LoadImg(99, "menu", 256, 256, 4, 1);
        } else if (loaderStep == 12) {
            p_LoadImg(98, "logo", 256, 128, 1, 1);
        } else if (loaderStep == 13) {
            p_LoadImg(96, "parts", 8, 8, 256, 1);
        } else if (loaderStep == 14) {

            // Badges
            p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
        } else if (loaderStep == 15) {

            // Game
            p_LoadImg(1, "gfx", 32, 32, 64, 1);
        } else if (loaderStep == 16) {
            p_LoadImg(2, "tube", 8, 256, 32, 1);
        } else if (loaderStep == 17) {

            // SFX
            p_LoadSFX(2);
        } else if (loaderStep == 18) {
            p_LoadSFX(3);
        } else {
            // Any step outside 1..18 ends loading. After step 18 the counter reaches 19, and the
            // next call sets it to 0.
            m_J_Loader = 0;
        }


        // Increment
        if (m_J_Loader > 0) {
            m_J_Loader = m_J_Loader + 1;
        }

        // Wait_Start All
        p_WaitStart(1);
        return 0;
    }


	/*
	 * Runs the per-frame update for the app: it reads keyboard, mouse, touch, joystick and
	 * accelerometer input into the shared fields and arrays, then dispatches on m_GameMode to the
	 * menu, loading, game or wait screens. After that it draws the sliding overlay panels, the
	 * on-screen d-pad and the tilt indicator, and finally the badge notifications, so these end up on
	 * top. Pointer coordinates are refreshed before the mode dispatch, so screens always see this
	 * frame's positions. Button entries set to 1 by the on-screen controls are read during the next
	 * frame's dispatch and cleared right after it.
	 */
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
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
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
		m_md=bb_input.g_MouseDown(0);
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
				m_a=bb_input.g_GetChar();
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
