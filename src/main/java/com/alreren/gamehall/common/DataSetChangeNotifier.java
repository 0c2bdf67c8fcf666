/*
 * Runnable that tells the given PagedListAdapter its data changed, so the call can be posted to a
 * handler.
 */
package com.alreren.gamehall.common;

class DataSetChangeNotifier implements Runnable {
    final PagedListAdapter adapter;

    DataSetChangeNotifier(PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.notifyDataSetChanged();
    }
}
