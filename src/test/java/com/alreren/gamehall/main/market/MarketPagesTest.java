/*
 * Checks the market tab's recommended page and its all-games page of categories against the
 * backend catalogue. Setup closes the download registry, opens the hall on the market tab (index
 * 1) and settles. Paged lists are ViewGroups whose first child is the ListView. Category rows are
 * tapped with a lone ACTION_UP on their background view.
 */
package com.alreren.gamehall.main.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.GameMarketActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/** The market tab's recommended page and its all-games page (categories). */
@RunWith(RobolectricTestRunner.class)
public class MarketPagesTest {
	private BackendServer backend;
	private GameMarketActivity market;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		DownloadRegistry.getInstance().close();
		market = (GameMarketActivity) TestApp.tab(TestApp.hall(null), 1);
		TestApp.settle();
	}

	/**
	 * Reads the adapter of child 0. If it is a HeaderViewListAdapter, the wrapped adapter is
	 * returned, so header and footer rows are neither counted nor returned by getItem.
	 */
	private static ListAdapter games(ViewGroup pagedList) {
		ListAdapter adapter = ((ListView) pagedList.getChildAt(0)).getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static String name(ListAdapter games, int i) {
		return ((GameItem) games.getItem(i)).gameName;
	}

	@Test
	public void recommendedLoadsItsSecondPageWhenScrolledToItsEnd() {
		ViewGroup paged = (ViewGroup) market.findViewById(R.id.game_list_boutique);
		ListAdapter games = games(paged);
		assertEquals(15, games.getCount());
		// Counts the recommend.php requests made so far, so index asked points at the request that
		// scrolling triggers.
		int asked = backend.received("recommend.php").size();
		((ListView) paged.getChildAt(0)).setSelection(14);
		TestApp.settle();
		assertEquals("15", backend.received("recommend.php").get(asked).get("start"));
		assertEquals(16, games.getCount());
		assertEquals("Jelly Tower", name(games, 15));
	}

	@Test
	public void theLastVisibleRowsShowTheirDownloadProgress() {
		// The last visible row must show the same 42 % text both on the recommended list and on a
		// category's list, so progress is drawn on either page.
		assertEquals("42 %", TestApp.lastRowProgress((ListView) ((ViewGroup) market.findViewById(R.id.game_list_boutique)).getChildAt(0)));
		((ViewPager) market.findViewById(R.id.market_pager)).setCurrentItem(2);
		release((ListView) market.findViewById(R.id.game_list_all), 1); // 休闲娱乐
		TestApp.settle();
		assertEquals("42 %", TestApp.lastRowProgress((ListView) ((ViewGroup) market.findViewById(R.id.game_list_all_item)).getChildAt(0)));
	}

	@Test
	public void aCategoryOpensItsPagedListAndBackReturnsToTheCategories() {
		((ViewPager) market.findViewById(R.id.market_pager)).setCurrentItem(2);
		ListView categories = (ListView) market.findViewById(R.id.game_list_all);
		ViewGroup paged = (ViewGroup) market.findViewById(R.id.game_list_all_item);
		assertEquals(13, categories.getCount());

		release(categories, 1); // 休闲娱乐
		List<Map<String, String>> asked = backend.received("category.php");
		// Row 1's category must request category.php with typeid 38; the newest recorded request
		// is the one read.
		assertEquals("38", asked.get(asked.size() - 1).get("typeid"));
		assertEquals(3, games(paged).getCount());
		assertEquals("Bubble Garden", name(games(paged), 0));
		assertTrue(paged.isShown() && market.backButton.isShown());
		assertFalse(categories.isShown());

		// Back while a category list is open must be consumed (true) and return to the categories
		// instead of offering to leave.
		assertTrue(market.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no exit dialog
		assertTrue(categories.isShown());
		assertFalse(paged.isShown() || market.backButton.isShown());

		// Opening a second category must replace the list's contents, so its first game differs
		// from the first category's.
		release(categories, 3); // 益智游戏
		assertEquals("方块迷城", name(games(paged), 0));
		market.backButton.performClick();
		assertTrue(categories.isShown());
	}

	/**
	 * Dispatches only an ACTION_UP at (10, 10) to the row's background view. It then settles so
	 * the request and the list update finish before the caller checks them.
	 */
	private static void release(ListView list, int row) {
		long now = SystemClock.uptimeMillis();
		list.getChildAt(row).findViewById(R.id.game_category_bg)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		TestApp.settle();
	}
}
