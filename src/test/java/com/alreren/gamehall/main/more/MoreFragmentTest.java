/*
 * Checks the hall's more tab (index 4), whose function list has four rows: payment, feedback,
 * update check and contact links. Setup logs in through the API before the hall opens so payment
 * is reachable, and the update dialog is dismissed after each test. tap() returns the content view
 * of the latest popup if it is still showing, and the feedback and contact tests use that view to
 * reach their fields and links.
 */
package com.alreren.gamehall.main.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.PaymentActivity;
import com.alreren.gamehall.lanuch.R;

import org.junit.After;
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
public class MoreFragmentTest {
	private BackendServer backend;
	private MainHallActivity hall;
	private Activity more;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		GameHallApi.login("lanlan", "lanlan2012");
		hall = TestApp.hall(null);
		more = TestApp.tab(hall, 4);
	}

	@After
	public void closePopup() {
		UpdateDialog.dismiss();
	}

	/** Lifts a finger from a row of the function list; returns the popup it shows, if any. */
	private View tap(int row) {
		// The row view is built by the adapter with no parent rather than taken from the laid-out
		// list, so any row can be tapped whether or not it is on screen.
		ListAdapter adapter = ((ListView) more.findViewById(R.id.more_listview)).getAdapter();
		View item = adapter.getView(row, null, null);
		long now = SystemClock.uptimeMillis();
		item.findViewById(R.id.function_item_bg).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Returns null when no popup exists or the latest one is no longer showing.
		return popup != null && popup.isShowing() ? popup.getContentView() : null;
	}

	private String sendFeedback(String text) {
		// Row 1 is feedback; its popup holds the content field and the send button.
		View popup = tap(1);
		((EditText) popup.findViewById(R.id.content)).setText(text);
		popup.findViewById(R.id.sure).performClick();
		TestApp.settle();
		// Returns the latest toast, which callers compare with the success, failure or empty-input
		// text.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void functionListOpensEachFunctionAndExitFinishes() {
		ListAdapter adapter = ((ListView) more.findViewById(R.id.more_listview)).getAdapter();
		assertEquals(4, adapter.getCount());
		tap(0);
		assertEquals(PaymentActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tap(1).findViewById(R.id.content) instanceof EditText);
		TestApp.settle();
		// Counts gameclient.php requests so the update row can be shown to send exactly one more.
		int checks = backend.received("gameclient.php").size();
		tap(2);
		TestApp.settle();
		assertEquals(checks + 1, backend.received("gameclient.php").size());
		assertTrue(tap(3).findViewById(R.id.website) instanceof TextView);

		// Once the session ends, the payment row must not start payment. Instead it must give a
		// toast and switch the hall to tab 2, the account tab.
		LoginResult.close();
		tap(0);
		TestApp.settle();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(2, hall.getTabHost().getCurrentTab());

		// account_exit must finish the more tab's activity.
		more.findViewById(R.id.account_exit).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void feedbackIsSentWithItsSuccessAndFailureToasts() {
		int sent = backend.received("feedback.php").size();
		assertEquals("反馈已提交，谢谢", sendFeedback("好玩"));
		List<Map<String, String>> received = backend.received("feedback.php");
		// The request at index sent is the one this call made. It carries the message and the uid
		// 10001 of the account that setUp logged in.
		assertEquals("好玩", received.get(sent).get("message"));
		assertEquals("10001", received.get(sent).get("uid"));
		// A single space is not refused as empty input the way the empty text in the next test is;
		// it must give the failure toast instead.
		assertEquals("反馈提交失败，请稍后再试", sendFeedback(" "));
	}

	@Test
	public void emptyFeedbackGivesItsToast() {
		int sent = backend.received("feedback.php").size();
		assertEquals("反馈内容不能为空", sendFeedback(""));
		assertEquals(sent, backend.received("feedback.php").size());
	}

	@Test
	public void contactUsLinksStartTheBrowser() {
		View popup = tap(3);
		// Links and expected URLs are parallel arrays. Each click must start an ACTION_VIEW with
		// the matching URL, read in order from the started-activity queue.
		int[] links = { R.id.website, R.id.bbs, R.id.img_sina, R.id.img_qq };
		String[] urls = { "http://www.gamehall.example", "http://bbs.gamehall.example",
				"http://weibo.com/examplegamehall", "http://t.qq.com/examplegamehall" };
		for (int i = 0; i < links.length; i++) {
			popup.findViewById(links[i]).performClick();
			Intent view = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}
	}
}
