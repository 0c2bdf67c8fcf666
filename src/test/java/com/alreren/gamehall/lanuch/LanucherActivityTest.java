/*
 * Tests the launcher screen's start-up timing and network check, with Robolectric's main looper
 * advanced by hand. With default connectivity, or with only Wi-Fi connected, the launcher starts
 * MainHallActivity after its delay. With both mobile and Wi-Fi disconnected, it shows a dialog and
 * goes on only after the negative button is pressed. Each test builds the activity from the
 * package's launch intent, so the manifest's launcher entry is what gets started.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LanucherActivityTest {

	/**
	 * Resolves the launch intent from the manifest. If the package declared no launcher activity,
	 * this would be null.
	 */
	private Intent launch() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alreren.gamehall.lanuch");
	}

	@Test
	public void opensTheMainHallAfterItsDelay() {
		LanucherActivity launcher = Robolectric.buildActivity(LanucherActivity.class, launch()).setup().get();
		// At half a second nothing has started yet, so the delay is longer than 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNull(shadowOf(launcher).getNextStartedActivity());

		// After one second in total the hall has been started and the launcher finishes itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(MainHallActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void aWifiOnlyDeviceOpensTheMainHall() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio
		// Wi-Fi alone, reported as connected, is enough for the launcher to go on.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		LanucherActivity launcher = Robolectric.buildActivity(LanucherActivity.class, launch()).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainHallActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheOfflineChoiceLeadsOn() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both network types are set to DISCONNECTED, so the check finds no connection at all.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
		LanucherActivity launcher = Robolectric.buildActivity(LanucherActivity.class, launch()).setup().get();
		// The dialog is already showing once setup returns, before any time has passed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// A full second without an answer starts nothing, so the normal delay does not lead on
		// while the dialog is open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(launcher).getNextStartedActivity());

		// The negative button is the choice that leads on without a network. One more second then
		// brings up the hall.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainHallActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}
