/*
 * Supplies one page of search results for a fixed keyword. It calls GameHallApi.search, stores the
 * page in the activity's resultItems and returns that same field.
 */
package com.alreren.gamehall.lanuch;

import android.util.Log;

import com.alreren.gamehall.common.PageDataSource;
import com.alreren.gamehall.http.GameHallApi;

import java.util.Collection;

class SearchDataLoader implements PageDataSource {

    private final String keyword;
    final SearchButtonClickListener clickListener;

    SearchDataLoader(SearchButtonClickListener listener, String keyword) {
        clickListener = listener;
        this.keyword = keyword;
    }

    @Override
    public Collection loadPage(final int pageNum) {
        try {
            clickListener.activity.resultItems = GameHallApi.search(keyword, pageNum);
        } catch (Exception e) {
            Log.e("syy", "game_list_boutique.setDataLoader", e);
            throw new RuntimeException(e);
        }
        return clickListener.activity.resultItems;
    }
}
