/*
 * Drives the download service under Robolectric against the shared backend: starting a game from a
 * search row or from DownloadUtil, pausing and resuming with a Range request, failing, retrying,
 * cancelling, and a new service picking up rows left unfinished. The Notes shadow logs each
 * notification's text and, once hold() arms it, blocks the download thread at its first non-zero
 * percentage so a test can act mid-download until letGo() frees it. Each test gets fresh download
 * singletons, an empty note log and its own service.
 */
package com.alreren.gamehall.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.lanuch.GameManagerActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.lanuch.SearchActivity;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DownloadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadServiceTest.Notes.class)
public class DownloadServiceTest {
	/** Notifications as posted, keeping their texts; can hold the download thread at its first progress step. */
	@Implements(NotificationManager.class)
	public static class Notes extends ShadowNotificationManager {
		/**
		 * Shared with the download thread, hence the copy-on-write list and volatile latches; held
		 * opens when a thread stops, release lets it go on.
		 */
		static final List<String> texts = new CopyOnWriteArrayList<String>();
		static volatile CountDownLatch held, release;

		@Implementation
		@Override
		protected void notify(int id, Notification note) {
			String text = String.valueOf(note.extras.getCharSequence(Notification.EXTRA_TEXT));
			texts.add(text);
			// release is read once into a local, so a thread already waiting keeps its latch even
			// after letGo clears the field.
			CountDownLatch wait = release;
			// Only a non-zero percentage such as 1% or 37% stops the thread; 0% and other texts
			// pass straight through.
			if (wait != null && text.matches("[1-9]\\d*%")) {
				held.countDown();
				try {
					wait.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			super.notify(id, note);
		}
	}

	private BackendServer backend;
	private ServiceController<DownloadService> service;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		TestApp.freshDownloads();
		Notes.texts.clear();
		// An earlier test may have left hold() armed; with release null, notify never blocks.
		Notes.release = null;
		service = Robolectric.buildService(DownloadService.class).create();
	}

	@After
	public void tearDown() {
		// Some tests replace the service mid-way; the later one is the one destroyed here.
		service.destroy();
	}

	/** Waits for the download thread, letting the main looper deliver what it sends. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 10 ms, idling the main looper each time so messages from the thread
		// are handled; the final assert fails the test on timeout.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static byte[] served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	static ListView results(Activity search, String word) {
		TextView box = (TextView) search.findViewById(R.id.search_text);
		box.requestFocus();
		box.setText(word);
		search.findViewById(R.id.search_btn).performClick();
		TestApp.settle();
		ViewGroup paged = (ViewGroup) search.findViewById(R.id.search_list);
		return (ListView) paged.getChildAt(paged.getChildCount() - 1);
	}

	static TextView button(ListView list) {
		// A fresh view is built for row 0 on each call, so its label follows the adapter's current
		// state.
		return (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.start_btn);
	}

	static List running() {
		return DownloadManager.getInstance().runningTasks;
	}

	GameItem game(String softId, String pkg, String name, long size) {
		GameItem item = new GameItem();
		item.softId = softId;
		item.softIdentifier = pkg;
		item.gameName = name;
		item.fileSize = size;
		item.downUrl = backend.baseUrl() + "/apk/" + pkg + ".apk";
		return item;
	}

	/** From now, the download thread stops at its first progress step until the latch returned is let go. */
	static CountDownLatch hold() {
		// held is set before release, since notify reads release and then counts held down.
		Notes.held = new CountDownLatch(1);
		Notes.release = new CountDownLatch(1);
		return Notes.release;
	}

	static void letGo(CountDownLatch release) {
		// release is cleared before the count-down, so once the waiting thread moves on, its later
		// progress notes no longer block.
		Notes.release = null;
		release.countDown();
	}

	@Test
	public void downloadsFromAListRowAndOffersInstall() throws Exception {
		Activity search = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		ListView list = results(search, "Star Caravan");
		assertEquals("下载", button(list).getText().toString());
		button(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DownloadBean bean = (DownloadBean) running().get(0);
		assertEquals("暂停", button(list).getText().toString());
		TestApp.advance(500);
		NotificationManager notes = (NotificationManager) search.getSystemService(Context.NOTIFICATION_SERVICE);
		// Done only when both the row's button and the download notification show the finished
		// state.
		await(() -> "安装".equals(button(list).getText().toString())
				&& "下载完成,点击安装".equals(String.valueOf(shadowOf(shadowOf(notes).getNotification(101)).getContentText())));

		// At least one one- or two-digit non-zero percentage was posted along the way.
		assertTrue(Notes.texts.stream().anyMatch(text -> text.matches("[1-9]\\d?%")));
		File file = new File(bean.getSaveDir());
		assertEquals(new File(DownloadPrefs.getSavePath(), "StarCaravan1843200.apk"), file);
		// The saved file must match what the server sends, byte for byte.
		assertArrayEquals(served(bean.getUrl()), Files.readAllBytes(file.toPath()));
		Intent notified = shadowOf(shadowOf(notes).getNotification(101).contentIntent).getSavedIntent();
		assertEquals(Uri.fromFile(file), notified.getData());
		// With the download done, the row button starts a package-install view intent for the
		// file.
		button(list).performClick();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// asked again, the finished game is not fetched again
		DownloadUtil.startDownload((GameItem) list.getAdapter().getItem(0), search);
		shadowOf(Looper.getMainLooper()).idle();
		TestApp.advance(500);
		// An empty thread map shows the second request started no download thread.
		assertTrue(service.get().threadMap.isEmpty());
	}

	@Test
	public void pausesAndResumesWhereItStopped() throws Exception {
		Activity search = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		ListView list = results(search, "龙骨遗迹");
		// Armed before the click so the thread stops at its first progress step with a partial
		// file.
		CountDownLatch release = hold();
		button(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TestApp.advance(500);
		assertTrue(Notes.held.await(20, TimeUnit.SECONDS));
		DownloadBean bean = (DownloadBean) running().get(0);
		File file = new File(bean.getSaveDir());
		long paused = file.length();
		// This click pauses; the thread is let go only afterwards, so it must notice the pause
		// itself.
		button(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		letGo(release);
		// Gives a still-running thread time to write more; an unchanged length shows it stopped.
		Thread.sleep(200);
		assertEquals(paused, file.length());
		// The pause came mid-file, after some bytes were written.
		assertTrue(paused > 0 && paused < 2621440);
		assertEquals("继续", button(list).getText().toString());
		assertEquals(bean.progress + " %", ((TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.precent)).getText().toString());
		assertEquals("4", DownloadDao.getInstance().findByUrl(bean.getUrl()).getState());

		button(list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TestApp.advance(500);
		await(() -> "安装".equals(button(list).getText().toString()));
		List<Map<String, String>> asked = backend.received("apk/org.standin.games.dragonbone.apk");
		// The resume asks only for the missing tail: with 1000 bytes paused, the header reads
		// bytes=1000-.
		assertEquals("bytes=" + paused + "-", asked.get(asked.size() - 1).get("Range"));
		assertArrayEquals(served(bean.getUrl()), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aFailedDownloadOffersRetryAndCancel() throws Exception {
		// No file is served under this package, so the download thread fails.
		GameItem item = game("190", "org.standin.games.gone", "Gone", 4096);
		DownloadUtil.startDownload(item, RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		TestApp.advance(500);
		await(() -> service.get().threadMap.isEmpty()); // the server answered 404
		DownloadBean bean = (DownloadBean) running().get(0);
		// A failed download is stored with state "3" and keeps its running entry.
		assertEquals("3", DownloadDao.getInstance().findByUrl(item.downUrl).getState());

		Activity mgr = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), GameManagerActivity.class));
		ListView list = (ListView) mgr.findViewById(R.id.downing_list);
		assertEquals("下载失败", button(list).getText().toString());
		File file = new File(bean.getSaveDir());
		// A partial file is planted so the retry can be seen to delete it.
		Files.write(file.toPath(), new byte[100]);
		// Request count before the retry; exactly one more must arrive.
		int asked = backend.received("apk/org.standin.games.gone.apk").size();
		button(list).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 重新下载
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(file.exists());
		TestApp.advance(500);
		await(() -> service.get().threadMap.isEmpty());
		assertEquals(asked + 1, backend.received("apk/org.standin.games.gone.apk").size());
		assertEquals("下载失败", button(list).getText().toString());

		button(list).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 取消下载
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel removes the task from the running list, its database row and its partial file.
		assertTrue(running().isEmpty());
		assertNull(DownloadDao.getInstance().findByUrl(item.downUrl));
		assertFalse(file.exists());
	}

	@Test
	public void aNewServiceRequeuesTheUnfinishedDownloads() throws Exception {
		GameItem item = game("116", "org.standin.games.jellytower", "Jelly Tower", 307200);
		// The suffix goes on the item's identifier; the bean must hold it without the suffix.
		item.softIdentifier += "alreren";
		DownloadUtil.startDownload(item, RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		DownloadBean bean = (DownloadBean) running().get(0);
		assertEquals("org.standin.games.jellytower", bean.getSoftIdentifier());
		service.destroy(); // the app closes; 1000 bytes had come
		byte[] served = served(item.downUrl);
		File file = new File(bean.getSaveDir());
		file.getParentFile().mkdirs();
		// The first 1000 served bytes become the partial file the new service must continue.
		Files.write(file.toPath(), Arrays.copyOf(served, 1000));

		// A fresh service finds the unfinished row and queues it again without being asked.
		service = Robolectric.buildService(DownloadService.class).create();
		TestApp.advance(500);
		await(() -> DownloadManager.getInstance().finishedTasks.size() == 1);
		List<Map<String, String>> asked = backend.received("apk/org.standin.games.jellytower.apk");
		// The resumed request starts right after the 1000 bytes already on disk.
		assertEquals("bytes=1000-", asked.get(asked.size() - 1).get("Range"));
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aServerThatIgnoresTheRangeGivesAWholeFile() throws Exception {
		GameItem item = game("104", "org.standin.games.starlighthop", "Starlight Hop", 512000);
		DownloadUtil.startDownload(item, RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		DownloadBean bean = (DownloadBean) running().get(0);
		service.destroy();
		byte[] served = served(item.downUrl);
		File file = new File(bean.getSaveDir());
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.copyOf(served, 1000));
		// The server now sends the whole file whatever Range is asked.
		backend.ignoreRange = true;
		try {
			service = Robolectric.buildService(DownloadService.class).create();
			TestApp.advance(500);
			await(() -> DownloadManager.getInstance().finishedTasks.size() == 1);
			// The file equals the served bytes exactly, so the 1000 stale bytes were not kept
			// ahead of it.
			assertArrayEquals(served, Files.readAllBytes(file.toPath()));
		} finally {
			backend.ignoreRange = false;
		}
	}

	@Test
	public void aDownloadOfNoKnownSizeIsMarkedFailed() throws Exception {
		GameItem item = game("107", "org.standin.games.gearriddles", "Gear Riddles", 0);
		backend.chunked = true; // no length from the server, and none stored
		try {
			DownloadUtil.startDownload(item, RuntimeEnvironment.getApplication());
			shadowOf(Looper.getMainLooper()).idle();
			TestApp.advance(500);
			// The failure shows as the thread gone and the row stored with state "3".
			await(() -> service.get().threadMap.isEmpty()
					&& "3".equals(DownloadDao.getInstance().findByUrl(item.downUrl).getState()));
		} finally {
			backend.chunked = false;
		}
	}

	@Test
	public void cancellingARunningDownloadFromTheManagerFreesItsPlace() throws Exception {
		// Armed first, so the download is still in progress when the manager cancels it.
		CountDownLatch release = hold();
		DownloadUtil.startDownload(game("105", "org.standin.games.ironwing", "Ironwing Patrol", 2097152),
				RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		TestApp.advance(500);
		assertTrue(Notes.held.await(20, TimeUnit.SECONDS));
		Activity mgr = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), GameManagerActivity.class));
		ListView list = (ListView) mgr.findViewById(R.id.downing_list);
		// The long-click listener is called directly with a freshly built row view for position 0.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 取消下载
		// Freed after the cancel, so the thread resumes into a cancelled task.
		letGo(release);
		// An empty thread map means the cancelled thread ended and gave up its place.
		await(() -> service.get().threadMap.isEmpty());
	}
}
