/*
 * Shows the boutique recommendations tab as a paged list. Building the view creates a fresh
 * adapter and a loader for recommendation pages, then starts the first page load at once. While
 * the fragment is resumed, refreshTask polls download progress once a second on the app handler.
 * onResume posts it and onPause removes it, so polling runs only between those two calls.
 */
package com.alreren.gamehall.main.market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alreren.gamehall.common.PagedListView;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.R;

import java.util.ArrayList;

public final class BoutiqueFragment extends Fragment
{
  BoutiqueGameListAdapter adapter;
  PagedListView  listView;
  /**
   * Set by BoutiqueDataLoader to the latest fetched page and handed back to the list.
   */
  public ArrayList loadedList;
  
  /**
   * The refresher reposts this same field, which lets removeCallbacks in onPause stop the loop.
   */
  Runnable refreshTask = new BoutiqueProgressRefresher(this);

  public static BoutiqueFragment newInstance() {
    return new BoutiqueFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
	View view = inflater.inflate(R.layout.game_market_fm_boutique, null);
    listView = (PagedListView)view.findViewById(R.id.game_list_boutique);
    this.adapter = new BoutiqueGameListAdapter(getActivity());
    this.listView.setAdapter(this.adapter);

    // Installed before loadNextPage below, so that call has a data source.
    listView.setOnLoadListener(new BoutiqueDataLoader(this));

    listView.showLoading();
    listView.loadNextPage();
    listView.invalidate();
    listView.setSelectorResource(R.drawable.list_background_s);
    listView.setOnItemLongClickListener(new BoutiqueLongClickListener(this));

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();

    SYYApp.getInstance().handler.removeCallbacks(refreshTask);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // Posted before the null check on adapter; while adapter is null the refresher only
    // reschedules itself.
    SYYApp.getInstance().handler.post(refreshTask);

    if (this.adapter == null)
      return;

    this.adapter.notifyDataSetChanged();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }
}
