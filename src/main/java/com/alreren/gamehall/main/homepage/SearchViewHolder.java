/*
 * Holds a search row's views and its adapter; SearchItemDetailListener reads position to leave
 * that index out of the related-games list.
 */
package com.alreren.gamehall.main.homepage;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.widget.WebImageView;

public class SearchViewHolder {

  int position;
  WebImageView iconView;
  TextView actionButton;
  TextView nameText;
  TextView onlineText;
  TextView ownerText;
  RelativeLayout background;
  final SearchGameListAdapter adapter;

  public SearchViewHolder(SearchGameListAdapter adapter) {
    this.adapter = adapter;
  }
}
