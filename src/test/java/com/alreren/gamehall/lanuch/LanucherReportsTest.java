/*
 * Tests the launcher's timed background requests and the app's crash reporter against the
 * BackendServer. Welcome images fetched from changeimg.php after one launch must replace the
 * built-in background on the next launch. game_sales.php must get one device report five minutes
 * after launch, and no second report on a later launch. CrashHandler must post an uncaught
 * exception to bug.php and then hand it to the handler that was in place before it. Request counts
 * are read before each action because the backend keeps requests across tests.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.common.CrashHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/** The launcher's background jobs (welcome-image switch, device report) and the crash report. */
@RunWith(RobolectricTestRunner.class)
public class LanucherReportsTest {
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
	}

	private LanucherActivity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alreren.gamehall.lanuch");
		return (LanucherActivity) TestApp.start(intent);
	}

	private static int welcomeWidth(LanucherActivity launcher) {
		// The background's bitmap width tells which welcome image is showing. The cast fails if
		// the background is not a BitmapDrawable.
		return ((BitmapDrawable) launcher.startBackground.getBackground()).getBitmap().getWidth();
	}

	@Test
	public void theWelcomeImagesFetchedAtLaunchShowOnTheNextLaunch() {
		int asked = backend.received("changeimg.php").size();
		LanucherActivity first = launch();
		assertEquals(4, welcomeWidth(first)); // the built-in background
		// Two seconds on, the fetch has been requested, but it changes nothing on screen until the
		// next launch.
		TestApp.advance(2000);
		TestApp.settle();
		assertEquals(asked + 1, backend.received("changeimg.php").size());

		assertEquals(480, welcomeWidth(launch())); // the server's portrait image
	}

	@Test
	public void theDeviceReportIsSentFiveMinutesAfterLaunchAndOnlyOnce() {
		int sent = backend.received("game_sales.php").size();
		launch();
		TestApp.advance(297000);
		TestApp.settle(); // 299 s
		// No report has been sent yet, just before the five-minute mark.
		assertEquals(sent, backend.received("game_sales.php").size());
		TestApp.advance(1000);
		TestApp.settle();
		List<Map<String, String>> reports = backend.received("game_sales.php");
		assertEquals(sent + 1, reports.size());
		assertEquals("Brand01", reports.get(sent).get("device"));
		assertTrue(reports.get(sent).containsKey("imei"));

		// A second launch followed by a full 300 s sends nothing more, so the report goes out only
		// once.
		launch();
		TestApp.advance(300000);
		TestApp.settle();
		assertEquals(sent + 1, backend.received("game_sales.php").size());
	}

	@Test
	public void anUncaughtExceptionIsReportedToBugPhpThenPassedOn() {
		List<Throwable> passedOn = new ArrayList<Throwable>(); // the platform's handler, which ends the app
		// This handler is set before CrashHandler is installed, so it is the one CrashHandler
		// passes exceptions on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
		// instance is cleared so that install does not find a handler left over from an earlier
		// test.
		CrashHandler.instance = null;
		CrashHandler.install(); // as the app's start does
		int sent = backend.received("bug.php").size();
		IllegalStateException crash = new IllegalStateException("h4 crash");
		// The handler is called directly on the test thread, and the report is sent before the
		// call returns. That is why the counts are checked without a settle.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("crashing"), crash);
		List<Map<String, String>> reports = backend.received("bug.php");
		assertEquals(sent + 1, reports.size());
		assertEquals("V2.1.5", reports.get(sent).get("version"));
		assertTrue(reports.get(sent).get("errorinfo").contains("IllegalStateException: h4 crash"));
		// The exception reaches the earlier handler exactly once, after the report.
		assertEquals(Arrays.asList(crash), passedOn);
	}
}
