package com.alreren.gamehall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes images sampled down so that neither side is larger than MAX_SIDE.
 */
public class BitmapUtil {

	static final int MAX_SIDE = 1024;

	/** Options for the real decode after a bounds-only decode filled outWidth and outHeight. */
	public static BitmapFactory.Options scaledOptions(BitmapFactory.Options boundsOpts) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (boundsOpts.outWidth / options.inSampleSize > MAX_SIDE
				|| boundsOpts.outHeight / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		return options;
	}

	/** Decodes a non-empty file sampled down, or returns null. */
	public static Bitmap decodeFile(File file) {
		if (file.length() <= 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		return BitmapFactory.decodeFile(file.getAbsolutePath(), scaledOptions(options));
	}
}
