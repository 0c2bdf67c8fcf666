package com.alreren.gamehall.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/**
 * Cell image of the home cover flow: a WebImageView whose loads are shown through their own tasks.
 */
public class SyncImageView extends WebImageView {

	public SyncImageView(Context context) {
		super(context);
	}

	public SyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	Runnable downloadTask(String url, File cacheFile) {
		return new ImageDownloadTask(this, url, cacheFile);
	}

	@Override
	Runnable urlTask(String url) {
		return new ImageUrlTask(this, url);
	}
}
