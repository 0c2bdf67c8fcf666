package com.alreren.gamehall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alreren.gamehall.download.DatabaseHelper;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.main.homepage.GameItem;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Joins the app's screens as the device would under Robolectric, and waits for its background work. */
public final class TestApp {

	/** Lets the app's own threads (HTTP, pool) finish and the main looper run what they post. */
	public static void settle() {
		for (int i = 0; i < 4; i++) {
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			advance(500);
		}
	}

	/**
	 * Runs the main looper for the given time, the clock moving a millisecond a task, so that
	 * animations that repost themselves at once (a Gallery's fling) come to their end; such an
	 * animation is run to its end, so a later idle() of Robolectric's doesn't spin on it.
	 */
	public static void advance(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) != 0
				&& next <= Math.max(end, SystemClock.uptimeMillis());) {
			looper.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		if (SystemClock.uptimeMillis() < end) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
		}
	}

	/**
	 * Gives the game in the list's last visible row a running download at 42 %, lets the screen's
	 * refresher run, and returns that row's progress label.
	 */
	public static String lastRowProgress(ListView list) {
		int last = list.getLastVisiblePosition();
		while (!(list.getItemAtPosition(last) instanceof GameItem))
			last--;
		GameItem game = (GameItem) list.getItemAtPosition(last);
		DownloadBean bean = new DownloadBean();
		bean.setSoftIdentifier(game.softIdentifier);
		bean.progress = 42;
		DownloadManager.getInstance().runningTasks.add(bean);
		try {
			advance(1000);
			return ((TextView) list.findViewWithTag(game.iconUrl)).getText().toString();
		} finally {
			DownloadManager.getInstance().runningTasks.remove(bean);
		}
	}

	public static Activity start(Intent intent) {
		return controller(intent).setup().get();
	}

	private static ActivityController<? extends Activity> controller(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Forgets the download singletons, which would otherwise keep an earlier test's database, and
	 * mounts the SD card that downloads go to.
	 */
	public static void freshDownloads() {
		ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
		DownloadDao.instance = null;
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
		ReflectionHelpers.setStaticField(DownloadRegistry.class, "instance", null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The main hall with its home tab started, as the TabHost does on a device. */
	public static MainHallActivity hall(Intent intent) {
		ActivityController<MainHallActivity> hall = Robolectric.buildActivity(MainHallActivity.class, intent).create();
		tab(hall.get(), 0);
		return hall.start().postCreate(null).resume().visible().get();
	}

	/**
	 * Selects a tab of the hall and starts its screen as the hall's current activity (Robolectric's
	 * TabHost starts none).
	 */
	public static Activity tab(MainHallActivity hall, int index) {
		TabHost tabs = hall.getTabHost();
		tabs.setCurrentTab(index);
		ActivityController<? extends Activity> screen = controller(
				shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent());
		shadowOf(hall).setCurrentActivity(screen.get());
		return screen.setup().get();
	}
}
