/*
 * Reads connectivity and APN state through the application instance's system services and content
 * resolver, so none of the methods need a Context.
 */
package com.alreren.gamehall.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;

import com.alreren.gamehall.common.SYYApp;

public class NetworkUtil {

	static final Uri APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Wi-Fi is checked first, then mobile. CONNECTING counts as available, so this can return true
	 * before a link is usable.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) SYYApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without a mobile radio has no mobile network info.
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		State mobileState = mobile == null ? State.UNKNOWN : mobile.getState();
		State wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (wifiState == State.CONNECTED || wifiState == State.CONNECTING) {
			return true;
		}
		if (mobileState == State.CONNECTED || mobileState == State.CONNECTING) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null when there is no active network, and otherwise returns the active network's
	 * type name.
	 */
	public static String getActiveNetworkTypeName() {
		ConnectivityManager connMgr = (ConnectivityManager) SYYApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		connMgr.getActiveNetworkInfo();
		String name = null;
		if (connMgr.getActiveNetworkInfo() != null) {
			name = connMgr.getActiveNetworkInfo().getTypeName();
		}
		return name;
	}

	public static String getApnName() {
		String apnName = null;
		ContentResolver resolver = SYYApp.getInstance().getContentResolver();
		// Returns column 1, the apn value, from the first row. It returns null when the
		// preferred-APN table has no rows.
		Cursor cursor = resolver.query(APN_URI, new String[] { "_id", "apn", "type" }, null, null, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			apnName = cursor.getString(1);
		}
		cursor.close();
		return apnName;
	}
}
