/*
 * Stand-in for the Monkey engine's runtime (the host's part): main opens a window that shows the
 * game, feeds its keys and mouse to bb_input and steps the app at its update rate; startHeadless
 * and step do the same with no window, for the tests.
 */
package com.RenveRex.PiAT_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class MonkeyGame{
	static c_App app;
	static int width=800;
	static int height=480;
	static int updateRate=60;
	static long startMillis=System.currentTimeMillis();
	static BufferedImage screen;
	static Graphics2D canvas;
	/**
	 * -1 while the app runs; the exit code once Error has ended it.
	 */
	static int exitCode=-1;

	/**
	 * Starts the registered app (bb_.bbMain() registers it) on a screen of the given size.
	 */
	static void startHeadless(int t_width,int t_height){
		width=t_width;
		height=t_height;
		updateRate=60;
		exitCode=-1;
		startMillis=System.currentTimeMillis();
		bb_input.p_Reset();
		bb_audio.p_Reset();
		p_Run(() -> app.p_OnCreate());
	}
	/**
	 * One frame: OnUpdate, then OnRender into an offscreen image of the current size, then the
	 * key and mouse hits are cleared.
	 */
	static void step(){
		if(exitCode<0){
			p_Run(() -> app.p_OnUpdate());
		}
		if(exitCode<0){
			if(screen==null || screen.getWidth()!=width || screen.getHeight()!=height){
				if(canvas!=null){
					canvas.dispose();
				}
				screen=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
				canvas=screen.createGraphics();
				canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			}
			p_Run(() -> app.p_OnRender());
		}
		bb_input.p_ClearHits();
	}
	/**
	 * Runs one call into the app. Monkey's Error ends the app: an empty message quits, after
	 * OnSuspend as on a phone, with 0; any other message is printed and gives 1.
	 */
	static void p_Run(Runnable t_call){
		try{
			t_call.run();
		}catch(bb_std_lang.MonkeyError t_e){
			if(t_e.getMessage().isEmpty()){
				app.p_OnSuspend();
				exitCode=0;
			}else{
				bb_std_lang.print("Monkey Runtime Error : "+t_e.getMessage());
				exitCode=1;
			}
		}
	}
	static int p_KeyCode(KeyEvent t_e){
		int t_key=t_e.getKeyCode();
		if(t_key==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_key==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_key<512 ? t_key : 0;
	}
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(() -> {
			JFrame t_frame=new JFrame("PiAT_I15");
			JPanel t_panel=new JPanel(){
				@Override protected void paintComponent(Graphics t_g){
					super.paintComponent(t_g);
					t_g.drawImage(screen,0,0,null);
				}
			};
			t_panel.setPreferredSize(new Dimension(width,height));
			t_panel.setFocusable(true);
			t_frame.add(t_panel);
			t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			t_frame.pack();
			t_frame.setLocationRelativeTo(null);
			t_panel.addKeyListener(new KeyAdapter(){
				@Override public void keyPressed(KeyEvent t_e){
					bb_input.p_Key(p_KeyCode(t_e),true);
				}
				@Override public void keyReleased(KeyEvent t_e){
					bb_input.p_Key(p_KeyCode(t_e),false);
				}
				@Override public void keyTyped(KeyEvent t_e){
					bb_input.p_Char(t_e.getKeyChar());
				}
			});
			MouseAdapter t_mouse=new MouseAdapter(){
				@Override public void mousePressed(MouseEvent t_e){
					if(SwingUtilities.isLeftMouseButton(t_e)){
						bb_input.p_Touch(0,t_e.getX(),t_e.getY(),true);
					}
				}
				@Override public void mouseReleased(MouseEvent t_e){
					if(SwingUtilities.isLeftMouseButton(t_e)){
						bb_input.p_Touch(0,t_e.getX(),t_e.getY(),false);
					}
				}
				@Override public void mouseMoved(MouseEvent t_e){
					bb_input.p_Touch(0,t_e.getX(),t_e.getY(),bb_input.touchDown[0]!=0);
				}
				@Override public void mouseDragged(MouseEvent t_e){
					mouseMoved(t_e);
				}
			};
			t_panel.addMouseListener(t_mouse);
			t_panel.addMouseMotionListener(t_mouse);
			t_frame.addWindowListener(new WindowAdapter(){
				@Override public void windowIconified(WindowEvent t_e){
					p_Run(() -> app.p_OnSuspend());
				}
				@Override public void windowDeiconified(WindowEvent t_e){
					p_Run(() -> app.p_OnResume());
				}
				@Override public void windowClosing(WindowEvent t_e){
					bb_input.p_Key(432,true);
					bb_input.p_Key(432,false);
				}
			});
			bb_.bbMain();
			startHeadless(t_panel.getWidth(),t_panel.getHeight());
			t_frame.setVisible(true);
			t_panel.requestFocusInWindow();
			Timer t_timer=new Timer(1000/updateRate,null);
			t_timer.addActionListener(t_e -> {
				width=Math.max(1,t_panel.getWidth());
				height=Math.max(1,t_panel.getHeight());
				step();
				if(exitCode>=0){
					System.exit(exitCode);
				}
				t_panel.repaint();
				t_timer.setDelay(1000/updateRate);
			});
			t_timer.start();
		});
	}
}
