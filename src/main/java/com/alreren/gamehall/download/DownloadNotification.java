/*
 * Shows one status-bar notification per download, keyed by the numeric soft id. The constructor
 * posts it at 0% with a tap target that opens the main hall activity. updateProgress reposts it
 * under the same id with new text. notifyComplete switches the tap target to installing the saved
 * APK and makes the notification dismiss itself when tapped.
 */
package com.alreren.gamehall.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;

import java.io.File;

/**
 * 下载提示
 * 
 */
public class DownloadNotification {
	/** 消息管理器 */
	private NotificationManager notificationManager = null;
	private Notification notification = null;
	/** 入口意图 */
	private Intent intent = null;
	/** 绑定意图到消息 */
	private PendingIntent pendingIntent = null;
	/** 参数 */
	private Context context;
	private String title;
	private int notificationId;

	/**
	 * 构造
	 */
	public DownloadNotification(Context context, String title, String id) {
		this.context = context;
		this.title = title;
		try {
			// An id that does not parse leaves notificationId at 0, so such downloads all share
			// one notification slot.
			notificationId = Integer.parseInt(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		init();
	}

	private void init() {
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notification = new Notification();
		this.intent = new Intent(context, MainHallActivity.class);
		// Tapping the progress notification opens MainHallActivity with a "module" extra of 3.
		this.intent.putExtra("module", 3);
		this.pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		
		// 设置图标
		this.notification.icon = R.drawable.icon;
		// 设置提示
		this.notification.tickerText = "\u5f00\u59cb\u4e0b\u8f7d  - " + title;		
		this.notification.setLatestEventInfo(context, title, "0%", pendingIntent);
		// Cancels any notification still showing under this id before posting the fresh one.
		clear();
		this.notificationManager.notify(notificationId, notification);
	}

	/**
	 * 更新下载进度
	 */
	public void updateProgress(String progress) {
		// Reusing the same id makes the manager replace the shown notification rather than add
		// another.
		this.notification.setLatestEventInfo(context, title, progress, pendingIntent);
		this.notificationManager.notify(notificationId, notification);
	}

	/**
	 * 清除下载通知
	 */
	public void clear() {
		this.notificationManager.cancel(notificationId);
	}

	/**
	 * 下载完成通知
	 */
	public void notifyComplete(String saveDir, String id) {
		//安装应用
		this.intent = new Intent(Intent.ACTION_VIEW);
		// Opens the saved file with the Android package archive MIME type, so tapping starts the
		// installer.
		this.intent.setDataAndType(Uri.fromFile(new File(saveDir)), "application/vnd.android.package-archive");
		this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		//设置tick 文字
		this.notification.tickerText = "\u4e0b\u8f7d\u5b8c\u6210  - " + title;
		//点击后自动清除通知
		this.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		//设置通知栏显示内容
		this.notification.setLatestEventInfo(context, title, "\u4e0b\u8f7d\u5b8c\u6210,\u70b9\u51fb\u5b89\u88c5", pendingIntent);
		//使用notificationManager推送该通知
		this.notificationManager.notify(notificationId, notification);
	}
}
