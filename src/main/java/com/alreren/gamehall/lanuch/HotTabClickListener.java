/*
 * Switches the quick-pick list to the hot tab. fastList gets a fresh HotListAdapter and
 * deleteLayout is hidden, the reverse of what the history tab does.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.search.HotListAdapter;

class HotTabClickListener implements View.OnClickListener {

    final SearchActivity activity;

    HotTabClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fastList.setAdapter(new HotListAdapter(activity));
        activity.deleteLayout.setVisibility(View.GONE);
    }
}
