/*
 * Debounces search-as-you-type. doInBackground takes a snapshot of the search box text and waits
 * 700 ms. It then fetches matching names into activity.matchItems, but only when the text is
 * non-empty and has not changed. onFinished shows matchItems in matchList, or swaps in an empty
 * adapter and hides the list when the box is empty.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.MiscApi;
import com.alreren.gamehall.search.MatchListAdapter;

import java.util.ArrayList;

class SearchQueryTask extends BaseCallback {

    /**
     * The watcher's activity holds the search box, the match list and the matchItems that both
     * methods of this task read and write.
     */
    final SearchTextWatcher owner;

    SearchQueryTask(SearchTextWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public void onFinished() {
        // If the text is non-empty but matchItems is still null, matchList is left exactly as it
        // was.
        if (!"".equals(owner.activity.searchText.getText().toString())) {
            if (owner.activity.matchItems != null) {
                owner.activity.matchList.setAdapter(new MatchListAdapter(owner.activity, owner.activity.matchItems));
                owner.activity.matchList.setVisibility(View.VISIBLE);
            }
        } else {
            owner.activity.matchList.setAdapter(new MatchListAdapter(owner.activity, new ArrayList()));
            owner.activity.matchList.setVisibility(View.GONE);
        }
    }

    @Override
    public void doInBackground() {
        String typed = owner.activity.searchText.getText().toString();
        try {
            // An interruption is only logged, so the comparison below still runs after a shortened
            // wait.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Only query when the text has not changed during the delay
        if (!"".equals(owner.activity.searchText.getText().toString()) && typed.equals(owner.activity.searchText.getText().toString())) {
            owner.activity.matchItems = MiscApi.searchSoftNames(owner.activity.searchText.getText().toString());
        }
    }
}
