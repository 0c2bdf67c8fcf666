package com.alreren.gamehall.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alreren.gamehall.util.BitmapUtil;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into its cache file, then shows it on the view, unless the view has moved on
 * to another URL meanwhile.
 */
class WebDownloadTask implements Runnable {
	final WebImageView view;
	private final String url;
	private final File cacheFile;

	WebDownloadTask(WebImageView view, String url, File cacheFile) {
		this.view = view;
		this.url = url;
		this.cacheFile = cacheFile;
	}

	public void run() {
		InputStream is = null;
		FileOutputStream fos = null;
		// written under a name of its own and then renamed, so the cache file is always whole
		File part = new File(cacheFile.getPath() + "." + Thread.currentThread().getId());
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			is = conn.getInputStream();
			fos = new FileOutputStream(part);
			IOUtils.copy(is, fos);
			fos.close();
			part.renameTo(cacheFile);
			Bitmap bitmap = BitmapUtil.decodeFile(cacheFile);
			if (bitmap != null && url.equals(view.url)) {
				show(new BitmapDrawable(view.getResources(), bitmap));
			}
		} catch (Exception e) {
			Log.e("WebImageView", "load error " + url, e);
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(fos);
			part.delete();
		}
	}

	void show(Drawable drawable) {
		new ViewDrawableTask(this, 1000, null, drawable).send();
	}
}
