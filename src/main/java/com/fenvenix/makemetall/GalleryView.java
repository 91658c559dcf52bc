/*
 * Fills a LinearLayout with one thumbnail for each image in the device's external MediaStore, all
 * inside the constructor. Each row's DATA column gives a file path, and that path is both decoded
 * for the thumbnail and passed to the listener when the thumbnail is clicked.
 */
package com.fenvenix.makemetall;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class GalleryView
{
	public GalleryView(final GalleryImageSelectedListener listener, LinearLayout layout)
	{
		Context context = layout.getContext();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
		if (cursor == null)
		{
			// A null cursor means no query result, so the layout is left empty.
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This decodes at one eighth of each side, so an 800-pixel-wide photo gives a 100-pixel
		// thumbnail.
		options.inSampleSize = 8;
		while (cursor.moveToNext())
		{
			final String path = cursor.getString(0);
			ImageView thumb = new ImageView(context);
			thumb.setImageBitmap(BitmapFactory.decodeFile(path, options));
			thumb.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					listener.onImageSelected(path);
				}
			});
			layout.addView(thumb);
		}
		cursor.close();
	}
}
