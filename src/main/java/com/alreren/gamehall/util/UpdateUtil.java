/*
 * Runs once on a worker thread, streaming the URL into the file in 8 KB chunks and publishing a
 * percentage through the activity's progress field; only after the whole file is written does it
 * set 100 and hand the file to the installer.
 */
package com.alreren.gamehall.util;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.UpdateActivity;
import com.alreren.gamehall.main.homepage.GameItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new app to item.saveDir, keeping the activity's progress (0-100) current, then
 * starts its install. A failure shows a toast and closes the activity.
 */
public class UpdateUtil implements Runnable {
	private final UpdateActivity activity;
	private final GameItem item;

	public UpdateUtil(UpdateActivity activity, GameItem item) {
		this.activity = activity;
		this.item = item;
	}

	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(item.downUrl).openConnection();
			// The server's length wins when it reports one; otherwise the item's recorded size is
			// the denominator.
			long total = conn.getContentLength() > 0 ? conn.getContentLength() : item.fileSize;
			File file = new File(item.saveDir);
			// The target's folders are created first, or opening the FileOutputStream would fail.
			file.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			long done = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				done += n;
				// Capped at 99, so 100 appears only once the file is closed; 3,000,000 of
				// 6,000,000 bytes gives 50.
				activity.progress = (int) Math.min(99, done * 100 / total);
			}
			out.close();
			in.close();
			activity.progress = 100;
			PackageUtil.installApk(item.saveDir, item.softIdentifier);
		} catch (Exception e) {
			LogUtil.error("update download failed: " + e);
			ToastUtil.showToast("更新下载失败");
			SYYApp.getInstance().handler.post(new Runnable() {
				public void run() {
					activity.finish();
				}
			});
		}
	}
}
