/*
 * Keeps the market screen's back button in step with the pager. The button is shown only when page
 * 2 is selected, that page's fragment is a MarketFragmentAll, and its isPagedVisible returns true;
 * every other page hides it.
 */
package com.alreren.gamehall.lanuch;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alreren.gamehall.main.market.MarketFragmentAll;

class MarketPageChangeListener implements ViewPager.OnPageChangeListener {

    final GameMarketActivity activity;

    MarketPageChangeListener(GameMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            // If page 2 holds some other fragment type, the button keeps whatever visibility it
            // already had.
            if (activity.marketAdapter.fragments.get(position) instanceof MarketFragmentAll) {
                if (((MarketFragmentAll) activity.marketAdapter.fragments.get(position)).isPagedVisible()) {
                    activity.backButton.setVisibility(View.VISIBLE);
                } else {
                    activity.backButton.setVisibility(View.GONE);
                }
            }
        } else {
            activity.backButton.setVisibility(View.GONE);
        }
    }
}
