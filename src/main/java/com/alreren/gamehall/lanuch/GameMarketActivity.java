/*
 * Market tab: a pager of MarketPagerAdapter fragments with a title indicator whose page changes go
 * to MarketPageChangeListener, and a back button wired to MarketRefreshClickListener. When no
 * games are installed it opens on the second page. The back key first lets the MarketFragmentAll
 * on page 2 step back within itself, and exits the app only if it did not.
 */
package com.alreren.gamehall.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;

import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.main.market.MarketFragmentAll;
import com.alreren.gamehall.main.market.MarketPagerAdapter;
import com.alreren.gamehall.widget.PagerController;
import com.alreren.gamehall.widget.TitlePageIndicator;

import java.util.ArrayList;

public class GameMarketActivity extends BaseActivity {
	private PagerController pageIndicator;
	ViewPager marketPager;
	MarketPagerAdapter marketAdapter;
	public Button backButton;

	private void initViews() {
		marketPager = (ViewPager) this.findViewById(R.id.market_pager);
		backButton = (Button) this.findViewById(R.id.back);
		backButton.setOnClickListener(new MarketRefreshClickListener(this));
	}

	private void initPager() {
		marketAdapter = new MarketPagerAdapter(getSupportFragmentManager());
		marketPager.setAdapter(marketAdapter);
		pageIndicator = (TitlePageIndicator) this.findViewById(R.id.indicator);
		pageIndicator.attachPager(marketPager);
		pageIndicator.setOnPageChangeListener(new MarketPageChangeListener(
				this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_market);

		initViews();
		initPager();

		// With an empty installedGames list the pager starts at index 1 instead of 0.
		if (DownloadRegistry.getInstance().installedGames.size() <= 0) {
			marketPager.setCurrentItem(1);
		}

		initSearchButton();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			boolean used = false;

			// A fragment is asked to handle back only while page index 2 is showing.
			if (marketPager.getCurrentItem() == 2) {
				ArrayList list = marketAdapter.fragments;
				for (int i = 0; i < list.size(); i++) {
					// Every MarketFragmentAll in the list is asked; if there are several, the last
					// one's result decides.
					if (list.get(i) instanceof MarketFragmentAll) {
						used = ((MarketFragmentAll) list.get(i)).backToList();
					}
				}
			}

			// Back is always consumed. If no fragment used it, the whole app exits through
			// MainHallActivity.
			if (!used) {
				MainHallActivity.instance.exitApp();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
