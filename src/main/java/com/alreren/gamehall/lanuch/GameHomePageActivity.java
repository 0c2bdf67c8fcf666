/*
 * Home tab. onCreate finds the pager and loading view, hides the loading view and starts
 * HomePageLoadTask with this activity. initPager attaches HomePagerAdapter and the title
 * indicator, and getHomePager exposes the pager to other code. Back exits the whole app.
 */
package com.alreren.gamehall.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.main.homepage.HomePagerAdapter;
import com.alreren.gamehall.widget.InterViewPager;
import com.alreren.gamehall.widget.PagerController;
import com.alreren.gamehall.widget.TitlePageIndicator;

public class GameHomePageActivity extends BaseActivity {

	InterViewPager homePager;
	private HomePagerAdapter pagerAdapter;
	private PagerController pageIndicator;
	RelativeLayout loadingView;

	private void initViews() {
		homePager = (InterViewPager) this.findViewById(R.id.home_pager);
		loadingView = (RelativeLayout) this.findViewById(R.id.loading);
	}

	/**
	 * Not called from onCreate. It uses homePager, so it can run only after initViews.
	 */
	final void initPager() {

		pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
		homePager.setAdapter(pagerAdapter);

		pageIndicator = (TitlePageIndicator) this.findViewById(R.id.indicator);
		pageIndicator.attachPager(homePager);
	}

	public ViewPager getHomePager() {
		return homePager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_home);

		initViews();

		// Hidden before the load starts, so no loading view is shown while HomePageLoadTask runs.
		loadingView.setVisibility(View.GONE);

		AsyncTaskRunner.startTask(this, null, new HomePageLoadTask(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default back handling from finishing only this activity.
			MainHallActivity.instance.exitApp();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
