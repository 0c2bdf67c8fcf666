/*
 * Fills the search box with the tapped suggestion from matchList and puts the cursor after its
 * last character. matchList's adapter must yield Strings for the cast to succeed.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;
import android.widget.AdapterView;

class MatchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    MatchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String content = (String) activity.matchList.getAdapter().getItem(position);
        activity.searchText.setText(content);
        activity.searchText.setSelection(content.length());
    }
}
