/*
 * Lets the user stretch or shrink the shared photo vertically with a seek bar, then either keep or
 * discard the result. onCreate shows a banner ad only when a network is available, loads
 * Glob.photo into both bitmap fields, and attaches the listeners. Each seek bar move rebuilds the
 * preview from the untouched original, so repeated moves never compound. The back button closes
 * without changes. The confirm button writes the current preview back to Glob.photo before
 * closing.
 */
package com.fenvenix.makemetall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class HeightSetter extends Activity
{
	ImageView correct, photo,back;
	int height,width;
	/**
	 * bitmap stays the original for the whole screen; bitmap1 is the latest preview and is what
	 * confirm publishes.
	 */
	Bitmap bitmap,bitmap1;
	VerticalSeekBar seekbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.height);
			RelativeLayout adViewContainer		= findViewById(R.id.adViewContainer_Banner);		
			if(isOnline()){	
			adViewContainer.setVisibility(View.VISIBLE);
			//for facebook
			AdView mAdView = new AdView(this, Glob.fb_Banner, AdSize.BANNER_320_50);
			adViewContainer.addView(mAdView);
	        mAdView.loadAd();
			}
			else{
				adViewContainer.setVisibility(View.GONE);
			}
			correct=findViewById(R.id.correct);
			photo=findViewById(R.id.photo);
			back=findViewById(R.id.back);
			seekbar = findViewById(R.id.seekbar);
			// A range of 0 to 100 starting at 50, which SeekBarListener treats as the unchanged
			// height.
			seekbar.setMax(100);
			seekbar.setProgress(50);
			bitmap=Glob.photo;
			bitmap1=Glob.photo;
			// Glob.photo must already be set when this screen opens, or this call fails on null.
			height=bitmap.getHeight();
			width=bitmap.getWidth();
			photo.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
			correct.setOnClickListener(new CorrectClickListener());
			back.setOnClickListener(new BackClickListener());
			seekbar.setOnSeekBarChangeListener(new SeekBarListener());
	}

	public boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// With no active network the info is null and this returns false, which hides the banner
		// container.
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
	class BackClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			// Closes without touching Glob.photo, so the earlier image stays in place.
			HeightSetter.this.finish();
		}
	}	
	 
	class CorrectClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v) 
		{
			// Publishes what the preview shows to the shared slot.
			Glob.photo=bitmap1;
			HeightSetter.this.finish();
		}
	}
	// Progress 50 is the original height; each step away from it shrinks or stretches the photo by 2px
	public class SeekBarListener implements OnSeekBarChangeListener 
	    {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
				{
					if (progress <= 50)
					{
						if(progress < 50)
						{
							// Example: progress 40 gives p = 20, so the photo is 20px shorter.
							// Progress 0 gives p = 100; a photo 100px high or less stops at 1px.
							int p = (50-progress)*2;
							bitmap1 = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height-p), true);
							photo.setImageBitmap(bitmap1);
						}
						else if(progress == 50)
						{
							// Returning to the midpoint restores the original object itself, not a
							// rescaled one.
							bitmap1 = bitmap;
							photo.setImageBitmap(bitmap);
						}
					  }
					else if (progress > 50)
					{
						// Example: progress 75 gives p = 50, so a photo 400px high becomes 450px
						// high; width never changes.
						int p = (progress-50)*2;
						bitmap1 = Bitmap.createScaledBitmap(bitmap, width, height+p, true);
						photo.setImageBitmap(bitmap1);
					}
				}		
	
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
	
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}		
		
}
}
