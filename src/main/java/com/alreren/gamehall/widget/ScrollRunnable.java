package com.alreren.gamehall.widget;

/**
 * Requests a new layout of the list.
 */
class ScrollRunnable implements Runnable {

	final HorizontialListView list;

	ScrollRunnable(HorizontialListView list) {
		this.list = list;
	}

	public void run() {
		list.requestLayout();
	}

}
