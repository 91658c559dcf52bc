// Stand-in for the ad network's SDK, not rebuilt here: the banner size that the app asks for.
package com.facebook.ads;

public class AdSize
{
	/**
	 * In this stub it carries no width or height, unlike the SDK's size constant.
	 */
	public static final AdSize BANNER_320_50 = new AdSize();
}
