/*
 * Acts only when the market pager is on page 2. In that case it calls backToList on every
 * MarketFragmentAll in the adapter's fragment list. On any other page the tap does nothing.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.main.market.MarketFragmentAll;

import java.util.ArrayList;

class MarketRefreshClickListener implements View.OnClickListener {

    final GameMarketActivity activity;

    MarketRefreshClickListener(GameMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.marketPager.getCurrentItem() == 2) {
            ArrayList fragments = activity.marketAdapter.fragments;
            // Every matching fragment in the list is reset, not just the one at index 2.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MarketFragmentAll) {
                    ((MarketFragmentAll) fragments.get(i)).backToList();
                }
            }
        }
    }
}
