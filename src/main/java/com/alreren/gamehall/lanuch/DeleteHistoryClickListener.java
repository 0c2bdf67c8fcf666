/*
 * Calls SearchActivity.clearHistory when the attached view is tapped; the listener keeps only a
 * reference to the activity.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class DeleteHistoryClickListener implements View.OnClickListener {

    final SearchActivity activity;

    DeleteHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearHistory();
    }
}
