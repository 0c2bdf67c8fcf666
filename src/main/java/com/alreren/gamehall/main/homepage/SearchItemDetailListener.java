/*
 * Opens GameDetailActivity for a search result. It passes the game's softId as "soft_id" and,
 * under "ref", a RefGameBean listing up to seven other games from the adapter's list.
 */
package com.alreren.gamehall.main.homepage;

import android.content.Intent;
import android.view.View;

import com.alreren.gamehall.lanuch.GameDetailActivity;
import com.alreren.gamehall.main.market.RefGameBean;
import com.alreren.gamehall.main.market.RefItemBean;

import java.util.ArrayList;

class SearchItemDetailListener implements View.OnClickListener {

  final SearchGameListAdapter adapter;
  private final GameItem item;
  private final SearchViewHolder holder;

  SearchItemDetailListener(SearchGameListAdapter adapter, GameItem item, SearchViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    Intent it = new Intent(adapter.context, GameDetailActivity.class);
    it.putExtra("soft_id", item.softId);
    RefGameBean refGameBean = new RefGameBean();
    refGameBean.setRefList(new ArrayList());
    // Walks the adapter's games in order, skipping the index in holder.position and stopping once
    // seven are collected. Example: with ten games and position 2, indices 0, 1, 3, 4, 5, 6 and 7
    // are added.
    for (int i = 0; i < adapter.games.size(); i++) {
      if (i == holder.position) continue;
      GameItem game = (GameItem) adapter.games.get(i);
      refGameBean.getRefList().add(new RefItemBean(game.gameName, game.iconUrl, game.softId));
      if (refGameBean.getRefList().size() >= 7) break;
    }
    it.putExtra("ref", refGameBean);
    adapter.context.startActivity(it);
  }
}
