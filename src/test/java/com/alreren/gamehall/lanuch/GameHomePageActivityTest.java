/*
 * Checks the home tab of the main hall. Once the registry is closed and the hall settles, its
 * pager must hold a recent-games page and a featured page, and open on the featured one. A touch
 * on the left quarter of the page indicator must switch to the first page, and the search button
 * must start SearchActivity.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHomePageActivityTest {

	@Test
	public void opensOnFeaturedWithNoRecentGamesAndItsIndicatorAndSearchButtonWork() throws Exception {
		StandIns.backend();
		DownloadRegistry.getInstance().close();
		// The hall opens on its home tab, so the current activity is taken as the home screen.
		GameHomePageActivity home = (GameHomePageActivity) TestApp.hall(null).getCurrentActivity();
		TestApp.settle();
		ViewPager pager = home.getHomePager();
		assertEquals("最近玩的", pager.getAdapter().getPageTitle(0));
		assertEquals("精品推荐", pager.getAdapter().getPageTitle(1));
		assertEquals(1, pager.getCurrentItem());

		View indicator = home.findViewById(R.id.indicator);
		long now = SystemClock.uptimeMillis();
		// Only an up event is sent. x is width / 4, so a 400-pixel indicator gives x = 100, inside
		// the left half of the two-page indicator, and the pager must move to page 0.
		indicator.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, indicator.getWidth() / 4, 5, 0));
		assertEquals(0, pager.getCurrentItem());

		home.findViewById(R.id.search_btn).performClick();
		assertEquals(SearchActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
