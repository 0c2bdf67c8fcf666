/*
 * "More" tab: a pager of MorePagerAdapter fragments without a title indicator, plus the shared
 * search button. Back exits the whole app through MainHallActivity.
 */
package com.alreren.gamehall.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.alreren.gamehall.main.more.MorePagerAdapter;

public class GameMoreActivity extends BaseActivity {

	private ViewPager morePager;
	private MorePagerAdapter moreAdapter;

	private void initViews() {
		morePager = (ViewPager) this.findViewById(R.id.more_pager);
	}

	/**
	 * Needs morePager, which initViews sets.
	 */
	private void initPager() {
		moreAdapter = new MorePagerAdapter(getSupportFragmentManager());
		morePager.setAdapter(moreAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_more);

		initViews();
		initPager();
		initSearchButton();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key, so only exitApp handles it.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainHallActivity.instance.exitApp();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
