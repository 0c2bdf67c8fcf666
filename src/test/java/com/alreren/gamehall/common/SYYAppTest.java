/*
 * Checks pieces of the app's common layer under Robolectric: the application setting itself up
 * from its manifest and raw config, rows added from a worker thread reaching the adapter only
 * through the main looper, a TaskHandler message running its task, the HTTP client reopening after
 * close, and network types surviving a trip through their byte form.
 */
package com.alreren.gamehall.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.config.UserConfig;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.http.PhpPoster;

import org.apache.commons.syncloader.SyncImageLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SYYAppTest {

	@Test
	public void startsFromManifestAndReadsBrandFromRawConfig() {
		SYYApp app = (SYYApp) RuntimeEnvironment.getApplication();
		// Brand is reset first, so the assertion below proves onCreate read it again.
		UserConfig.brand = "unset";
		app.onCreate();
		assertSame(app, SYYApp.getInstance());
		assertNotNull(app.handler);
		assertEquals("Brand01", UserConfig.brand);
	}

	@Test
	public void rowsLoadedOffTheMainThreadAreAddedOnIt() throws Exception {
		PagedListAdapter adapter = new PagedListAdapter(RuntimeEnvironment.getApplication()) {
			public View getView(int i, View view, ViewGroup parent) {
				return null;
			}

			public void attachLoader(ListView listView, SyncImageLoader loader) {
			}
		};
		Thread page = new Thread(() -> adapter.addItems(Arrays.asList("a", "b")));
		page.start();
		page.join();
		// The worker has finished, yet no rows show: addItems posts them, and they land only when
		// the main looper runs below.
		assertEquals(0, adapter.getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, adapter.getCount());
	}

	@Test
	public void theTaskHandlerRunsATaskThenHandsItOn() {
		boolean[] ran = { false };
		BaseCallback task = new BaseCallback() {
			public void doInBackground() {
				ran[0] = true;
			}

			public void onFinished() {
			}
		};
		// The message carries the task itself; idling the main looper delivers it and runs
		// doInBackground there.
		new TaskHandler(Looper.getMainLooper()).obtainMessage(TaskHandler.MESSAGE_RUN_TASK, task).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran[0]);
	}

	@Test
	public void requestsWorkAgainAfterTheClientIsClosed() throws Exception {
		StandIns.backend();
		assertFalse(GameHallApi.loadFeatured(1).isEmpty());
		// Closing the shared client must not break the next request, which has to open a new one.
		PhpPoster.close();
		assertFalse(GameHallApi.loadFeatured(1).isEmpty());
	}

	@Test
	public void eachNetworkTypeComesBackFromItsByte() {
		// Each type must come back unchanged from flagToByte followed by byteToFlag.
		for (int type : new int[] { ProxyConfig.TYPE_CMWAP, ProxyConfig.TYPE_WIFI, ProxyConfig.TYPE_CMNET,
				ProxyConfig.TYPE_UNINET, ProxyConfig.TYPE_NET, ProxyConfig.TYPE_WAP, ProxyConfig.TYPE_OTHER,
				ProxyConfig.TYPE_CTNET, ProxyConfig.TYPE_CTWAP })
			assertEquals(type, ProxyConfig.byteToFlag(ProxyConfig.flagToByte(type)));
	}
}
