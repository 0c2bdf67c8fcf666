/*
 * Caches a hot-word row's TextView, stored in the row's tag.
 */
package com.alreren.gamehall.search;

import android.widget.TextView;

class HotViewHolder {
    TextView textView;
    final HotListAdapter adapter;

    HotViewHolder(final HotListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
