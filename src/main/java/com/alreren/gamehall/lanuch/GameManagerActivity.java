/*
 * Game management tab: a pager of GameMgrPagerAdapter fragments with a title indicator, plus the
 * shared search button. Back exits the whole app.
 */
package com.alreren.gamehall.lanuch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.alreren.gamehall.main.mgr.GameMgrPagerAdapter;
import com.alreren.gamehall.widget.PagerController;
import com.alreren.gamehall.widget.TitlePageIndicator;

public class GameManagerActivity extends BaseActivity {

	private ViewPager mgrPager;
	private GameMgrPagerAdapter mgrAdapter;
	private PagerController pageIndicator;

	private void initListeners() {
	}

	private void initViews() {
		mgrPager = (ViewPager) this.findViewById(R.id.mgr_pager);
	}

	private void initExtras() {
	}

	/**
	 * Requires mgrPager, which initViews sets.
	 */
	public void initPager() {
		mgrAdapter = new GameMgrPagerAdapter(getSupportFragmentManager());
		mgrPager.setAdapter(mgrAdapter);
		pageIndicator = (TitlePageIndicator) this.findViewById(R.id.indicator);
		pageIndicator.attachPager(mgrPager);
	}

	/**
	 * Runs the setup steps in the order views, extras, listeners, pager; the extras and listeners
	 * steps do nothing. onCreate calls initViews and initPager directly instead of this method.
	 */
	public void initAll() {
		initViews();
		initExtras();
		initListeners();
		initPager();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_mgr);

        initViews();
        initPager();
        initSearchButton();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainHallActivity.instance.exitApp();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
