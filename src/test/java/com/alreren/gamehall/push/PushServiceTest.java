/*
 * Checks the push path. Opening the hall starts PushService, which goes online at the push server.
 * A pushed message becomes a notification, and its intent opens the launcher, which starts the
 * hall and the pushed game's detail page. Destroying the service takes the user offline, and a
 * second start must come back online as the same stored user without adding one to the server's
 * list. The service works on other threads, so await() polls conditions with sleeps instead of
 * settling the looper.
 */
package com.alreren.gamehall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.lanuch.GameDetailActivity;
import com.alreren.gamehall.lanuch.LanucherActivity;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	/**
	 * Polls every 100 ms up to 100 times, about ten seconds in all. It then asserts the condition
	 * one final time, so a timeout fails while the condition is still false.
	 */
	private static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.call());
	}

	@Test
	public void aPushedNotificationOpensItsGameAndALaterStartLogsInAgain() throws Exception {
		final PushServer push = StandIns.push();
		final Application app = RuntimeEnvironment.getApplication();
		TestApp.hall(null);
		Intent started;
		// The hall may start several services, so started intents are drained until the one for
		// PushService. That intent is then reused for both starts.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!PushService.class.getName().equals(started.getComponent().getClassName()));
		// Robolectric does not run started services by itself, so the service is built from that
		// intent, created and given start id 1.
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, started).create()
				.startCommand(0, 1);
		final PushService first = service.get();
		// Waits until the service has a user name and the push server lists that user as online.
		await(() -> first.getUsername() != null && push.isOnline(first.getUsername()));
		final String user = first.getUsername();

		final ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		assertTrue(push.notify(user, "New game", "Star Caravan is out", "101"));
		// Exactly one notification must arrive for the single push.
		await(() -> notifications.size() == 1);
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("New game", shadowOf(notification).getContentTitle());
		assertEquals("Star Caravan is out", shadowOf(notification).getContentText());

		Activity launcher = TestApp.start(shadowOf(notification.contentIntent).getSavedIntent());
		assertTrue(launcher instanceof LanucherActivity);
		// Advancing 1500 ms lets the launcher's delayed starts run.
		TestApp.advance(1500);
		Intent open = shadowOf(launcher).getNextStartedActivity(); // the latest start first
		assertEquals(GameDetailActivity.class.getName(), open.getComponent().getClassName());
		// The start read second is the earlier one, which is the hall.
		assertEquals(MainHallActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		Activity detail = TestApp.start(open);
		TestApp.settle();
		assertEquals("Star Caravan", ((TextView) detail.findViewById(R.id.game_name)).getText().toString());

		// a second start logs in with the stored account
		service.destroy();
		await(() -> !push.isOnline(user));
		int users = push.users().size();
		// Builds a new service from the same intent with start id 2. The user count must stay
		// unchanged, showing that the stored account was reused rather than a new user added.
		service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 2);
		await(() -> push.isOnline(user));
		assertEquals(users, push.users().size());
		service.destroy();
	}
}
