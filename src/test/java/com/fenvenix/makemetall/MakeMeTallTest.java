/*
 * Robolectric tests walk the app's screens with native graphics, so bitmaps hold real pixels. A
 * fake provider for the "media" authority serves temporary PNG files that media() writes. The
 * shared static Glob.photo is set before a screen that shows it and read afterwards to see what
 * that screen stored.
 */
package com.fenvenix.makemetall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeMeTallTest
{
	/**
	 * Registered under the MediaStore authority. Every query, whatever its URI, projection or
	 * selection, returns one "_data" row for each entry in paths.
	 */
	public static class MediaProvider extends SearchRecentSuggestionsProvider
	{
		static String[] paths;

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			for (String path : paths)
			{
				cursor.newRow().add(path);
			}
			return cursor;
		}
	}

	/**
	 * A 100x100 source photo; the height assertions compare scaled heights against its 100 pixels.
	 */
	Bitmap original = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

	static String save(Bitmap bitmap, File file) throws Exception
	{
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	/**
	 * Writes one 40-pixel-high PNG for each width to a temporary file, then registers a fresh
	 * provider over them. With no widths, queries return an empty cursor.
	 */
	static void media(int... widths) throws Exception
	{
		MediaProvider.paths = new String[widths.length];
		for (int i = 0; i < widths.length; i++)
		{
			MediaProvider.paths[i] = save(Bitmap.createBitmap(widths[i], 40, Bitmap.Config.ARGB_8888), File.createTempFile("photo", ".png"));
		}
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	static Bitmap shown(ImageView view)
	{
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Resets Glob.photo to original before building, so each HeightSetter starts from the same
	 * photo whatever an earlier confirm stored.
	 */
	HeightSetter openHeight()
	{
		Glob.photo = original;
		return Robolectric.buildActivity(HeightSetter.class).setup().get();
	}

	// Also the app's start (see README): draws the launched screen into target/start.png.
	@Test
	public void launcherOpensMainWithGalleryButton() throws Exception
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
		assertEquals("Gallery", ((TextView) activity.layoutGallery.getChildAt(0)).getText().toString());
		View window = activity.getWindow().getDecorView();
		// The bitmap matches the laid-out decor view, so the drawing captures the whole window.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		System.out.println(save(picture, new File("target/start.png")));
	}

	@Test
	public void pickedPhotoOpensPhotoScreenAndCancelledPickNothing() throws Exception
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		activity.layoutGallery.performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// The gallery button is expected to send ACTION_PICK for external images with request code
		// 188.
		assertTrue(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).filterEquals(pick.intent));
		assertEquals(188, pick.requestCode);
		shadow.clearNextStartedActivities();
		// A cancelled pick with null data must be ignored without error.
		shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// With an empty media list, RESULT_OK must start nothing.
		media();
		Intent picked = new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);
		assertNull(shadow.getNextStartedActivity());
		media(48);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);
		// The 48-wide image is expected to arrive halved, at 24 pixels, and to open NextActivity.
		assertEquals(24, Glob.photo.getWidth());
		assertEquals(NextActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void photoScreenOpensHeightAndShowsPhotoChosenInGallery() throws Exception
	{
		Glob.photo = original;
		ActivityController<NextActivity> controller = Robolectric.buildActivity(NextActivity.class).setup();
		NextActivity activity = controller.get();
		assertSame(original, shown(activity.photo));
		activity.findViewById(R.id.height).performClick();
		assertEquals(HeightSetter.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.gallery).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ImagePickerActivity.class.getName(), gallery.intent.getComponent().getClassName());
		// Two files, 80 and 60 pixels wide. The picker is expected to list them in order, so the
		// click on child 1 picks the 60-wide one.
		media(80, 60);
		ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, gallery.intent).setup().get();
		((ViewGroup) picker.findViewById(R.id.layoutGalleryPhoto)).getChildAt(1).performClick();
		// Hands the picker's own result back to NextActivity, as the system would on return.
		shadowOf(activity).receiveResult(gallery.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// An empty path follows and must not replace the photo just picked.
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("path", ""));
		// Pause and resume rerun onResume, which shows Glob.photo: 60 halved gives 30.
		controller.pause().resume();
		assertEquals(30, Glob.photo.getWidth());
		assertSame(Glob.photo, shown(activity.photo));
	}

	@Test
	public void heightBarScalesPreviewAndCorrectConfirmsWhatItShows()
	{
		HeightSetter activity = openHeight();
		assertTrue(((ViewGroup) activity.findViewById(R.id.adViewContainer_Banner)).getChildAt(0) instanceof AdView);
		assertEquals(50, activity.seekbar.getProgress());
		// The assertions expect the preview height to be twice the progress, so 40 gives 80.
		activity.seekbar.setProgress(40);
		assertEquals(80, shown(activity.photo).getHeight());
		// VerticalSeekBar turns a touch a quarter of the way down into three quarters of max, and
		// the preview is expected to be 150 high.
		activity.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, activity.seekbar.getHeight() / 4f, 0));
		assertEquals(150, shown(activity.photo).getHeight());
		// Confirming is expected to store exactly the shown bitmap and finish.
		activity.correct.performClick();
		assertSame(shown(activity.photo), Glob.photo);
		assertTrue(activity.isFinishing());
		activity = openHeight();
		// Moving away and back to 50 must show the original object itself, not a rescaled copy.
		activity.seekbar.setProgress(80);
		activity.seekbar.setProgress(50);
		assertSame(original, shown(activity.photo));
		activity.correct.performClick();
		assertSame(original, Glob.photo);
		// With no active network, the next screen is expected to hide the ad container.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity = openHeight();
		assertEquals(View.GONE, activity.findViewById(R.id.adViewContainer_Banner).getVisibility());
		activity.seekbar.setProgress(0);
		// Going back after a change must leave Glob.photo as the original.
		activity.back.performClick();
		assertSame(original, Glob.photo);
		assertTrue(activity.isFinishing());
	}
}
