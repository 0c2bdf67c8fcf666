/*
 * Checks the install and removal broadcast handling end to end. A game is downloaded from the
 * BackendServer through DownloadUtil and DownloadService, then the package is installed in
 * Robolectric's package manager. A PACKAGE_ADDED broadcast must then clear the download
 * notification, report the install to install.php, delete the APK and record the game in
 * DownloadRegistry. A later PACKAGE_REMOVED must drop that record again. Broadcasts go straight to
 * the receiver class the manifest declares rather than through the system, so onReceive runs
 * synchronously on the test thread.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.download.DownloadService;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DownloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppReceiverTest {

	/**
	 * True when DownloadRegistry's shared installedGames list holds a game whose softIdentifier
	 * equals pkg. Entries are cast to GameItem, so any other type in the list throws
	 * ClassCastException.
	 */
	private static boolean registered(String pkg) {
		for (Object game : DownloadRegistry.getInstance().installedGames) {
			if (pkg.equals(((GameItem) game).softIdentifier)) {
				return true;
			}
		}
		return false;
	}

	/** Hands a system broadcast to the receivers the manifest declares for it, as the system does. */
	private static void deliver(Intent intent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		// Exactly one manifest receiver must match the intent. A missing or doubled declaration
		// therefore fails here, instead of delivering nothing or delivering twice.
		assertEquals(1, receivers.size());
		for (ResolveInfo receiver : receivers) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
		}
	}

	@Test
	public void anInstalledDownloadIsRecordedReportedAndClearedAndRemovalDropsIt() throws Exception {
		BackendServer backend = StandIns.backend();
		TestApp.freshDownloads();
		Application app = RuntimeEnvironment.getApplication();
		MainHallActivity hall = TestApp.hall(null);
		Robolectric.buildService(DownloadService.class).create();
		String pkg = "org.standin.games.cubemaze";
		GameItem game = new GameItem();
		game.softId = "106";
		game.softIdentifier = pkg;
		game.gameName = "方块迷城";
		game.fileSize = 368640;
		game.downUrl = backend.baseUrl() + "/apk/" + pkg + ".apk";
		DownloadUtil.startDownload(game, hall);
		// Up to twenty settles, ending once the first finished task appears. If none ever appears,
		// get(0) below throws IndexOutOfBoundsException.
		for (int i = 0; i < 20 && DownloadManager.getInstance().finishedTasks.isEmpty(); i++) {
			TestApp.settle();
		}
		File apk = new File(((DownloadBean) DownloadManager.getInstance().finishedTasks.get(0)).getSaveDir());
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The download notification is keyed by 106, the same number as the game's softId.
		assertNotNull(shadowOf(notes).getNotification(106));

		PackageInfo installed = new PackageInfo();
		installed.packageName = pkg;
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = pkg;
		// The package must be known to the package manager before the broadcast arrives, as it
		// would be after a real install.
		shadowOf(app.getPackageManager()).installPackage(installed);
		// Baseline count, since the backend keeps install reports from other tests.
		int reports = backend.received("install.php").size();
		deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
		TestApp.settle();
		assertNull(shadowOf(notes).getNotification(106));
		List<Map<String, String>> sent = backend.received("install.php");
		assertEquals(reports + 1, sent.size());
		assertEquals("106", sent.get(reports).get("softid"));
		// After the install broadcast, the saved APK no longer exists.
		assertFalse(apk.exists());
		assertTrue(registered(pkg));

		// still known to the package manager: only the receiver's own delete drops the record
		deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
		TestApp.settle();
		assertFalse(registered(pkg));
	}
}
