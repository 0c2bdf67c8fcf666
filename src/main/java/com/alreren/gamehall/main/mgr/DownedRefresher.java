/*
 * Redraws the finished-downloads list every second by notifying the fragment's adapter, then
 * re-posting the fragment's own refresher so that onPause's removeCallbacks stops the cycle.
 */
package com.alreren.gamehall.main.mgr;

import com.alreren.gamehall.common.SYYApp;

final class DownedRefresher implements Runnable {
	
	final DownedListFragment owner;
	
	DownedRefresher(DownedListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run()
	{
		owner.adapter.notifyDataSetChanged();
		SYYApp.getInstance().handler.postDelayed(owner.refresher, 1000);
	}

}
