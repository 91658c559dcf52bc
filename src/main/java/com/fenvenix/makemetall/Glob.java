/*
 * Static values shared between screens: the working photo bitmap, plus ad placement identifiers
 * and app details.
 */
package com.fenvenix.makemetall;

import android.graphics.Bitmap;

public class Glob 
{
	/**
	 * MainActivity sets this after decoding a picked image, and HeightSetter replaces it when its
	 * confirm button is pressed.
	 */
	public static Bitmap photo;
	public static String Interstitial="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";	
	public static String P_Name ="com.fenvenix.makemetall";
	public static String app_name = "Make Me Tall - Make Me Thin";
	public static String package_name="https://play.google.com/store/apps/details?id=com.fenvenix.makemetall";
	
	//for facebook
	public static String fb_Native ="YOUR_FB_NATIVE_PLACEMENT_ID";
	protected static String fb_Intestitial="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	public static String fb_Banner="YOUR_FB_BANNER_PLACEMENT_ID";	
	
}
