/*
 * Shows the shared Glob.photo and offers two buttons: one opens HeightSetter, and the other opens
 * ImagePickerActivity for a result. A returned "path" extra is decoded into Glob.photo. Android
 * delivers onActivityResult before onResume, so the resume that follows displays the new photo.
 */
package com.fenvenix.makemetall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class NextActivity extends Activity
{
	ImageView photo;
	public static final int pick_path = 189;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.next);
		photo = findViewById(R.id.photo);
		findViewById(R.id.height).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(NextActivity.this, HeightSetter.class));
			}
		});
		findViewById(R.id.gallery).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivityForResult(new Intent(NextActivity.this, ImagePickerActivity.class), pick_path);
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// On each return, so that a confirmed height shows.
		photo.setImageBitmap(Glob.photo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK && requestCode == pick_path)
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This halves each side, so a 60-pixel-wide picked image is stored 30 pixels wide.
			options.inSampleSize = 2;
			Bitmap picked = BitmapFactory.decodeFile(data.getStringExtra("path"), options);
			// A path that fails to decode, such as an empty one, keeps the previous photo.
			if (picked != null)
			{
				Glob.photo = picked;
			}
		}
	}
}
