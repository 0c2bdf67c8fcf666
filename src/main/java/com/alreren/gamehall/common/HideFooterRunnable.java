/*
 * Posted once the last page is reached: removes the loading footer, then refreshes the list's
 * visible range on the handler's thread.
 */
package com.alreren.gamehall.common;

class HideFooterRunnable implements Runnable {
    final PageLoadRunnable parent;

    HideFooterRunnable(PageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.list.listView.removeFooterView(this.parent.list.loadingMoreView);
        this.parent.list.refreshVisibleRange();
    }
}
