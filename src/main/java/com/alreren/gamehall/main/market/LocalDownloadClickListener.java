/*
 * Launches the installed game tied to one local list row when it is clicked, using the adapter's
 * context.
 */
package com.alreren.gamehall.main.market;

import android.view.View;

import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.main.homepage.GameItem;

class LocalDownloadClickListener
  implements View.OnClickListener
{
  private final GameItem item;
  final LocalGameListAdapter adapter;

  LocalDownloadClickListener(LocalGameListAdapter adapter, GameItem item)
  {
    this.adapter = adapter;

    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    this.item.launchGame(this.adapter.context);
    // Runs after the launch call, so the shared registry reloads each time a game is started from
    // this list.
    DownloadRegistry.getInstance().load();
  }
}
