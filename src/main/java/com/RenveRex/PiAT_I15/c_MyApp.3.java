/*
 * Draws bitmap-font text along a rotated baseline and builds padded number strings. p_Text reads
 * the shared font index, scale and rotation fields and the per-font sizes in m_imgd. It first
 * measures the text width, then shifts the start point by the centering factors, then places
 * glyphs one by one through p_DrawImg. p_SetRot sets the rotation that p_Text uses.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	/**
	 * Three ints per font: slot font*3 is the glyph advance and slot font*3+1 is the line height.
	 */
	int[] m_imgd = new int[300];
	int m_J_Font=0;
	int m_n=0;
	int m_KeyPadMouse=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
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
			t_fv=(int)(t_orgTxt.charAt(t_fn)-32);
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
			t_fv=(int)(t_orgTxt.charAt(t_fn)-32);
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
					posx=t_fsx + (float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*(float)(t_fl));
					posx+=(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
					posy=t_fsy - (float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*(float)(t_fl));
				}
			}
			// Only codes 1 to 127 are drawn, so a space (0) advances without drawing.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont,posx,posy,t_fv);
			}
			if(t_fv>-32){
				posx+=(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				posy-=(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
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
}
