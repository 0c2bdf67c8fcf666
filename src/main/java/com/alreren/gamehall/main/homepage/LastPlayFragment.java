/*
 * Shows the games in DownloadRegistry's recentGames list in a grid, with a tip view that is
 * visible only when that list is empty. The grid and tip are looked up once in onCreateView. Every
 * onResume first sets the tip's visibility and then rebuilds the grid's adapter, so returning to
 * the page shows any changes made to the list while it was hidden.
 */
package com.alreren.gamehall.main.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.R;

public final class LastPlayFragment extends Fragment {

  private GridView gameGrid;
  private TextView noDataTip;

  private LastPlayGameListAdapter lastPlayAdapter;

  public LastPlayFragment() {}

  private void refreshList() {
    // Called from every onResume, so each resume replaces the grid's adapter with a new one over
    // the current recentGames list.
    lastPlayAdapter =
        new LastPlayGameListAdapter(getActivity(), DownloadRegistry.getInstance().recentGames);
    gameGrid.setAdapter(lastPlayAdapter);
    gameGrid.setVerticalScrollBarEnabled(false);
    lastPlayAdapter.notifyDataSetChanged();
  }

  public static LastPlayFragment newInstance() {
    return new LastPlayFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the container's layout parameters are not applied to the
    // root view.
    View rootView = inflater.inflate(R.layout.game_home_fm_1, null);
    gameGrid = (GridView) rootView.findViewById(R.id.last_play);
    noDataTip = (TextView) rootView.findViewById(R.id.no_data_tip);
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (DownloadRegistry.getInstance().recentGames.size() <= 0) {
      noDataTip.setVisibility(View.VISIBLE);
    } else {
      noDataTip.setVisibility(View.GONE);
    }
    refreshList();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

}
