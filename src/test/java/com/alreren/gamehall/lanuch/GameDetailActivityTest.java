/*
 * Exercises GameDetailActivity for the game with soft_id 101, served by the BackendServer. It
 * covers the game's text, icon, screenshot strip and recommendation strip, and the expand and
 * collapse of the description. It also covers the download button label, which follows
 * DownloadRegistry, image addresses with no extension, and the full-screen viewer
 * GameDetailGalleryActivity. Each test starts from open, which builds the activity through its
 * lifecycle and waits for the load to finish. Taps on the horizontal strips are sent as raw touch
 * events, so they pass through the strip's own gesture handling.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.widget.HorizontialListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
	/**
	 * Kept so a test can drive the lifecycle again, for example pause then resume.
	 */
	private ActivityController<GameDetailActivity> screen;
	private GameDetailActivity detail;

	@Before
	public void open() throws Exception {
		StandIns.backend();
		screen = Robolectric.buildActivity(GameDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GameDetailActivity.class).putExtra("soft_id", "101")).setup();
		detail = screen.get();
		waitForLoad();
	}

	/** The load waits behind any task queued before it on the app's serial AsyncTask executor. */
	private void waitForLoad() {
		// Stops as soon as the loading view leaves VISIBLE. After ten settles the assertion below
		// fails rather than the test looping on.
		for (int i = 0; i < 10 && detail.loadingView.getVisibility() == View.VISIBLE; i++) {
			TestApp.settle();
		}
		assertEquals(View.GONE, detail.loadingView.getVisibility());
	}

	/** A finger's tap on the strip's item, as its gesture detector sees it. */
	private static void tap(HorizontialListView strip, int position) {
		View item = strip.getChildAt(position);
		long now = SystemClock.uptimeMillis();
		// Five pixels in from the item's top-left corner keeps the touch inside that item's
		// bounds.
		float x = item.getLeft() + 5, y = item.getTop() + 5;
		strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The clock moves 500 ms on so that handlers the up event posted with a delay get to run
		// before the caller checks the result.
		TestApp.advance(500);
	}

	@Test
	public void showsTheGameAndATapOnARecommendationLoadsIt() {
		assertEquals("Star Caravan", detail.gameName.getText().toString());
		assertEquals("Star Caravan", detail.topTitle.getText().toString());
		// The size is shown as "1.76" through the game_size format string.
		assertEquals(detail.getString(R.string.game_size, "1.76"), detail.gameSize.getText().toString());
		assertEquals(detail.getString(R.string.down_times, "15320"), detail.gameGrade.getText().toString());
		assertTrue(detail.detailText.getText().toString().startsWith("驾驶你的星际商队"));
		assertNotNull(detail.gameIcon.getDrawable());
		// Three screenshots are laid out as strip children, while the recommendation adapter holds
		// four entries.
		assertEquals(3, detail.imgGallery.getChildCount());
		assertEquals(4, detail.imgRefList.getAdapter().getCount());

		// Expanding lifts the line limit to Integer.MAX_VALUE and swaps the toggle label. A click
		// on the text itself collapses it back to three lines.
		detail.expendButtonLayout.performClick();
		assertEquals(Integer.MAX_VALUE, detail.detailText.getMaxLines());
		assertEquals("收起", detail.textDownUp.getText().toString());
		detail.detailText.performClick();
		assertEquals(3, detail.detailText.getMaxLines());
		assertEquals("展开", detail.textDownUp.getText().toString());

		tap(detail.imgRefList, 1);
		// softId changes as soon as the tap is handled, but the new details only show after the
		// next load completes.
		assertEquals("103", detail.softId);
		waitForLoad();
		assertEquals("Bubble Garden", detail.gameName.getText().toString());
	}

	@Test
	public void theDownloadButtonIsLabelledByTheGamesState() {
		assertEquals(detail.getString(R.string.down_market), detail.downButton.getText().toString());
		GameItem installed = new GameItem();
		installed.softIdentifier = "org.standin.games.starcaravan";
		// installedGames is a shared singleton list, so the entry is removed in finally to keep
		// other tests from seeing this game as installed.
		DownloadRegistry.getInstance().installedGames.add(installed);
		try {
			// The label is refreshed on resume, so pause then resume is enough to pick up the new
			// registry entry.
			screen.pause().resume();
			assertEquals(detail.getString(R.string.down_market_installed), detail.downButton.getText().toString());
		} finally {
			DownloadRegistry.getInstance().installedGames.remove(installed);
		}
	}

	@Test
	public void imageAddressesWithNoExtensionShowTheGameAndItsScreenshots() throws Exception {
		// imageSuffix changes what the backend serves for every later request, so it is set back
		// to ".png" in finally.
		StandIns.backend().imageSuffix = "";
		try {
			// open runs again so the activity loads with addresses that have no extension. The
			// activity built by the @Before call is left as it is.
			open();
			assertEquals("Star Caravan", detail.gameName.getText().toString());
			assertNotNull(detail.gameIcon.getDrawable());
			assertEquals(4, detail.imgRefList.getAdapter().getCount());
			tap(detail.imgGallery, 2);
			GameDetailGalleryActivity gallery = (GameDetailGalleryActivity) TestApp.start(shadowOf(detail).getNextStartedActivity());
			Gallery images = (Gallery) gallery.findViewById(R.id.gallery);
			assertEquals(3, images.getAdapter().getCount());
			// Building the first row checks that an image view can be made from an address with no
			// extension.
			assertNotNull(images.getAdapter().getView(0, null, images));
		} finally {
			StandIns.backend().imageSuffix = ".png";
		}
	}

	@Test
	public void aScreenshotOpensFullScreenAndBackOrATapClosesIt() {
		tap(detail.imgGallery, 2);
		// The same intent is started twice, so each way of closing is tried on a fresh viewer.
		Intent shots = shadowOf(detail).getNextStartedActivity();
		GameDetailGalleryActivity gallery = (GameDetailGalleryActivity) TestApp.start(shots);
		assertEquals(3, ((Gallery) gallery.findViewById(R.id.gallery)).getAdapter().getCount());
		gallery.findViewById(R.id.back).performClick();
		assertTrue(gallery.isFinishing());

		gallery = (GameDetailGalleryActivity) TestApp.start(shots);
		Gallery images = (Gallery) gallery.findViewById(R.id.gallery);
		images.performItemClick(images.getChildAt(0), 0, 0);
		assertTrue(gallery.isFinishing());
	}
}
