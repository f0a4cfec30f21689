/*
 * Stand-in for Monkey's language runtime: the string helpers, print and Error that c_MyApp calls.
 */
package com.RenveRex.PiAT_I15;

import java.util.ArrayList;

class bb_std_lang{
	public static final double D2R=Math.PI/180.0;
	/**
	 * Monkey's Error: thrown here and caught by MonkeyGame, which ends the app.
	 */
	static class MonkeyError extends RuntimeException{
		MonkeyError(String t_message){
			super(t_message);
		}
	}
	public static String[] split(String t_s,String t_separator){
		ArrayList<String> t_parts=new ArrayList<String>();
		int t_from=0;
		int t_at=t_s.indexOf(t_separator);
		while(t_at>=0){
			t_parts.add(t_s.substring(t_from,t_at));
			t_from=t_at+t_separator.length();
			t_at=t_s.indexOf(t_separator,t_from);
		}
		t_parts.add(t_s.substring(t_from));
		return t_parts.toArray(new String[0]);
	}
	public static int length(String[] t_array){
		return t_array.length;
	}
	public static int print(String t_s){
		System.out.println(t_s);
		return 0;
	}
	public static int error(String t_message){
		throw new MonkeyError(t_message);
	}
	public static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
}
