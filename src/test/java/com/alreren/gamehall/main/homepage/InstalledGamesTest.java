/*
 * Checks how installed games appear in the hall. Setup registers two packages, each with a
 * launcher activity, in Robolectric's package manager and saves the hall's installed record for
 * each; the second game has a later last-use time. The recently played grid must order them by
 * last use, and the featured list must offer an upgrade for a game installed in an older version.
 * The market's my-games page must open a game or offer to uninstall it. The last test drops the
 * record table, checks that a query thread still ends, and then gives later tests a fresh
 * database.
 */
package com.alreren.gamehall.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DatabaseHelper;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.GameHomePageActivity;
import com.alreren.gamehall.lanuch.GameMarketActivity;
import com.alreren.gamehall.lanuch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The installed games (packages the hall has a record of) on the home tab's recently played page
 * and the market's my-games page.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalledGamesTest {

	/**
	 * Package name shared by setup and the assertions for the game with soft id 101.
	 */
	private static final String STAR = "org.standin.games.starcaravan";

	@Before
	public void setUp() throws Exception {
		StandIns.backend();
		DownloadRegistry.getInstance().load(); // drops earlier tests' records: their packages are gone
		// The last-use values are epoch milliseconds one second apart, so the second game
		// installed is the more recent one.
		install("101", STAR, "Star Caravan", "1340000000000");
		install("103", "org.standin.games.bubblegarden", "Bubble Garden", "1340000001000");
		DownloadRegistry.getInstance().close();
	}

	/** Installs a game's package with its launcher activity and saves the hall's record of it. */
	private static void install(String aid, String pkg, String name, String lastUse) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		shadowOf(pm).installPackage(info);
		// The activity pkg + .Main gets a MAIN/LAUNCHER intent filter, and the tests expect
		// exactly that component when a game is opened.
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(pm).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(main, filter);
		GameItem game = new GameItem();
		game.softId = aid;
		game.softIdentifier = pkg;
		game.gameName = name;
		// The same value serves as both install time and last-use time.
		game.installedTime = lastUse;
		game.lastUseTime = lastUse;
		game.saveInstalledRecord();
	}

	private static String name(View row) {
		return ((TextView) row.findViewById(R.id.game_name)).getText().toString();
	}

	@Test
	public void recentlyPlayedShowsTheGamesByLastUseAndATapLaunchesOne() {
		GameHomePageActivity home = (GameHomePageActivity) TestApp.hall(null).getCurrentActivity();
		TestApp.settle();
		// With installed games present, the home pager must open on page 0, the recently played
		// page.
		assertEquals(0, home.getHomePager().getCurrentItem());
		GridView grid = (GridView) home.findViewById(R.id.last_play);
		// The most recently used game comes first because its last use is 1000 ms later.
		assertEquals("Bubble Garden", name(grid.getChildAt(0)));
		assertEquals("Star Caravan", name(grid.getChildAt(1)));

		// Launching a game must also move it to the front of the registry's recentGames list.
		grid.getChildAt(1).findViewById(R.id.game_icon).performClick();
		assertEquals(new ComponentName(STAR, STAR + ".Main"), shadowOf(home).getNextStartedActivity().getComponent());
		assertEquals(STAR, ((GameItem) DownloadRegistry.getInstance().recentGames.get(0)).softIdentifier);
	}

	@Test
	public void aFeaturedGameInstalledInAnOlderVersionOffersItsUpgrade() {
		GameHomePageActivity home = (GameHomePageActivity) TestApp.hall(null).getCurrentActivity();
		TestApp.settle();
		// This is the same featured row the home tab test reads. Here the installed record from
		// setup must make its button offer an upgrade instead of a download.
		View row = ((ListView) ((ViewGroup) home.findViewById(R.id.boutique_grd)).getChildAt(0)).getChildAt(1);
		assertEquals("Star Caravan", ((TextView) row.findViewById(R.id.game_name_txt)).getText().toString());
		assertEquals("升级", ((TextView) row.findViewById(R.id.start_btn)).getText().toString()); // 0 < 7
	}

	@Test
	public void myGamesListsTheGamesAndOpensOneOrOffersToUninstallIt() {
		// The market is tab index 1. Its pager must open on page 0, the my-games page, with the
		// no-data tip hidden because records exist.
		GameMarketActivity market = (GameMarketActivity) TestApp.tab(TestApp.hall(null), 1);
		TestApp.settle();
		assertEquals(0, ((ViewPager) market.findViewById(R.id.market_pager)).getCurrentItem());
		assertEquals(View.GONE, market.findViewById(R.id.no_data_tip).getVisibility());
		ListView list = (ListView) market.findViewById(R.id.game_list_local);
		TextView open = (TextView) list.getChildAt(1).findViewById(R.id.start_btn);
		assertEquals("Star Caravan", ((TextView) list.getChildAt(1).findViewById(R.id.game_name_txt)).getText().toString());
		assertEquals(market.getString(R.string.dmr_open), open.getText().toString());
		open.performClick();
		assertEquals(STAR, shadowOf(market).getNextStartedActivity().getComponent().getPackageName());

		// The listener is called directly for row 1. The first item of the dialog it opens must
		// start the system uninstall for that game's package.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent uninstall = shadowOf(market).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + STAR, uninstall.getDataString());
	}

	@Test
	public void aFailingQueryOfTheRecordsEnds() throws Exception {
		// Gives this test its own database, so dropping the installed_game table cannot affect the
		// other tests.
		TestApp.freshDownloads();
		DatabaseHelper.getInstance().getWritableDatabase().execSQL("drop table installed_game");
		// queryGames runs on a daemon thread so a hang cannot keep the JVM alive. join waits at
		// most 5 seconds, and the test passes only if the thread has ended by then, whether the
		// query failed or returned.
		Thread query = new Thread(() -> DownloadRegistry.getInstance().queryGames(0));
		query.setDaemon(true);
		query.start();
		query.join(5000);
		assertFalse(query.isAlive());
		TestApp.freshDownloads(); // the next tests get a database of their own
	}
}
