/*
 * Checks the game manager's two download lists, in progress and finished, filled from rows written
 * straight into the download_task table with their APK files on disk. A long press on either list
 * must offer a single action. Choosing it removes the row from the list and deletes both the file
 * and the database record. The test starts from a fresh download database so only its own two rows
 * exist.
 */
package com.alreren.gamehall.main.mgr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.download.DatabaseHelper;
import com.alreren.gamehall.download.DownloadDao;
import com.alreren.gamehall.download.DownloadPrefs;
import com.alreren.gamehall.lanuch.GameManagerActivity;
import com.alreren.gamehall.lanuch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GameMgrListsTest {

	/** A download record as the service leaves it, with its file. */
	private static File stored(String name, String state) throws Exception {
		// The file sits under the download save path as name.apk and holds 10 zero bytes. Its path
		// is stored as saveDir so the test can check that it is deleted together with the record.
		File file = new File(DownloadPrefs.getSavePath(), name + ".apk");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[10]);
		ContentValues row = new ContentValues();
		row.put("softId", name);
		row.put("softIdentifier", "org.standin.games." + name);
		row.put("gameName", name);
		// The URL is the key later passed to findByUrl to confirm the record is gone.
		row.put("url", "http://127.0.0.1/apk/" + name + ".apk");
		row.put("saveDir", file.getPath());
		row.put("icon", "http://127.0.0.1/img/" + name); // no extension: the last dot is in the host
		// The state is stored as given. The test uses 4 for a row that must appear in the
		// in-progress list and 2 for one in the finished list.
		row.put("state", state);
		DatabaseHelper.getInstance().getWritableDatabase().insert("download_task", null, row);
		return file;
	}

	private static ShadowAlertDialog longPress(ListView list) {
		// Calls the long-click listener directly on position 0 with a freshly built row view
		// instead of using touch events. The latest alert dialog is the one it opened.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void listsDownloadsAndALongPressCancelsOrCleansThem() throws Exception {
		TestApp.freshDownloads();
		File paused = stored("paused", "4");
		File done = stored("done", "2");
		// The manager starts only after both rows and files exist, so its lists are filled from
		// them.
		Activity mgr = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), GameManagerActivity.class));
		ListView downing = (ListView) mgr.findViewById(R.id.downing_list);
		ListView downed = (ListView) mgr.findViewById(R.id.downed_list);
		assertEquals("继续", ((TextView) downing.getAdapter().getView(0, null, downing).findViewById(R.id.start_btn)).getText());
		assertEquals("安装", ((TextView) downed.getAdapter().getView(0, null, downed).findViewById(R.id.start_btn)).getText());

		// The in-progress list offers only the cancel item. Choosing it must empty the list,
		// delete the partial file and drop the record.
		ShadowAlertDialog cancel = longPress(downing);
		assertArrayEquals(new CharSequence[] { mgr.getString(R.string.dmr_down_cancel) }, cancel.getItems());
		cancel.clickOnItem(0);
		assertEquals(0, downing.getAdapter().getCount());
		assertFalse(paused.exists());
		assertNull(DownloadDao.getInstance().findByUrl("http://127.0.0.1/apk/paused.apk"));

		// The finished list offers only the clean-record item, with the same three effects on its
		// row, file and record.
		ShadowAlertDialog clean = longPress(downed);
		assertArrayEquals(new CharSequence[] { mgr.getString(R.string.dmr_clean_record) }, clean.getItems());
		clean.clickOnItem(0);
		assertEquals(0, downed.getAdapter().getCount());
		assertFalse(done.exists());
		assertNull(DownloadDao.getInstance().findByUrl("http://127.0.0.1/apk/done.apk"));
	}
}
