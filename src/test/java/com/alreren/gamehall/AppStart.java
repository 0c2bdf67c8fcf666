package com.alreren.gamehall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.MainHallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (see README): launches the app through its launcher intent under Robolectric,
 * with the backend and push stand-ins running, and prints what each screen shows: the launcher,
 * the main hall (whose services it runs, as the system would) and each of its five tabs.
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandIns.push();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Activity launcher = TestApp.start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkg));
		show(launcher);
		MainHallActivity hall = TestApp.hall(shadowOf(launcher).getNextStartedActivity());
		for (Intent service; (service = shadowOf(hall.getApplication()).getNextStartedService()) != null;) {
			Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
					service).create().startCommand(0, 1);
		}
		show(hall);
		show(hall.getCurrentActivity());
		for (int i = 1; i < 5; i++) {
			show(TestApp.tab(hall, i));
		}
	}

	private static void show(Activity activity) {
		TestApp.settle();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
