/*
 * Posted after the first page loads, replacing whatever the PagedListView currently holds with its
 * list view on the handler's thread.
 */
package com.alreren.gamehall.common;

import android.widget.LinearLayout;

class ShowListRunnable implements Runnable {
    final PageLoadRunnable parent;

    ShowListRunnable(PageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.list.removeAllViews();
        // -1 is MATCH_PARENT, so the list fills the container in both directions.
        this.parent.list.addView(this.parent.list.listView, new LinearLayout.LayoutParams(-1, -1));
    }
}
