package com.alreren.gamehall.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alreren.gamehall.common.SYYApp;

/**
 * Start-up flags kept in the default preferences as "0"/"1" strings: the device report state
 * (is_send_userinfo) and the welcome image switch (switch_state). user_info marks a store that
 * has been initialised.
 */
public class SharedPrefs {
	public static final String DEFAULT_USER_INFO = "1";

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(SYYApp.getInstance());
	}

	public static String getUserInfo() {
		return prefs().getString("user_info", null);
	}

	public static void clearUserInfo() {
		prefs().edit().putString("user_info", DEFAULT_USER_INFO).putString("is_send_userinfo", "0")
				.putString("switch_state", "0").commit();
	}

	public static String getUpdateFlag() {
		return prefs().getString("is_send_userinfo", "0");
	}

	public static void setSalesState(String state) {
		prefs().edit().putString("is_send_userinfo", state).commit();
	}

	public static String getSwitchState() {
		return prefs().getString("switch_state", "0");
	}

	public static void setSwitchState(String state) {
		prefs().edit().putString("switch_state", state).commit();
	}

	public static String getStartState() {
		return getSwitchState();
	}
}
