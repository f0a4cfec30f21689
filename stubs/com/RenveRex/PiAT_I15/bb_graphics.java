/*
 * Stand-in for the Monkey engine's graphics module (mojo): loads images from data/ on the
 * classpath and draws with Java2D into the runtime's offscreen image, in the current colour and
 * alpha.
 */
package com.RenveRex.PiAT_I15;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Keeps colour and alpha as shared static state that SetColor and SetAlpha set and each draw call
 * reads through p_Canvas, clamped to 0-255 and 0-1. Images are tinted per draw by scaling their
 * pixels, and rotated, scaled and mid-handled through a saved and restored transform.
 */
class bb_graphics{
	static float colorR=255.0f;
	static float colorG=255.0f;
	static float colorB=255.0f;
	static float alpha=1.0f;
	static Graphics2D p_Canvas(){
		Graphics2D t_g=MonkeyGame.canvas;
		t_g.setColor(new Color(p_Clamp(colorR)/255.0f,p_Clamp(colorG)/255.0f,p_Clamp(colorB)/255.0f,Math.max(0.0f,Math.min(1.0f,alpha))));
		return t_g;
	}
	static float p_Clamp(float t_c){
		return Math.max(0.0f,Math.min(255.0f,t_c));
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			BufferedImage t_read=ImageIO.read(t_in);
			BufferedImage t_sheet=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics2D t_g=t_sheet.createGraphics();
			t_g.drawImage(t_read,0,0,null);
			t_g.dispose();
			return new c_Image(t_sheet,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		colorR=t_r;
		colorG=t_g;
		colorB=t_b;
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		alpha=t_a;
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		p_Canvas().fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_rx,float t_ry){
		p_Canvas().fill(new Ellipse2D.Float(t_x-t_rx,t_y-t_ry,t_rx*2.0f,t_ry*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		p_Canvas().draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	public static int g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rotation,float t_sx,float t_sy,int t_frame){
		Graphics2D t_g=p_Canvas();
		float[] t_tint={p_Clamp(colorR)/255.0f,p_Clamp(colorG)/255.0f,p_Clamp(colorB)/255.0f,Math.max(0.0f,Math.min(1.0f,alpha))};
		BufferedImage t_frameImg=t_img.p_Frame(t_frame);
		if(t_tint[0]*t_tint[1]*t_tint[2]*t_tint[3]<1.0f){
			t_frameImg=new RescaleOp(t_tint,new float[4],null).filter(t_frameImg,null);
		}
		AffineTransform t_saved=t_g.getTransform();
		t_g.translate(t_x,t_y);
		t_g.rotate(-Math.toRadians(t_rotation));
		t_g.scale(t_sx,t_sy);
		if((t_img.m_flags&1)!=0){
			t_g.translate(-t_img.m_width/2.0,-t_img.m_height/2.0);
		}
		t_g.setComposite(AlphaComposite.SrcOver);
		t_g.drawImage(t_frameImg,0,0,null);
		t_g.setTransform(t_saved);
		return 0;
	}
}
