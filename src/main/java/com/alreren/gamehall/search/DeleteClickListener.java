/*
 * Click handler for a history row's delete icon. It passes the word at its saved position to the
 * activity's removeHistory.
 */
package com.alreren.gamehall.search;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final HistoryListAdapter adapter;
    private final int position;

    DeleteClickListener(HistoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
	public void onClick(View v) {
        // Reads the adapter's snapshot array, so the position must still be within it.
        adapter.activity.removeHistory(adapter.items[position]);
    }
}
