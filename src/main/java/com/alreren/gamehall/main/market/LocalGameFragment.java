/*
 * Shows the games recorded in the shared download registry as a plain list, with a long press
 * opening an options dialog for the chosen game. Each resume shows or hides the empty-list tip.
 * When the registry's loaded flag is set, resume posts a LocalRefreshTask to rebuild the adapter
 * and then clears the flag.
 */
package com.alreren.gamehall.main.market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.LogUtil;

public final class LocalGameFragment extends Fragment
{
  ListView listView;
  private TextView emptyTip;
  LocalGameListAdapter adapter;

  public static LocalGameFragment newInstance() {
    return new LocalGameFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.game_market_fm_local, null);
    this.listView = ((ListView)view.findViewById(R.id.game_list_local));
    this.emptyTip = ((TextView)view.findViewById(R.id.no_data_tip));
    // The adapter is built over the registry's installedGames list as it stands now.
    adapter = new LocalGameListAdapter(getActivity(), DownloadRegistry.getInstance().installedGames);
    this.listView.setAdapter(adapter);

    listView.setOnItemLongClickListener(new LocalLongClickListener(this));

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();

    if (DownloadRegistry.getInstance().installedGames.size() < 1) {
      this.emptyTip.setVisibility(View.VISIBLE);
    }
    else
    {
      this.emptyTip.setVisibility(View.GONE);
    }
    // A null adapter means the view was never built, so there is no list to refresh.
    if (this.adapter == null) {
      return;
    }

    if (DownloadRegistry.getInstance().loaded)
    {
      LogUtil.info("new soft insall , need update " + DownloadRegistry.getInstance().installedGames.size());    	
      SYYApp.getInstance().handler.post(new LocalRefreshTask(this));
      // Cleared right after posting, so one refresh runs per setting of the flag.
      DownloadRegistry.getInstance().loaded = false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }

}
