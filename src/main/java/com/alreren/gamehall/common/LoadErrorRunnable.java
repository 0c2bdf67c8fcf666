/*
 * Posted after a page load throws: shows the network-error view, drops the loading footer, then
 * refreshes the visible range, all on the handler's thread.
 */
package com.alreren.gamehall.common;

class LoadErrorRunnable implements Runnable {
    final PageLoadRunnable parent;

    LoadErrorRunnable(PageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.list.showNetError();
        this.parent.list.listView.removeFooterView(this.parent.list.loadingMoreView);
        this.parent.list.refreshVisibleRange();
    }
}
