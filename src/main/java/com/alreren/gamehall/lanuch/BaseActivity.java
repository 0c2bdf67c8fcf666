/*
 * Base class for the hall's tab screens; initSearchButton wires the search button to
 * OpenSearchClickListener when the current layout has one.
 */
package com.alreren.gamehall.lanuch;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

public class BaseActivity extends FragmentActivity {

	/**
	 * Call after setContentView. Before that, findViewById returns null and nothing is wired.
	 */
	protected void initSearchButton() {
		Button searchBtn = (Button) findViewById(R.id.search_btn);
		if (searchBtn != null) {
			searchBtn.setOnClickListener(new OpenSearchClickListener(this));
		}
	}

}
