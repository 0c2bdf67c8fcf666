/*
 * Wraps android.util.Log with info, error and debug levels, each gated by a compile-time flag.
 * Overloads without a tag use "SYY", and overloads without a Throwable pass null.
 */
package com.alreren.gamehall.util;

import android.util.Log;

public class LogUtil {

	public static final String TAG = "SYY";

	/**
	 * All three flags are true, so every call reaches Log. Setting one to false turns that level's
	 * calls into no-ops that the compiler can drop.
	 */
	static final boolean DEBUG = true;

	static final boolean INFO_LOG_ENABLED = true;
	static final boolean ERROR_LOG_ENABLED = true;

	public static void info(String tag, String msg) {
		if (INFO_LOG_ENABLED) {
			Log.i(tag, msg, null);
		}
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg, Throwable tr) {
		if (INFO_LOG_ENABLED) {
			Log.i(tag, msg, tr);
		}
	}

	public static void info(String msg, Throwable tr) {
		info(TAG, msg, tr);
	}

	public static void error(String tag, String msg) {
		if (ERROR_LOG_ENABLED) {
			Log.e(tag, msg, null);
		}
	}

	public static void error(String msg) {
		error(TAG, msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		if (ERROR_LOG_ENABLED) {
			Log.e(tag, msg, tr);
		}
	}

	public static void error(String msg, Throwable tr) {
		error(TAG, msg, tr);
	}

	public static void debug(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg, null);
		}
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			Log.d(tag, msg, tr);
		}
	}

	public static void debug(String msg, Throwable tr) {
		debug(TAG, msg, tr);
	}
}
