/*
 * Drives the self-update path end to end under Robolectric. Opening the hall makes the backend
 * version check show a tip popup, and confirming it starts UpdateActivity, which downloads the APK
 * and then asks the system to install it. The test checks three things: the progress bar ends at
 * 100, the saved file matches the backend's bytes exactly, and the last started activity is an
 * ACTION_VIEW on that file's URI.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

	@Test
	public void theHallOffersTheNewerVersionAndUpdateDownloadsAndInstallsIt() throws Exception {
		String url = StandIns.backend().baseUrl() + "/apk/com.alreren.gamehall.lanuch.apk";
		// Storage is reported as mounted before any activity starts, so the update code runs with
		// external storage available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		MainHallActivity hall = TestApp.hall(null);
		TestApp.settle(); // gameclient.php answers version 16, this is 15
		PopupWindow tip = shadowOf(app).getLatestPopupWindow();
		assertTrue(tip.isShowing());
		tip.getContentView().findViewById(R.id.sure).performClick();

		UpdateActivity update = (UpdateActivity) TestApp.start(shadowOf(hall.getCurrentActivity()).getNextStartedActivity());
		// Settles the main looper up to 20 times and stops as soon as any activity start is
		// queued. The install intent is that start, so after this loop the download has either
		// finished or 20 rounds have passed.
		for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
			TestApp.settle();
		}
		// Moves the scheduler clock 1000 ms forward so that posted, delayed UI work runs before
		// the progress bar is read.
		TestApp.advance(1000);
		assertEquals(100, update.progressBar.getProgress());
		// The expected file is the app_name string plus .apk inside the download save path. The
		// same File later gives the expected install URI.
		File apk = new File(DownloadPrefs.getSavePath(), app.getString(R.string.app_name) + ".apk");
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
	}
}
