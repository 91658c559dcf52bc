/*
 * Callback that GalleryView invokes with the file path of a clicked thumbnail.
 */
package com.fenvenix.makemetall;

public interface GalleryImageSelectedListener
{
	void onImageSelected(String path);
}
