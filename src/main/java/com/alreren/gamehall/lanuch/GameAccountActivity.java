/*
 * Account screen with a swipeable pager of AccountPagerAdapter fragments. It is driven by a title
 * indicator that also reports page changes to GameAccountPageChangeListener. Back closes the whole
 * app through MainHallActivity instead of only this screen.
 */
package com.alreren.gamehall.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.alreren.gamehall.main.account.AccountPagerAdapter;
import com.alreren.gamehall.widget.PagerController;
import com.alreren.gamehall.widget.TitlePageIndicator;

public class GameAccountActivity extends BaseActivity {

	private PagerController indicator;
	AccountPagerAdapter accountAdapter;
	private ViewPager friendPager;

	private void initViews() {
		friendPager = (ViewPager) this.findViewById(R.id.friend_pager);
	}

	/**
	 * Needs friendPager from initViews. The indicator is attached only after the adapter is set.
	 */
	private void initPager() {
		accountAdapter = new AccountPagerAdapter(getSupportFragmentManager());
		friendPager.setAdapter(accountAdapter);
		indicator = (TitlePageIndicator) this.findViewById(R.id.indicator);
		indicator.attachPager(friendPager);
		indicator.setOnPageChangeListener(new GameAccountPageChangeListener(
				this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_account);
		initViews();
		initPager();
		initSearchButton();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back and returns true, so the default finish of this activity does not run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainHallActivity.instance.exitApp();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
