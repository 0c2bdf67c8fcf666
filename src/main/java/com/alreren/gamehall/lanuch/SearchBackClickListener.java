/*
 * Routes a tap on the search screen's back view to SearchActivity.handleBack; the listener keeps
 * no state of its own beyond the activity reference.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
