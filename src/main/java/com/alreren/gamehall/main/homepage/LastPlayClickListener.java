/*
 * Click handler for a recently played game. It stamps the game's last-use time, reloads
 * DownloadRegistry, and launches the game with the adapter's context. It then posts an
 * EmptyRunnable to the app handler, and that runnable's run method does nothing.
 */
package com.alreren.gamehall.main.homepage;

import android.view.View;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadRegistry;

class LastPlayClickListener implements View.OnClickListener {

  final LastPlayGameListAdapter adapter;
  private final GameItem item;

  LastPlayClickListener(LastPlayGameListAdapter adapter, GameItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    item.updateLastUseTime();
    DownloadRegistry.getInstance().load();
    item.launchGame(adapter.context);
    SYYApp.getInstance().handler.post(new EmptyRunnable(LastPlayClickListener.this));
  }
}
