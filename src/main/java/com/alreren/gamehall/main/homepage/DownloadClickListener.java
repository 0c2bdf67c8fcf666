/*
 * Starts a download from a search row's action button, but only when the label the listener was
 * created with equals the download or upgrade string.
 */
package com.alreren.gamehall.main.homepage;

import android.view.View;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.DownloadUtil;

class DownloadClickListener implements View.OnClickListener {

  final SearchGameListAdapter adapter;
  private String label;
  SearchViewHolder holder;
  GameItem item;

  public DownloadClickListener(SearchGameListAdapter adapter, String label, SearchViewHolder holder,
      GameItem item) {
    this.adapter = adapter;
    this.label = label;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.context.getString(R.string.down_market).equals(this.label)
        || adapter.context.getString(R.string.down_market_upgrade).equals(label)) {
      this.holder.actionButton.setText(adapter.context.getString(R.string.down_market_ing));
      
      DownloadUtil.startDownload(this.item,this.adapter.context);
      
      // The replacement listener carries the in-progress string as its label, so that label fails
      // the check above and a second click on this button does not start another download.
      this.holder.actionButton.setOnClickListener(new DownloadClickListener(adapter,
          adapter.context.getString(R.string.down_market_ing), holder, item));
    }
  }
}
