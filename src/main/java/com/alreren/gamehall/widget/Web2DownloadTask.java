/*
 * Runs once to fetch an image over HTTP and copy the whole response into cacheFile. It then
 * decodes that file in two passes, first for its bounds and then for the scaled bitmap. The result
 * is handed to a DownloadDrawableTask sent with what 1000, which shows it on the WebImageView2.
 */
package com.alreren.gamehall.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.alreren.gamehall.util.BitmapUtil;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into a cache file, then decodes it and shows it on the view.
 */
class Web2DownloadTask implements Runnable {

	final WebImageView2 view;
	private final String url;
	private final File cacheFile;

	Web2DownloadTask(WebImageView2 view, String url, File cacheFile) {
		this.view = view;
		this.url = url;
		this.cacheFile = cacheFile;
	}

	public void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL serverUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) serverUrl.openConnection();
			// getContentLength returns -1 when the server sends no length, so this log can read
			// -1.
			Log.i("syy", serverUrl + " conn:" + conn.getContentLength());
			is = conn.getInputStream();
			fos = new FileOutputStream(cacheFile);
			IOUtils.copy(is, fos);
			// An empty cache file is neither decoded nor shown.
			if (cacheFile.length() > 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// With inJustDecodeBounds set, this pass only fills the dimensions into options
				// and returns no bitmap.
				Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options);
				// The scaled options from BitmapUtil, based on those bounds, drive the real decode
				// below.
				options = BitmapUtil.scaledOptions(options);
				bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options);
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				new DownloadDrawableTask(this, 1000, null, drawable).send();
			}
		} catch (Exception e) {
			// Any failure is only logged, and nothing is sent to the view.
			Log.e("WebImageView", "setImageUrl error", e);
		} finally {
			// closeQuietly accepts null, so this cleanup also works when the connection or file
			// open failed.
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(fos);
		}
		return;
	}
}
