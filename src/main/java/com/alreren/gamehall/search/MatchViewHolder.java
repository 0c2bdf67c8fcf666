/*
 * Caches a match row's TextView, stored in the row's tag.
 */
package com.alreren.gamehall.search;

import android.widget.TextView;

class MatchViewHolder {
    TextView textView;
    final MatchListAdapter adapter;

    MatchViewHolder(final MatchListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
