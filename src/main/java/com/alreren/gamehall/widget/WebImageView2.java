package com.alreren.gamehall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView that Web2UrlTask and Web2DownloadTask show their images on.
 */
public class WebImageView2 extends ImageView {

	public WebImageView2(Context context) {
		super(context);
	}

	public void showDrawable(Drawable drawable) {
		setImageDrawable(drawable);
	}
}
