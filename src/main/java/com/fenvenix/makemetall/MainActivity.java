/*
 * Starting screen that opens the system image picker and hands the chosen picture to the editing
 * flow. A tap on the gallery layout starts the picker with request code 188. onActivityResult
 * routes that code to galleryImage, which turns the returned content URI into a file path. It
 * decodes the file twice, a small thumbnail into photo2 and a larger copy into Glob.photo, then
 * opens NextActivity.
 */
package com.fenvenix.makemetall;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import java.io.IOException;

public class MainActivity extends Activity 
{
	/**
	 * Static, so these bitmaps stay set after this activity finishes.
	 */
	static Bitmap photo = null, photo2 = null;
	LinearLayout layoutGallery;
	String rateing;
	String moreApps;
	Uri selectedImage;
	public static final int pick_gallery = 188;
	int f3h, f4w;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		layoutGallery = findViewById(R.id.layoutgallery);
		
		layoutGallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, pick_gallery);
			}
		});
	}
	public void galleryImage(int resultCode, Intent data) throws IOException 
	{
		selectedImage = data.getData();
		String path = getRealPathFromURI(selectedImage);
		BitmapFactory.Options options = new BitmapFactory.Options();
		BitmapFactory.Options options1 = new BitmapFactory.Options();
		// Decoding reduces each side by the sample size: a 4000x3000 file gives 2000x1500 here and
		// 500x375 for photo2.
		options.inSampleSize = 2;
		options1.inSampleSize = 8;
		photo2=BitmapFactory.decodeFile(path,options1);
		Glob.photo=BitmapFactory.decodeFile(path, options);
		// An unreadable or null path decodes to null; the method then returns and the next screen
		// never opens.
		if (Glob.photo == null)
		{
			return;
		}
		// photo is built from Glob.photo at the same width and height, without filtering.
		photo=Bitmap.createScaledBitmap(Glob.photo, Glob.photo.getWidth(), Glob.photo.getHeight(), false);
		startActivity(new Intent(MainActivity.this, NextActivity.class));
	}
	
	public String getRealPathFromURI(Uri contentURI) 
	{
		Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
		String result;
		if (cursor == null)
		{
			// With no provider to query, the URI's own path is used as the file path.
			result = contentURI.getPath();
		}
		else
		{
			// Without a row or a _data column there is no path.
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
			cursor.close();
		}
		return result;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// A cancelled pick, or any other result code, is ignored, and super is also called only on
		// success.
		if (resultCode == RESULT_OK) 
		{
			switch (requestCode) 
			{			
				case pick_gallery:
					try 
					{
						galleryImage(resultCode, data);
					} catch (IOException e)
					{
						// A failure here is only printed, and the user stays on this screen.
						e.printStackTrace();
					}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
