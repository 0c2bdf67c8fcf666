/*
 * Plain holder for an APK's label, package, version and icon, defaulting to empty strings and zero
 * rather than null.
 */
package com.alreren.gamehall.main.homepage;

import android.graphics.drawable.Drawable;

/**
 * apk文件对应的信息
 */

public class AppInfo {
	
	/** 应用程序名 */
	public String label = "";
	/** 应用程序包名 */
	public String packageName = "";
	/**应用版本名*/
	public String versionName = "";
	/**应用版本号*/
	public int versionCode = 0;
	public Drawable icon = null;
}
