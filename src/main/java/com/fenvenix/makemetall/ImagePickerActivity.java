/*
 * Full-screen screen that hosts a gallery of photos built over the layout, passing itself as the
 * selection callback. When onImageSelected receives a file path, it returns that path to the
 * caller as a "path" extra with RESULT_OK and closes.
 */
package com.fenvenix.makemetall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class ImagePickerActivity extends Activity implements GalleryImageSelectedListener
{
	private LinearLayout mLinearLayoutGalleryPhotos;
	private GalleryView mGalleryPhoto;
	
	/**
	 * Reset to 0 every time this screen is created.
	 */
	public static int finish=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mLinearLayoutGalleryPhotos = findViewById(R.id.layoutGalleryPhoto);

		mGalleryPhoto = new GalleryView(this, mLinearLayoutGalleryPhotos);
		finish=0;
	}
	
	@Override
    public void onImageSelected(String path) 
	{
        Intent returnIntent = new Intent();
        // The caller reads the chosen file path under this key.
        returnIntent.putExtra("path", path);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
