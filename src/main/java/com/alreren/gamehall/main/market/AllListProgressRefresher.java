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

  AllListProgressRefresher(MarketFragmentAll paramMarketFragmentAll)
  {
    this.fragment = paramMarketFragmentAll;
  }

  @Override
  public void run()
  {
    if (this.fragment.boutiqueAdapter != null)
    {
      int i = this.fragment.pagedListView.getFirstVisiblePosition();
      int j = this.fragment.pagedListView.getLastVisiblePosition();

      // The last visible position can reach past the adapter's items. Example: with 5 items and a
      // last visible position of 6, j becomes 4.
      if (j >= this.fragment.boutiqueAdapter.getCount()) {
        j = this.fragment.boutiqueAdapter.getCount() - 1;
      }

      for (int k = i; k <= j; ++k)
      {
        // Each row's label must carry its item's iconUrl as tag; findViewWithTag returns the first
        // matching view.
        TextView localTextView = (TextView)this.fragment.pagedListView.findViewWithTag(((GameItem)this.fragment.boutiqueAdapter.getItem(k)).iconUrl);

        if (localTextView != null) {
          List localList = DownloadManager.getInstance().runningTasks;

          for (int i1 = 0; i1 < localList.size(); ++i1) {
            // Downloads are matched to items by software identifier, not by softId.
            if (!((DownloadBean)localList.get(i1)).getSoftIdentifier().equals(((GameItem)this.fragment.boutiqueAdapter.getItem(k)).softIdentifier))
              continue;
            // Example: a progress of 42 shows as "42 %".
            localTextView.setText(new StringBuilder(String.valueOf(((DownloadBean)localList.get(i1)).progress)).append(" %").toString());
            break;
          }
          localTextView.invalidate();
        }
      }

      while (i <= j)
      {
        TextView localTextView = (TextView)this.fragment.pagedListView.findViewWithTag(((GameItem)this.fragment.boutiqueAdapter.getItem(i)).iconUrl);

        if ((localTextView != null) && (localTextView.isShown()))
        {
          // A finished download for a visible item calls notifyDataSetChanged so the adapter
          // redraws the rows from current data.
          List localList = DownloadManager.getInstance().finishedTasks;

          for (int i1 = 0; i1 < localList.size(); ++i1) {
            if (!((DownloadBean)localList.get(i1)).getSoftIdentifier().equals(((GameItem)this.fragment.boutiqueAdapter.getItem(i)).softIdentifier))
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
