/*
 * Runs a scrolling tube game's per-frame work: a start screen, input reading, generating the tube
 * ahead, and particle and star effects. WaitStart draws the start screen and, once a click lands
 * in the middle half of the screen, switches m_GameMode to 1 and calls p_Reload. AnalogueControl
 * combines a touch drag, gamepad stick and keys into m_ControlX/m_ControlY, each clamped to -1..1.
 * AddTube shifts m_grid one 10-float row per call and writes a new slice into row 100. m_Part and
 * m_Star hold one 10-float record per object, and m_n, m_y and m_a are scratch fields that several
 * methods reuse.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    int m_n=0;
    int m_a=0;
    int m_J_MusicPlaying=0;
    int m_mx=0;
    int m_my=0;
    int m_mdAll=0;
    int m_mdAll2=0;
    int m_mdis=0;
    /**
     * Colour components filled in by p_Ink, each already scaled and clamped to 0..255.
     */
    float m_J_R=0.0f;
    float m_J_G=0.0f;
    float m_J_B=0.0f;
    int m_y=0;
    int m_u=0;
    /**
     * Angle in degrees for the start-screen dot ring, advanced 16 per WaitStart call.
     */
    int m_wr=0;
    float m_scrx=0.0f;
    float m_scry=0.0f;
    float m_ControlX=0.0f;
    float m_ControlY=0.0f;
    /**
     * Anchor point of the touch stick; m_mcx of -1 means no anchor, so the next press sets one.
     */
    int m_mcx=0;
    int m_mcy=0;
    /**
     * Key-driven axes that ramp while a key is held and decay after release, kept in -1..1 between
     * frames.
     */
    float m_ControlY2=0.0f;
    float m_ControlX2=0.0f;
    int m_GamePos=0;
    int m_GameSeed=0;
    int m_iGap=0;
    /**
     * Tube history as rows of 10 floats; AddTube moves every row down one step, so row 100 (slots
     * 1000..1009) is the newest slice and row 0 the oldest.
     */
    float[] m_grid=new float[5120];
    int m_tubecol=0;
    float m_tubespeed=0.0f;
    float m_tubespeedAim=0.0f;
    float m_tubegrow=0.0f;
    float m_tubegrowAim=0.0f;
    float m_tubehigh=0.0f;
    float m_tubewide=0.0f;
    int m_iCount=0;
    int m_iPos=0;
    int m_iWallGap=0;
    int m_iWallGapL=0;
    int m_MostParticles=250;
    /**
     * Particle pool of 10-float records: type (0 = free), x, y, x velocity, y velocity, rotation,
     * spin, life/alpha, ink index and a random value.
     */
    float[] m_Part=new float[5100];
    int m_MostStars=100;
    /**
     * Star records: the random value passed to DrawImg, x, y, depth (used as both parallax factor
     * and alpha), and spin in slots 5 and 6.
     */
    float[] m_Star=new float[5100];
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
        for(int t_jdx=0;t_jdx<=this.m_MostParticles;t_jdx=t_jdx+1){
            t_ID2=t_jdx*10;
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
}
