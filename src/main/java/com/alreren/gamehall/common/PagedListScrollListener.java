/*
 * Scroll callback that asks a PagedListView for its next page once the last item comes into view,
 * unless that list has already reached its end.
 */
package com.alreren.gamehall.common;

import android.widget.AbsListView;

import org.apache.commons.syncloader.OnScrollCallback;

class PagedListScrollListener implements OnScrollCallback {
    final PagedListView list;

    PagedListScrollListener(PagedListView list) {
        this.list = list;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the visible window touches the end, e.g. first 8, visible 5, total 13 gives
        // 13 >= 13, so a load starts.
        if (!this.list.endReached && firstVisibleItem + visibleItemCount >= totalItemCount) {
            this.list.loadNextPage();
        }
    }
}
