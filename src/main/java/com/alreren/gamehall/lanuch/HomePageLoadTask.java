/*
 * Builds the home page in onFinished, since doInBackground does no work. It hides the loading view
 * and sets up the pager. It opens page 1 instead of the default when DownloadRegistry has no
 * recent games, then wires the search button.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.download.DownloadRegistry;

class HomePageLoadTask extends BaseCallback {

    final GameHomePageActivity activity;

    HomePageLoadTask(GameHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        DownloadRegistry.getInstance();
        activity.loadingView.setVisibility(View.GONE);
        activity.initPager();
        // initPager runs first so that homePager has its pages before setCurrentItem is called.
        if (DownloadRegistry.getInstance().recentGames.size() <= 0) {
            activity.homePager.setCurrentItem(1);
        }
        activity.initSearchButton();

    }

    @Override
    public void doInBackground() {

    }
}
