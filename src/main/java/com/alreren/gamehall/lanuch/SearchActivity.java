/*
 * Search screen with three lists sharing one activity: a quick panel showing hot or history
 * entries, a paged result list and a match list. Listeners and a text watcher, each handed this
 * activity, drive it through package-visible fields and the helpers here. matchList visibility and
 * inResults decide what back does: hide matches, return to the quick panel, or finish. refreshTask
 * runs only while the screen is resumed.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alreren.gamehall.common.PagedListView;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.main.market.BoutiqueGameListAdapter;
import com.alreren.gamehall.search.HistoryListAdapter;
import com.alreren.gamehall.search.HotListAdapter;
import com.alreren.gamehall.search.SearchHistory;

import java.util.ArrayList;

public class SearchActivity extends Activity {

	Button backButton;
	
	/**
	 * 快速搜索
	 */
	RelativeLayout fastLayout;
	RelativeLayout deleteLayout;
	ListView fastList;
	Button hotButton;
	Button historyButton;
	
	EditText searchText;
	Button searchButton;
	PagedListView searchList;
	
	/**
	 * 匹配搜索
	 */
	ListView matchList;
	
	ArrayList matchItems;
	
	ArrayList resultItems;
	BoutiqueGameListAdapter resultAdapter;
	
	/**
	 * While true, back returns to the quick panel; handleBack clears it when doing so.
	 */
	boolean inResults = false;
	
	/**
	 * Posted on the app handler in onResume and removed in onPause, so it does not keep running
	 * while the screen is hidden.
	 */
	Runnable refreshTask = new SearchProgressRefresher(this);
	
	/**
	 * Scans SearchHistory's array and adds value only when no equal entry exists, so repeated
	 * searches keep one entry. value must not be null, since equals is called on it.
	 */
	final void saveHistory(String value) {
		boolean exist = false;
		SearchHistory history = new SearchHistory();
		String[] items = history.history;
		for (int i = 0; i < items.length; i++) {
			if (value.equals(items[i])) {
				exist = true;
				break;
			}
		}
		if (!exist) {
			history.addHistory(value);
		}
	}

	/**
	 * Views are looked up before setupListeners uses them; the text watcher is attached to the
	 * search field here.
	 */
	private void findViews() {
		searchText = (EditText) findViewById(R.id.search_text);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchList = (PagedListView) findViewById(R.id.search_list);
		backButton = (Button) findViewById(R.id.back);
		
		fastLayout = (RelativeLayout) findViewById(R.id.fast_layout);
		deleteLayout = (RelativeLayout) findViewById(R.id.delete_lay);
		fastList = (ListView) findViewById(R.id.fast_list);
		hotButton = (Button) findViewById(R.id.hot);
		historyButton = (Button) findViewById(R.id.history);
		
		matchList = (ListView) findViewById(R.id.match_list);
		
		searchText.addTextChangedListener(new SearchTextWatcher(this));
	}

	private void setupListeners() {
		// Results use one adapter for the screen's lifetime, with the list's no-data view turned
		// off.
		resultAdapter = new BoutiqueGameListAdapter(this);
		searchList.setAdapter(resultAdapter);
		searchList.setShowNoData(false);
		
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		
		backButton.setOnClickListener(new SearchBackClickListener(this));
		
		deleteLayout.setOnClickListener(new DeleteHistoryClickListener(this));
		// The quick panel starts on the hot list with the delete-history row hidden.
		fastList.setAdapter(new HotListAdapter(this));
		deleteLayout.setVisibility(View.GONE);
		hotButton.setOnClickListener(new HotTabClickListener(this));
		historyButton.setOnClickListener(new HistoryTabClickListener(this));
		
		fastList.setOnItemClickListener(new FastItemClickListener(this));
		matchList.setOnItemClickListener(new MatchItemClickListener(this));
	}
	
	/**
	 * Empties stored history, then sets a fresh HistoryListAdapter, so the panel switches to the
	 * history list even if hot was showing.
	 */
	final void clearHistory() {
		SearchHistory history = new SearchHistory();
		history.clearHistory();
		fastList.setAdapter(new HistoryListAdapter(this));
	}
	
	/**
	 * Back unwinds one level at a time: a visible match list closes first, then results return to
	 * the quick panel, and only then does the screen finish.
	 */
	final void handleBack() {
		if (matchList.isShown()) {
			matchList.setVisibility(View.GONE);
		} else if (inResults) {
			showPanel(0);
			inResults = false;
		} else {
			finish();
		}
	}
	
	/**
	 * Panel 0 shows the quick panel and hides results. If the history list is current it gets a
	 * new adapter to reload saved entries, while the hot list is left as is. Panel 1 shows
	 * results, and any other value changes nothing.
	 */
	final void showPanel(int panel) {
		switch (panel) {
		case 0:
			fastLayout.setVisibility(View.VISIBLE);
			if (fastList.getAdapter() instanceof HistoryListAdapter) {
				fastList.setAdapter(new HistoryListAdapter(this));
			}
			searchList.setVisibility(View.GONE);
			break;
		case 1:
			fastLayout.setVisibility(View.GONE);
			searchList.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Removes one keyword from storage and rebuilds the history adapter so the list reflects it.
	 */
	public void removeHistory(String keyword) {
		SearchHistory history = new SearchHistory();
		history.removeHistory(keyword);
		fastList.setAdapter(new HistoryListAdapter(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		findViews();
		setupListeners();

		// The screen opens on the quick panel.
		showPanel(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back is always consumed here, so it never reaches the default handling; other keys
		// behave as usual.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			handleBack();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		SYYApp.getInstance().handler.removeCallbacks(refreshTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		SYYApp.getInstance().handler.post(refreshTask);
		// Redraws result rows with current data when the screen returns.
		if (resultAdapter != null) {
			resultAdapter.notifyDataSetChanged();
		}
	}

}
