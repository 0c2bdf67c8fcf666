/*
 * Polls download state for the boutique list once a second. It finds each visible row's label by
 * its item's icon URL tag, writes the running download's percentage into that label, and refreshes
 * the adapter when a visible item's download has finished. It reposts the fragment's refreshTask
 * at the end of every run, even when adapter is null. Removing that task from the handler in
 * onPause is what stops the loop.
 */
package com.alreren.gamehall.main.market;

import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.List;

class BoutiqueProgressRefresher
  implements Runnable
{
  final BoutiqueFragment fragment;

  BoutiqueProgressRefresher(BoutiqueFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    if (this.fragment.adapter != null)
    {
      int i = this.fragment.listView.getFirstVisiblePosition();
      int last = this.fragment.listView.getLastVisiblePosition();

      // The last visible position can reach past the adapter's items. Example: with 8 items and a
      // last visible position of 9, last becomes 7.
      if (last >= this.fragment.adapter.getCount()) {
        last = this.fragment.adapter.getCount() - 1;
      }

      for (int k = i; k <= last; ++k)
      {
        // Each row's label must carry its item's iconUrl as tag; findViewWithTag returns the first
        // matching view.
        TextView progressView = (TextView)this.fragment.listView.findViewWithTag(((GameItem)this.fragment.adapter.getItem(k)).iconUrl);

        if (progressView != null) {
          List tasks = DownloadManager.getInstance().runningTasks;

          for (int taskIndex = 0; taskIndex < tasks.size(); ++taskIndex) {
            if (!((DownloadBean)tasks.get(taskIndex)).getSoftIdentifier().equals(((GameItem)this.fragment.adapter.getItem(k)).softIdentifier))
              continue;
            // Example: a progress of 75 shows as "75 %".
            progressView.setText(new StringBuilder(String.valueOf(((DownloadBean)tasks.get(taskIndex)).progress)).append(" %").toString());
            break;
          }
          progressView.invalidate();
        }
      }

      while (i <= last)
      {
        TextView progressView = (TextView)this.fragment.listView.findViewWithTag(((GameItem)this.fragment.adapter.getItem(i)).iconUrl);

        if ((progressView != null) && (progressView.isShown()))
        {
          // A finished download for a visible item calls notifyDataSetChanged so the adapter
          // redraws the rows from current data.
          List tasks = DownloadManager.getInstance().finishedTasks;

          for (int taskIndex = 0; taskIndex < tasks.size(); ++taskIndex) {
            if (!((DownloadBean)tasks.get(taskIndex)).getSoftIdentifier().equals(((GameItem)this.fragment.adapter.getItem(i)).softIdentifier))
              continue;
            this.fragment.adapter.notifyDataSetChanged();
          }
        }

        ++i;
      }
    }
    SYYApp.getInstance().handler.postDelayed(this.fragment.refreshTask, 1000L);
  }
}
