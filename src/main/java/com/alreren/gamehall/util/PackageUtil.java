/*
 * Wraps package-manager actions through the application instance. It opens the system uninstall
 * and install screens, checks whether a package has a launcher activity, reads this app's version
 * name, and runs "pm install -r" as a subprocess.
 */
package com.alreren.gamehall.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.alreren.gamehall.common.SYYApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public class PackageUtil {

	/**
	 * Starts the system uninstall screen for the package through an ACTION_DELETE intent with a
	 * package: URI.
	 */
	public static void uninstallPackage(String packageName) {
		Uri uri = Uri.parse("package:" + packageName);
		Intent intent = new Intent(Intent.ACTION_DELETE, uri);
		SYYApp.getInstance().startActivity(intent);
	}

	/**
	 * Only packages with an activity in the launcher category count, so an installed package
	 * without such an activity returns false.
	 */
	public static boolean isPackageInstalled(String packageName) {

		SYYApp app = SYYApp.getInstance();

		Intent main = new Intent(Intent.ACTION_MAIN, null);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = SYYApp.getInstance().getPackageManager().queryIntentActivities(main, 0);
		Iterator<ResolveInfo> iterator = list.iterator();
		// the toast is only shown when no launcher activity exists at all
		if (iterator.hasNext()) {
			while (iterator.hasNext()) {
				ResolveInfo appinfo = iterator.next();
				String installedName = appinfo.activityInfo.applicationInfo.packageName;
				if (packageName.equals(installedName))
					return true;

			}
			return false;
		}
		// The toast names the package that was looked up.
		Toast.makeText(app, "系统未安装该游戏,未找到package:" + packageName, Toast.LENGTH_LONG).show();
		return false;
	}

	public static String installSilently(String filePath) {
		LogUtil.debug("install start pm ");
		// The -r flag reinstalls over an existing package and keeps its data.
		String[] command = { "pm", "install", "-r", filePath };
		ProcessBuilder processBuilder = new ProcessBuilder(command);
		InputStream inputStream = null;
		InputStream errorStream = null;
		Process process = null;
		String result = "";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			process = processBuilder.start();
			errorStream = process.getErrorStream();
			int read;
			// stderr is read to its end before stdout, and the two outputs are joined with a
			// newline in that order.
			while ((read = errorStream.read()) != -1) {
				baos.write(read);
			}
			baos.write('\n');

			inputStream = process.getInputStream();
			while ((read = inputStream.read()) != -1) {
				baos.write(read);
			}
			byte[] data = baos.toByteArray();
			// The bytes are decoded with the platform default charset.
			result = new String(data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (errorStream != null) {
					errorStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The process is destroyed once both streams have ended. Its exit code is never read,
			// so callers must check the returned text to judge success.
			if (process != null) {
				process.destroy();
			}
		}
		LogUtil.debug("install end pm " + result);
		// Returns "" if starting the process or reading its output fails.
		return result;
	}

	public static String getAppVersionName() {
		Context context = SYYApp.getInstance();
		String versionName = null;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Returns null if the lookup of this app's own package fails.
		return versionName;
	}

	public static void installApk(String path, String name) {
		LogUtil.info("install path ***  " + path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// NEW_TASK is needed because the activity is started from the application context rather
		// than from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SYYApp.getInstance().startActivity(intent);
	}
}
