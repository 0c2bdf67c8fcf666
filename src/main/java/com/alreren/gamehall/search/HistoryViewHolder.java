/*
 * Caches one history row's label and delete icon, stored in the row's tag.
 */
package com.alreren.gamehall.search;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {
    TextView textView;
    ImageView deleteButton;
    final HistoryListAdapter adapter;

    HistoryViewHolder(final HistoryListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
