/*
 * Copies the tapped quick-pick entry into the search box and moves the cursor to its end.
 * fastList's adapter must return Strings from getItem for the cast to succeed.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;
import android.widget.AdapterView;

class FastItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    FastItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String content = (String) activity.fastList.getAdapter().getItem(position);
        activity.searchText.setText(content);
        activity.searchText.setSelection(content.length());
    }
}
