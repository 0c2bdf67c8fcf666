package com.alreren.gamehall.util;

import android.widget.Toast;

import com.alreren.gamehall.common.SYYApp;

/**
 * Short toasts on the application context; callable from any thread, as the toast is posted to
 * the main handler.
 */
public class ToastUtil {

	public static void showToast(final String text) {
		SYYApp.getInstance().handler.post(new Runnable() {
			public void run() {
				Toast.makeText(SYYApp.getInstance(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showResToast(int resId) {
		showToast(SYYApp.getInstance().getString(resId));
	}
}
