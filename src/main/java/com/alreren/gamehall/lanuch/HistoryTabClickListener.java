/*
 * Switches the quick-pick list to the history tab. It installs a new HistoryListAdapter in
 * fastList and shows deleteLayout, which the hot tab hides.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.search.HistoryListAdapter;

class HistoryTabClickListener implements View.OnClickListener {

    final SearchActivity activity;

    HistoryTabClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fastList.setAdapter(new HistoryListAdapter(activity));
        activity.deleteLayout.setVisibility(View.VISIBLE);
    }
}
