/*
 * Checks the main hall's TabHost. Each of five bottom buttons must select its tab, and each tab's
 * content intent must name the matching screen class. A second test presses back on the home tab
 * and confirms the exit dialog, after which the hall must finish.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.alreren.gamehall.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainHallActivityTest {

	@Test
	public void showsFiveTabsAndATabClickSelectsIt() {
		MainHallActivity hall = TestApp.hall(null);
		TabHost tabs = hall.getTabHost();
		int[] buttons = { R.id.home, R.id.game, R.id.account, R.id.manage, R.id.more };
		Class<?>[] screens = { GameHomePageActivity.class, GameMarketActivity.class, GameAccountActivity.class,
				GameManagerActivity.class, GameMoreActivity.class };
		// Clicking from the last button to the first means every click changes the tab, including
		// the click on the home tab, which is current at start.
		for (int i = buttons.length - 1; i >= 0; i--) {
			hall.findViewById(buttons[i]).performClick();
			assertEquals(i, tabs.getCurrentTab());
			// Each tab's content is an intent, so the check compares the class name of its
			// component.
			assertEquals(screens[i].getName(), shadowOf(shadowOf(tabs).getCurrentTabSpec())
					.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void backOnATabAsksToExitAndConfirmingFinishesTheHall() {
		MainHallActivity hall = TestApp.hall(null);
		GameHomePageActivity home = (GameHomePageActivity) hall.getCurrentActivity();
		// The home tab consumes the back key and returns true instead of letting the activity
		// close.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(hall.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the positive button before the hall is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hall.isFinishing());
	}
}
