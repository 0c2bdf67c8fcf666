package com.alreren.gamehall.widget;

import android.graphics.drawable.Drawable;

/**
 * Loads a cover flow image straight from its URL and shows it on the view.
 */
class ImageUrlTask extends WebUrlTask {

	ImageUrlTask(SyncImageView view, String url) {
		super(view, url);
	}

	@Override
	void show(Drawable drawable) {
		new GridDrawableTask(this, 1000, null, drawable).send();
	}
}
