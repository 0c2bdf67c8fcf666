/*
 * Runs once to read an image over HTTP fully into memory, with no cache file. It decodes the bytes
 * twice, once for the bounds and once with the options from BitmapUtil.scaledOptions. The drawable
 * is passed to a StreamDrawableTask sent with what 1000 and a null tag, which shows it on the
 * WebImageView2.
 */
package com.alreren.gamehall.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.alreren.gamehall.util.BitmapUtil;
import com.alreren.gamehall.util.LogUtil;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image straight from its URL and shows it on the view.
 */
class Web2UrlTask implements Runnable {
    final WebImageView2 view;
    private final String url;

    Web2UrlTask(WebImageView2 view, String url) {
        this.view = view;
        this.url = url;
    }

    public void run() {
        InputStream is = null;
        try {
            URL serverUrl = new URL(url);
            HttpURLConnection conn =
                    (HttpURLConnection) serverUrl.openConnection();
            is = conn.getInputStream();
            // the stream can be read only once, so both decode passes use the buffered bytes
            byte[] data = IOUtils.toByteArray(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Because inJustDecodeBounds is set, this call only records width and height in
            // options and does not return a bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options = BitmapUtil.scaledOptions(options);
            // This second pass uses the scaled options to build the bitmap that is actually shown.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);


            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            LogUtil.info("WebImageView", "draw able ");
            // The drawable is sent to the view only when the download and both decodes finish
            // without throwing.
            new StreamDrawableTask(this, 1000, null, drawable).send();
        } catch (Exception e) {
            // Network or decode exceptions are logged, and nothing is sent to the view.
            Log.e("WebImageView", "setImageUrl error", e);
        } finally {
            // closeQuietly handles a null stream, so cleanup is also safe when the connection
            // failed before the stream opened.
            IOUtils.closeQuietly(is);
        }
        return;
    }
}
