/*
 * Posted when the first page comes back empty, to show the list's empty state on the handler's
 * thread.
 */
package com.alreren.gamehall.common;

class EmptyPageRunnable implements Runnable {
    final PageLoadRunnable parent;

    EmptyPageRunnable(PageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.list.showEmptyState();
    }
}
