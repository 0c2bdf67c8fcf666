/*
 * Tests SearchActivity against the BackendServer. It covers the hot-word and history lists that
 * fill the search box, and live suggestions from searchlist.php while typing. It also covers the
 * result list from a search, which saves the word to history, the toast for a blank search, and
 * deleting history words one at a time or all at once. Each test starts a fresh activity in open.
 * History is read back through a new SearchHistory, so the checks see what was stored rather than
 * what the list shows.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.search.SearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	private BackendServer backend;
	private SearchActivity search;

	@Before
	public void open() throws Exception {
		backend = StandIns.backend();
		search = (SearchActivity) TestApp.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
	}

	private static void tapRow(ListView list, int position) {
		// The row view is built through the adapter because the list may not have laid that row
		// out as a child. The position is also passed as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Each change of the text queues a task that waits 700 ms before it asks (earlier tests' tasks run first). */
	private void waitForSuggestions() {
		// Up to ten settles, ending as soon as the suggestion list turns visible. The assertion
		// then fails if it never did.
		for (int i = 0; i < 10 && search.matchList.getVisibility() != View.VISIBLE; i++) {
			TestApp.settle();
		}
		assertEquals(View.VISIBLE, search.matchList.getVisibility());
	}

	private static String[] history() {
		return new SearchHistory().history;
	}

	@Test
	public void hotAndHistoryTabsFillTheBox() {
		// Twelve hot words fill the list by default, and the delete bar is hidden on the hot tab.
		assertEquals(12, search.fastList.getAdapter().getCount());
		assertEquals(View.GONE, search.deleteLayout.getVisibility());
		tapRow(search.fastList, 3);
		assertEquals("RPG", search.searchText.getText().toString());

		// saveHistory is called directly so the history tab has a known word to show.
		search.saveHistory("Jelly");
		search.historyButton.performClick();
		assertEquals(View.VISIBLE, search.deleteLayout.getVisibility());
		tapRow(search.fastList, 0);
		assertEquals("Jelly", search.searchText.getText().toString());
		search.hotButton.performClick();
		assertEquals(View.GONE, search.deleteLayout.getVisibility());
	}

	@Test
	public void typingShowsSuggestionsAndATapFillsTheBox() {
		search.searchText.setText("star");
		waitForSuggestions();
		// Two suggestions come back for "star", and the last searchlist.php request must carry
		// that keyword.
		assertEquals(2, search.matchList.getAdapter().getCount());
		List<Map<String, String>> asked = backend.received("searchlist.php");
		assertEquals("star", asked.get(asked.size() - 1).get("keyword"));
		tapRow(search.matchList, 1);
		assertEquals("Starlight Hop", search.searchText.getText().toString());
	}

	@Test
	public void searchListsTheResultsAndKeepsTheWord() {
		search.searchText.setText("bubble");
		waitForSuggestions();
		// The search is tapped only after the suggestions have shown, and the result view must
		// then hide them.
		search.searchButton.performClick();
		TestApp.settle();
		assertEquals(View.GONE, search.matchList.getVisibility());
		assertEquals(View.VISIBLE, search.searchList.getVisibility());
		assertEquals(View.GONE, search.fastLayout.getVisibility());
		assertEquals(1, search.resultAdapter.getCount());
		assertEquals("Bubble Garden", ((GameItem) search.resultAdapter.getItem(0)).gameName);
		// The searched word is stored once, as the only history entry.
		assertArrayEquals(new String[] { "bubble" }, history());
		// The result list's last child is read as a nested ListView, whose last row must show
		// download progress as "42 %".
		assertEquals("42 %", TestApp.lastRowProgress((ListView) search.searchList.getChildAt(search.searchList.getChildCount() - 1)));

		// Back leaves the results and shows the hot and history lists again.
		search.backButton.performClick();
		assertEquals(View.VISIBLE, search.fastLayout.getVisibility());
	}

	@Test
	public void aBlankSearchGivesItsToast() {
		int before = backend.received("search.php").size();
		// Spaces alone count as blank: the tip toast shows, the lists stay, and no search.php
		// request is made.
		search.searchText.setText("   ");
		search.searchButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(search.getString(R.string.search_tip), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, search.fastLayout.getVisibility());
		assertEquals(before, backend.received("search.php").size());
	}

	@Test
	public void deletesOneHistoryWordAndClearsTheRest() {
		search.saveHistory("a");
		search.saveHistory("b");
		search.saveHistory("c");
		search.historyButton.performClick();
		ListView list = search.fastList;
		// Delete on row 1, the second saved word "b", removes only that word and keeps the order
		// of the rest.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_delete).performClick();
		assertArrayEquals(new String[] { "a", "c" }, history());
		assertEquals(2, search.fastList.getAdapter().getCount());

		// The delete bar clears every word at once and empties the list.
		search.deleteLayout.performClick();
		assertEquals(0, history().length);
		assertEquals(0, search.fastList.getAdapter().getCount());
	}
}
