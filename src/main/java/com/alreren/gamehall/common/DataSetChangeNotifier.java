/*
 * Runnable that adds rows to the given PagedListAdapter and tells it its data changed, so both can
 * be posted to a handler.
 */
package com.alreren.gamehall.common;

import java.util.Collection;

class DataSetChangeNotifier implements Runnable {
    final PagedListAdapter adapter;
    final Collection added;

    DataSetChangeNotifier(PagedListAdapter adapter, Collection added) {
        this.adapter = adapter;
        this.added = added;
    }

    @Override
    public void run() {
        this.adapter.items.addAll(added);
        this.adapter.notifyDataSetChanged();
    }
}
