/*
 * Updates the running-downloads list once a second without rebuilding every row. For each visible
 * row it finds the view tagged with that bean's icon URL and writes the progress of the running
 * task with the same softIdentifier. It calls notifyDataSetChanged only when the running-task
 * count differs from owner.lastCount. It re-posts owner.refresher on every run, even when the
 * adapter is null, so the loop lasts until onPause removes it.
 */
package com.alreren.gamehall.main.mgr;

import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;

import java.util.List;

final class DowningRefresher implements Runnable {

	final DowningListFragment owner;
	
	DowningRefresher(DowningListFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void run()
	{
		if (owner.adapter != null) {
			int start = owner.downingList.getFirstVisiblePosition();
			int end   = owner.downingList.getLastVisiblePosition();
			// Clamps end to the adapter's last index. Example: last visible position 7 with 5
			// items gives end 4.
			end = end < owner.adapter.getCount() ? end : owner.adapter.getCount() - 1;
			
			for (int i = start; i <= end; i++)
			{
				// Rows not currently laid out return null here and are skipped.
				TextView progressView = (TextView) owner.downingList.findViewWithTag(owner.adapter.getDownloadBean(i).getIconUrl());
				if (progressView != null)
				{
					List<DownloadBean> beans = DownloadManager.getInstance().runningTasks;
					for (int j = 0; j < beans.size(); j++) {
						// Matches by softIdentifier rather than index, so progress comes from the
						// live runningTasks even if the adapter's order differs. Example: progress
						// 42 shows "42 %".
						if (beans.get(j).getSoftIdentifier().equals(owner.adapter.getDownloadBean(i).getSoftIdentifier())) {
							progressView.setText(beans.get(j).progress + " %");
							break;
						}
					}
					progressView.invalidate();
				}
			}
			
			// A changed task count means rows were added or removed, which per-row text updates
			// cannot show, so the whole list is rebound.
			if (owner.lastCount != DownloadManager.getInstance().runningTasks.size()) {
				owner.adapter.notifyDataSetChanged();
				owner.lastCount = DownloadManager.getInstance().runningTasks.size();
			}
		}
		
		SYYApp.getInstance().handler.postDelayed(owner.refresher, 1000);
	}

}
