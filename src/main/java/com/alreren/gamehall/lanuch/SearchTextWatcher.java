/*
 * Watches the search box: every change starts a SearchQueryTask, which waits for the text to
 * settle and then fetches the matching game names.
 */
package com.alreren.gamehall.lanuch;

import android.text.Editable;
import android.text.TextWatcher;

import com.alreren.gamehall.common.AsyncTaskRunner;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AsyncTaskRunner.startTask(activity, null, new SearchQueryTask(this));
    }
}
