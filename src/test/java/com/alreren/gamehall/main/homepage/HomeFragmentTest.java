/*
 * Checks the home tab's featured page as built from the backend catalogue: the featured list's
 * rows and the ad cover flow above it, which advances on a timer. Setup closes the download
 * registry, opens the hall's first screen and lets pending work settle. Taps are simulated either
 * by dispatching a lone ACTION_UP to a row or by calling performItemClick. The tests then read the
 * started intents and the requests the backend recorded.
 */
package com.alreren.gamehall.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.GameDetailActivity;
import com.alreren.gamehall.lanuch.GameHomePageActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.widget.CoverFlow;
import com.alreren.gamehall.widget.InterViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/** The home tab's featured page: its game list and the ad cover flow above it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
	private BackendServer backend;
	private GameHomePageActivity home;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		DownloadRegistry.getInstance().close();
		home = (GameHomePageActivity) TestApp.hall(null).getCurrentActivity();
		TestApp.settle();
	}

	@Test
	public void featuredRowsShowTheirActionAndATapOpensTheDetailPage() {
		ListView list = (ListView) ((ViewGroup) home.findViewById(R.id.boutique_grd)).getChildAt(0);
		// The list's adapter is a HeaderViewListAdapter, so the count is read from the wrapped
		// adapter, which holds only the games without header or footer rows.
		assertEquals(7, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount()); // featured games
		View row = list.getChildAt(1);
		assertEquals("Star Caravan", ((TextView) row.findViewById(R.id.game_name_txt)).getText().toString());
		assertEquals("下载", ((TextView) row.findViewById(R.id.start_btn)).getText().toString());

		// Only an ACTION_UP is sent, with no DOWN before it, so the row must open the detail page
		// on the lift alone.
		long now = SystemClock.uptimeMillis();
		row.findViewById(R.id.my_game_item_bg)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("soft_id"));
	}

	@Test
	public void adsAdvanceByThemselvesAndATapOpensTheGameAndReportsIt() {
		int clicks = backend.received("ad_click.php").size();
		CoverFlow flow = (CoverFlow) home.findViewById(R.id.cover_flow);
		assertEquals(flow.getBottom(), InterViewPager.bottom); // the pager leaves drags there to the flow
		assertNotNull(((ImageView) flow.getSelectedView().findViewById(R.id.game_icon)).getDrawable());
		int position = flow.getSelectedItemPosition();
		// Advancing the clock by 2000 ms must move the flow forward by exactly one position with
		// no input.
		TestApp.advance(2000);
		assertEquals(position + 1, flow.getSelectedItemPosition());

		flow.performItemClick(flow.getSelectedView(), position + 1, position + 1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		// The ads cycle through three soft ids, so position p maps to index p % 3. For example,
		// position 4 gives index 1, which is the second id.
		String ad = Arrays.asList("101", "105", "111").get((position + 1) % 3); // the catalogue's ads
		assertEquals(ad, detail.getStringExtra("soft_id"));
		assertTrue(detail.getBooleanExtra("f_adv", false));
		// The click report is sent in the background, so the looper is settled before the
		// ad_click.php log is read. The new entry sits at index clicks, the count taken before the
		// tap.
		TestApp.settle();
		List<Map<String, String>> reports = backend.received("ad_click.php");
		assertEquals(clicks + 1, reports.size());
		assertEquals(ad, reports.get(clicks).get("softid"));
		assertEquals("0", reports.get(clicks).get("type"));
	}
}
