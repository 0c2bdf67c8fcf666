/*
 * Keeps the views of one row in the local games list, including its icon, so the local adapter can
 * bind them without searching the layout again.
 */
package com.alreren.gamehall.main.market;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LocalViewHolder
{
  RelativeLayout container;
  TextView onlineNumText;
  TextView versionText;
  TextView nameText;
  ImageView icon;
  TextView actionButton;
  final LocalGameListAdapter adapter;

  LocalViewHolder(LocalGameListAdapter adapter)
  {
   this.adapter = adapter;
  }
}
