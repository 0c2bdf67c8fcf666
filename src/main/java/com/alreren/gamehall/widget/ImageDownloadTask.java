package com.alreren.gamehall.widget;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Downloads a cover flow image into its cache file, then shows it on the view.
 */
class ImageDownloadTask extends WebDownloadTask {

	ImageDownloadTask(SyncImageView view, String url, File cacheFile) {
		super(view, url, cacheFile);
	}

	@Override
	void show(Drawable drawable) {
		new ItemDrawableTask(this, 1000, null, drawable).send();
	}
}
