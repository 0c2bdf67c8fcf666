/*
 * Runs a full search when the search button is tapped. It switches the activity into results mode,
 * clears old results, and hides the match list and the keyboard. It then saves the trimmed text as
 * history and pages results in through a SearchDataLoader, or shows a tip toast when the text is
 * blank.
 */
package com.alreren.gamehall.lanuch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alreren.gamehall.util.ToastUtil;

class SearchButtonClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inResults = true;
        activity.searchList.setPageNumber(1);
        activity.resultAdapter.getItems().clear();
        activity.matchList.setVisibility(View.GONE);
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String searchContent = activity.searchText.getText().toString().trim();
        // trim() never returns null, so only the empty test matters here; whitespace-only input is
        // trimmed to "" and takes the toast branch.
        if (searchContent != null && !"".equals(searchContent)) {
            activity.showPanel(1);
            activity.saveHistory(searchContent);
            activity.searchList.setOnLoadListener(new SearchDataLoader(this, searchContent));
            activity.searchList.showLoading();
            activity.searchList.loadNextPage();
            activity.searchList.setSelectorResource(R.drawable.list_background_s);
        } else {
            ToastUtil.showResToast(R.string.search_tip);
        }
    }
}
