/*
 * Renders a drawable into a new w by h ARGB bitmap and wraps that bitmap as a BitmapDrawable with
 * the application's resources, so the result has exactly that size.
 */
package com.alreren.gamehall.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alreren.gamehall.common.SYYApp;

public class DrawableUtil {

	/**
	 * Draws the drawable scaled into a w x h bitmap.
	 */
	public static Drawable zoomDrawable(Drawable drawable, int w, int h) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// setBounds stretches the drawable to fill the bitmap, and those bounds stay set on the
		// caller's drawable afterwards.
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return new BitmapDrawable(SYYApp.getInstance().getResources(), bitmap);
	}
}
