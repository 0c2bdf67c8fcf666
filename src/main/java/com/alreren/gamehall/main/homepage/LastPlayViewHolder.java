/*
 * Per-row holder for the last-played list: its icon and name views plus the owning
 * LastPlayGameListAdapter.
 */
package com.alreren.gamehall.main.homepage;

import android.widget.ImageView;
import android.widget.TextView;

class LastPlayViewHolder {

  final LastPlayGameListAdapter adapter;

  ImageView iconView;
  TextView nameText;

  LastPlayViewHolder(LastPlayGameListAdapter adapter) {
    this.adapter = adapter;
  }
}
