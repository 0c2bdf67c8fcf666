/*
 * Keeps search history as one string, "history_search", in the app's default-named
 * SharedPreferences, with words joined by "~". The constructor loads it into history. addHistory
 * and removeHistory rebuild and commit the whole string. Neither of them nor clearHistory
 * refreshes the in-memory array, so a new instance is needed to see the saved state.
 */
package com.alreren.gamehall.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.alreren.gamehall.common.SYYApp;

public class SearchHistory {
	public String[] history;

	public SearchHistory() {
		init();
		if (history == null) {
			// init leaves history null when nothing is stored; an empty array keeps length checks
			// from failing.
			history = new String[0];
		}
	}

	public void addHistory(String word) {
		Context context = SYYApp.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
		StringBuilder sb = new StringBuilder();
		// Blank entries are skipped. With history ["a","b"], adding "c" stores "a~b~c".
		for (int i = 0; i < history.length; i++) {
			if ("".equals(history[i]))
				continue;
			sb.append(history[i] + "~");
		}
		sb.append(word);
		prefs.edit().putString("history_search", sb.toString()).commit();
	}

	public void removeHistory(String word) {
		Context context = SYYApp.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < history.length; i++) {
			// Only the first equal entry is blanked, so one duplicate stays.
			if (word.equals(history[i])) {
				history[i] = "";
				break;
			}
		}
		for (int i = 0; i < history.length; i++) {
			if ("".equals(history[i]))
				continue;
			// Leaves a trailing "~". From ["a","b"], removing "a" stores "b~", and split drops the
			// trailing empty piece when it is read back.
			sb.append(history[i] + "~");
		}
		prefs.edit().putString("history_search", sb.toString()).commit();
	}

	public void clearHistory() {
		Context context = SYYApp.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		prefs.edit().putString("history_search", "").commit();
	}

	public void init() {
		Context context = SYYApp.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
		String stored = prefs.getString("history_search", "");
		try {
			if (!"".equals(stored))
				history = stored.split("~");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
