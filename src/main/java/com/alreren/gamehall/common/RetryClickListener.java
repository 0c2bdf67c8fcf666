/*
 * Retry click: shows the loading state, requests the next page again through the list, then
 * invalidates the list so it redraws.
 */
package com.alreren.gamehall.common;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PagedListView list;

    RetryClickListener(PagedListView list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        this.list.showLoading();
        this.list.loadNextPage();
        this.list.invalidate();
    }
}
