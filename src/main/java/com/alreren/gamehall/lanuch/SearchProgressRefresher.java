/*
 * Polls every second to update download progress on the visible rows of a search result list. Each
 * row is found by looking up the view tagged with its item's iconUrl. A first pass writes the
 * matching running download's progress as "N %". A second pass calls notifyDataSetChanged when a
 * shown row's item has a finished download. It reads the activity's resultAdapter, searchList and
 * refreshTask fields and the DownloadManager singleton's runningTasks and finishedTasks lists.
 */
package com.alreren.gamehall.lanuch;

import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.List;

class SearchProgressRefresher implements Runnable {
    final SearchActivity activity;

    SearchProgressRefresher(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.resultAdapter != null) {
            final int firstVisiblePosition = this.activity.searchList.getFirstVisiblePosition();
            int lastVisiblePosition = this.activity.searchList.getLastVisiblePosition();

            // Keeps the index within the adapter: for example, with 10 items and a last visible
            // position of 12, the loop stops at 9.
            if (lastVisiblePosition >= this.activity.resultAdapter.getCount()) {
                lastVisiblePosition = this.activity.resultAdapter.getCount() - 1;
            }

            int i;

            TextView percent_txt;
            // Show the progress of running downloads on the visible rows
            for (i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // findViewWithTag returns null when no laid-out view carries that tag, and the row
                // is then skipped.
                percent_txt = (TextView) this.activity.searchList.findViewWithTag(((GameItem) this.activity.resultAdapter.getItem(i)).iconUrl);

                if (percent_txt != null) {
                    final List runningTasks = DownloadManager.getInstance().runningTasks;

                    // Only the first running task with the same softIdentifier is used. With no
                    // match, the text keeps its previous value.
                    for (int j = 0; j < runningTasks.size(); j++) {
                        if (((DownloadBean) runningTasks.get(j)).getSoftIdentifier().equals(((GameItem) this.activity.resultAdapter.getItem(i)).softIdentifier)) {
                            percent_txt.setText(new StringBuilder(String.valueOf(((DownloadBean) runningTasks.get(j)).progress)).append(" %").toString());
                            break;
                        }
                    }

                    percent_txt.invalidate();
                }
            }

            // Refresh the list when a shown row's download has finished
            for (i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                percent_txt = (TextView) this.activity.searchList.findViewWithTag(((GameItem) this.activity.resultAdapter.getItem(i)).iconUrl);

                if (percent_txt == null) {
                    continue;
                }

                // Unlike the first pass, this pass also skips views that are not shown on screen.
                if (!percent_txt.isShown()) continue;

                List finished_downs = DownloadManager.getInstance().finishedTasks;

                // There is no break, so each matching finished entry triggers its own refresh of
                // the whole list.
                for (int k = 0; k < finished_downs.size(); k++) {
                    if (((DownloadBean) finished_downs.get(k)).getSoftIdentifier().equals(((GameItem) this.activity.resultAdapter.getItem(i)).softIdentifier)) {
                        this.activity.resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // The repost sits outside the null check, so the 1000 ms cycle keeps going while
        // resultAdapter is still null.
        SYYApp.getInstance().handler.postDelayed(this.activity.refreshTask, 1000L);
    }
}
