package com.alreren.gamehall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alreren.gamehall.common.ThreadPool;

import java.io.File;

/**
 * ImageView that fetches its image on the thread pool through Web2DownloadTask (into a cache file)
 * or Web2UrlTask (no cache file).
 */
public class WebImageView2 extends ImageView {

	public WebImageView2(Context context) {
		super(context);
	}

	public WebImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load(String url, File cacheFile) {
		if (cacheFile != null && (cacheFile.getParentFile().isDirectory() || cacheFile.getParentFile().mkdirs())) {
			ThreadPool.getInstance().execute(new Web2DownloadTask(this, url, cacheFile));
		} else {
			ThreadPool.getInstance().execute(new Web2UrlTask(this, url));
		}
	}

	public void showDrawable(Drawable drawable) {
		setImageDrawable(drawable);
	}
}
