/*
 * Checks the market tab, the second tab of the main hall. Its pager must have three titled pages
 * and open on the middle one. A touch near the right end of the page indicator must switch to the
 * third page, and after a settle the all-games list must be shown.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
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
public class GameMarketActivityTest {

	@Test
	public void opensOnRecommendedWithNoInstalledGamesAndItsIndicatorSwitchesPages() throws Exception {
		StandIns.backend();
		DownloadRegistry.getInstance().close();
		GameMarketActivity market = (GameMarketActivity) TestApp.tab(TestApp.hall(null), 1);
		TestApp.settle();
		ViewPager pager = (ViewPager) market.findViewById(R.id.market_pager);
		PagerAdapter pages = pager.getAdapter();
		assertEquals("我的游戏", pages.getPageTitle(0));
		assertEquals("精品推荐", pages.getPageTitle(1));
		assertEquals("全部游戏", pages.getPageTitle(2));
		assertEquals(1, pager.getCurrentItem());

		View indicator = market.findViewById(R.id.indicator);
		long now = SystemClock.uptimeMillis();
		// x is width * 5 / 6, which lies in the last of three equal thirds. A 600-pixel indicator
		// gives 500, past the 400 where the third page begins. Multiplying before dividing keeps
		// integer division from dropping the fraction.
		indicator.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, indicator.getWidth() * 5 / 6, 5, 0));
		assertEquals(2, pager.getCurrentItem());
		// The all-games list is only checked after a settle, once the third page has had time to
		// fill.
		TestApp.settle();
		assertTrue(market.findViewById(R.id.game_list_all).isShown());
	}
}
