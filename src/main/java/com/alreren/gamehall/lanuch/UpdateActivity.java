/*
 * Update download screen. It takes a GameItem from the "update" extra, appends the download URL's
 * extension to its name and sets its save path in the DownloadPrefs directory. It then runs
 * UpdateUtil on the thread pool, posts UpdateRefreshTask one second later, and finishes on resume
 * once progress reaches 100.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.common.ThreadPool;
import com.alreren.gamehall.download.DownloadPrefs;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.UpdateUtil;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

public class UpdateActivity extends Activity {

	ProgressBar progressBar;
	/**
	 * Public download percentage; onResume closes the screen at 100 or more.
	 */
	public int progress;
	Runnable refreshTask = new UpdateRefreshTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		GameItem item = (GameItem) getIntent()
				.getSerializableExtra("update");

		// Example: gameName "game" with a downUrl ending in "/pkg.apk" becomes "game.apk". This
		// mutates the passed item before UpdateUtil receives it.
		item.gameName += "." + FilenameUtils.getExtension(item.downUrl);
		String dir = DownloadPrefs.getSavePath();
		item.saveDir = new File(dir, item.gameName).getAbsolutePath();

		progressBar = (ProgressBar) findViewById(R.id.progress);
		UpdateUtil download = new UpdateUtil(this, item);
		ThreadPool.getInstance().execute(download);

		// First refresh 1000 ms after the download task is queued.
		SYYApp.getInstance().handler.postDelayed(refreshTask, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes the screen if the download finished while it was in the background.
		if (progress >= 100) {
			this.finish();
		}
	}
}
