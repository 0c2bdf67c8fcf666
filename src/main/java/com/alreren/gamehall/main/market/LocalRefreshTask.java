/*
 * Rebuilds the local games list from the registry's current installedGames. A new adapter replaces
 * the fragment's field and is set on the list, then both change notifications are sent.
 */
package com.alreren.gamehall.main.market;

import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.util.LogUtil;

class LocalRefreshTask
  implements Runnable
{
  final LocalGameFragment fragment;

  LocalRefreshTask(LocalGameFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    // The field is replaced as well as the list's adapter, because onResume and other code read
    // fragment.adapter.
    fragment.adapter = new LocalGameListAdapter(fragment.getActivity(), DownloadRegistry.getInstance().installedGames);
    fragment.listView.setAdapter(fragment.adapter);
    fragment.adapter.notifyDataSetChanged();    
    fragment.adapter.notifyDataSetInvalidated();
    LogUtil.info("new soft insall , need update ok ");
  }
}
