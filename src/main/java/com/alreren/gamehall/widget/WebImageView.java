package com.alreren.gamehall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alreren.gamehall.common.ThreadPool;
import com.alreren.gamehall.util.BitmapUtil;

import java.io.File;

/**
 * ImageView that shows an image from an http URL, kept in a cache file the caller names. A cached
 * file is shown at once; otherwise the image is fetched on the thread pool and shown when it
 * arrives.
 */
public class WebImageView extends ImageView {

	/** The URL asked for last; a late image of an earlier URL is not shown. */
	volatile String url;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load(String url, File cacheFile) {
		this.url = url;
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap bitmap = BitmapUtil.decodeFile(cacheFile);
		if (bitmap != null) {
			showDrawable(new BitmapDrawable(getResources(), bitmap));
		} else if (cacheFile.getParentFile().isDirectory() || cacheFile.getParentFile().mkdirs()) {
			ThreadPool.getInstance().execute(downloadTask(url, cacheFile));
		} else {
			// no cache folder can be had (no storage): fetch without caching
			ThreadPool.getInstance().execute(urlTask(url));
		}
	}

	Runnable downloadTask(String url, File cacheFile) {
		return new WebDownloadTask(this, url, cacheFile);
	}

	Runnable urlTask(String url) {
		return new WebUrlTask(this, url);
	}

	public void loadImage(String url, File cacheFile) {
		load(url, cacheFile);
	}

	public void showDrawable(Drawable drawable) {
		if (drawable != null) {
			setImageDrawable(drawable);
		}
	}
}
