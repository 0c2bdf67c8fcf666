/*
 * Turns download actions into broadcasts with action "com.alreren.gamehall.download", where a
 * REQ_TYPE extra from RequestTypes tells the receiver whether to add, pause, resume or delete.
 * Adding sends a full DownloadBean built from a GameItem, and the other three actions send only an
 * int task index.
 */
package com.alreren.gamehall.util;

import android.content.Context;
import android.content.Intent;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.RequestTypes;
import com.alreren.gamehall.main.homepage.GameItem;

import org.apache.commons.io.FilenameUtils;

public class DownloadUtil {

	public static void startDownload(GameItem gameItem, Context context) {

		// A null item sends nothing.
		if (gameItem != null) {
			String url = gameItem.downUrl;
			DownloadBean bean = new DownloadBean();
			bean.setSoftId(gameItem.softId);
			// Strips a trailing "alreren" from the identifier and writes the shorter value back
			// into the caller's GameItem. For example, "comXalreren" becomes "comX", and a second
			// call then leaves it unchanged.
			if (gameItem.softIdentifier.endsWith("alreren")) {
				int length = gameItem.softIdentifier.length();
				gameItem.softIdentifier = gameItem.softIdentifier.substring(0, length - "alreren".length());
			}
			bean.setIconUrl(gameItem.iconUrl);
			bean.setVersionName(gameItem.versionname);
			bean.setSoftIdentifier(gameItem.softIdentifier);
			bean.setGameName(gameItem.gameName);
			// The local file name joins the game name, the file size and the URL's extension, so
			// the same game at two sizes gets two file names.
			bean.setFileName(gameItem.gameName + gameItem.fileSize + "." + FilenameUtils.getExtension(url));
			bean.setUrl(url);
			// A new task starts from zero bytes, and its total is the item's size cast to int.
			bean.setCurrentSize(0);
			bean.setTotalSize((int) gameItem.fileSize);
			Intent intent = new Intent("com.alreren.gamehall.download");
			intent.putExtra("REQ_TYPE", RequestTypes.REQ_TYPE_ADD);
			intent.putExtra("DOWN_BEAN", bean);
			context.sendBroadcast(intent);
		}
	}

	public static void pauseDownload(int taskIndex, Context context) {
		Intent intent = new Intent("com.alreren.gamehall.download");
		intent.putExtra("REQ_TYPE", RequestTypes.REQ_TYPE_PAUSE);
		// The index goes under "DOWN_PAUSE_RESUME", the same key that resumeDownload uses.
		intent.putExtra("DOWN_PAUSE_RESUME", taskIndex);
		context.sendBroadcast(intent);
	}

	public static void resumeDownload(int taskIndex, Context context) {
		Intent intent = new Intent("com.alreren.gamehall.download");
		intent.putExtra("REQ_TYPE", RequestTypes.REQ_TYPE_RESUME);
		intent.putExtra("DOWN_PAUSE_RESUME", taskIndex);
		context.sendBroadcast(intent);
	}
	
	public static void deleteDownload(int taskIndex, Context context) {
		Intent intent = new Intent("com.alreren.gamehall.download");
		intent.putExtra("REQ_TYPE", RequestTypes.REQ_TYPE_DELETE);
		intent.putExtra("DOWN_BEAN", taskIndex);
		context.sendBroadcast(intent);
	}

}
