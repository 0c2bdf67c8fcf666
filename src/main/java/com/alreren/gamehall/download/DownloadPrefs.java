/*
 * Reads download settings from the app's "<package>_preferences" shared preferences. Every value
 * is stored as a string, and the numeric ones are parsed on each call.
 */
package com.alreren.gamehall.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.alreren.gamehall.common.SYYApp;

import java.io.File;

public class DownloadPrefs {
	
	public static String getSavePath(){
		Context context = SYYApp.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
		String defaultValue = "Download";

		String value = prefs.getString("download_save_path", defaultValue);

		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// With the default value this resolves to "<external storage root>/Download"; a stored
		// value is likewise taken as relative to that root.
		return new File(sdcardPath, value).getAbsolutePath();
	}
	
	public static int getMaxDownloadCount(Context context){
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		String defaultValue = "2";
		
		String value = prefs.getString("max_download_count", defaultValue);
		
		// Defaults to 2 concurrent downloads; a stored value that is not a number throws
		// NumberFormatException.
		return Integer.parseInt(value);
	}
	
	public static int getDownloadCompleteTip(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		String defaultValue = "1";
		
		String value = prefs.getString("download_complete_tip", defaultValue);
		
		return Integer.parseInt(value);
	}

}
