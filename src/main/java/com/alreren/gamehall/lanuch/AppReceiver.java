/*
 * Reacts to package install and removal broadcasts. When a package that the download records know
 * is installed, it cancels that download's notification, starts the report and install tasks and
 * saves an installed-game record. On removal it deletes the installed record and reloads the
 * download registry.
 */
package com.alreren.gamehall.lanuch;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.LogUtil;

public class AppReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			// The data string has the form "package:<name>", so cutting the 8-character prefix
			// turns "package:com.example.game" into "com.example.game".
			String packageName = intent.getDataString();
			packageName = packageName.substring("package:"
					.length());
			LogUtil.info("AppReceiver add  ***  " + packageName);

			DownloadBean download = DownloadDao.getInstance().findByIdentifier(
					packageName);
			// Installs of packages without a matching download record are ignored.
			if (download != null) {
				// 此处主动取消通知
				try {
					// The notification id is the numeric soft id. A non-numeric id throws, and
					// only the cancel is skipped; the rest of this branch still runs.
					int softId = Integer.parseInt(download.getSoftId());
					((NotificationManager) SYYApp.getInstance()
							.getSystemService(Context.NOTIFICATION_SERVICE))
							.cancel(softId);
				} catch (Exception e) {
					e.printStackTrace();
				}

				AsyncTaskRunner.startTask(SYYApp.getInstance(), null,
						new DownloadReportTask(this, download));

				GameItem gameItem = new GameItem(download);
				// lastUseTime is stored as a decimal string of epoch milliseconds.
				gameItem.lastUseTime = new StringBuilder().append(
						System.currentTimeMillis()).toString();
				gameItem.saveInstalledRecord();

				// Depends on MainHallActivity.instance being set. The loading dialog is shown on
				// its current activity before the install task starts.
				UpdateDialog.showLoading(MainHallActivity.instance
						.getCurrentActivity());
				AsyncTaskRunner.startTask(SYYApp.getInstance(), null,
						new DownloadInstallTask(this, download));

			}
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			String packageName = intent.getDataString();
			packageName = packageName.substring("package:"
					.length());
			LogUtil.info("AppReceiver remove  ***  " + packageName);

			// A bare GameItem carrying only the package name is used to delete the installed
			// record.
			GameItem removedGame = new GameItem();
			removedGame.softIdentifier = packageName;
			removedGame.deleteInstalledRecord();

			// Runs after the record is deleted, so the registry is reloaded after the removal.
			DownloadRegistry.getInstance().load();
		}

	}

}
