/*
 * Fetches an image over HTTP on a pool thread, decodes it at a scale chosen from its own bounds,
 * and hands it to the view only if the view still asks for this URL; any failure is logged and
 * nothing is shown.
 */
package com.alreren.gamehall.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alreren.gamehall.util.BitmapUtil;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image straight from its URL and shows it on the view, unless the view has moved on to
 * another URL meanwhile.
 */
class WebUrlTask implements Runnable {
	final WebImageView view;
	private final String url;

	WebUrlTask(WebImageView view, String url) {
		this.view = view;
		this.url = url;
	}

	public void run() {
		InputStream is = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			is = conn.getInputStream();
			// The whole body is kept in memory because it is decoded twice, first for bounds, then
			// for pixels.
			byte[] data = IOUtils.toByteArray(is);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, BitmapUtil.scaledOptions(options));
			// view.url is the URL last passed to load; a reply for an earlier URL is dropped.
			if (bitmap != null && url.equals(view.url)) {
				show(new BitmapDrawable(view.getResources(), bitmap));
			}
		} catch (Exception e) {
			Log.e("WebImageView", "load error " + url, e);
		} finally {
			IOUtils.closeQuietly(is);
		}
	}

	void show(Drawable drawable) {
		new ImageDrawableTask(this, 1000, null, drawable).send();
	}
}
