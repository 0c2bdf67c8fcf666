/*
 * Polls download state for the game list in MarketFragmentAll once a second. It finds each visible
 * row's label by its item's icon URL tag, writes the running download's percentage into that
 * label, and refreshes the whole adapter when a visible item's download has finished. It
 * reschedules itself on the app handler at the end of every run, even when boutiqueAdapter is
 * null. The cycle therefore keeps going until refreshTask is removed from that handler.
 */
package com.alreren.gamehall.main.market;

import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.List;

class AllListProgressRefresher
  implements Runnable
{
  final MarketFragmentAll fragment;

  AllListProgressRefresher(MarketFragmentAll fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    if (this.fragment.boutiqueAdapter != null)
    {
      int i = this.fragment.pagedListView.getFirstVisiblePosition();
      int last = this.fragment.pagedListView.getLastVisiblePosition();

      // The last visible position can reach past the adapter's items. Example: with 5 items and a
      // last visible position of 6, last becomes 4.
      if (last >= this.fragment.boutiqueAdapter.getCount()) {
        last = this.fragment.boutiqueAdapter.getCount() - 1;
      }

      for (int k = i; k <= last; ++k)
      {
        // Each row's label must carry its item's iconUrl as tag; findViewWithTag returns the first
        // matching view.
        TextView progressView = (TextView)this.fragment.pagedListView.findViewWithTag(((GameItem)this.fragment.boutiqueAdapter.getItem(k)).iconUrl);

        if (progressView != null) {
          List tasks = DownloadManager.getInstance().runningTasks;

          for (int taskIndex = 0; taskIndex < tasks.size(); ++taskIndex) {
            // Downloads are matched to items by software identifier, not by softId.
            if (!((DownloadBean)tasks.get(taskIndex)).getSoftIdentifier().equals(((GameItem)this.fragment.boutiqueAdapter.getItem(k)).softIdentifier))
              continue;
            // Example: a progress of 42 shows as "42 %".
            progressView.setText(new StringBuilder(String.valueOf(((DownloadBean)tasks.get(taskIndex)).progress)).append(" %").toString());
            break;
          }
          progressView.invalidate();
        }
      }

      while (i <= last)
      {
        TextView progressView = (TextView)this.fragment.pagedListView.findViewWithTag(((GameItem)this.fragment.boutiqueAdapter.getItem(i)).iconUrl);

        if ((progressView != null) && (progressView.isShown()))
        {
          // A finished download for a visible item calls notifyDataSetChanged so the adapter
          // redraws the rows from current data.
          List tasks = DownloadManager.getInstance().finishedTasks;

          for (int taskIndex = 0; taskIndex < tasks.size(); ++taskIndex) {
            if (!((DownloadBean)tasks.get(taskIndex)).getSoftIdentifier().equals(((GameItem)this.fragment.boutiqueAdapter.getItem(i)).softIdentifier))
              continue;
            this.fragment.boutiqueAdapter.notifyDataSetChanged();
          }
        }

        ++i;
      }
    }
    SYYApp.getInstance().handler.postDelayed(this.fragment.refreshTask, 1000L);
  }
}
