/*
 * Exercises the hall's account tab, tab index 2, against the backend server. It covers login with
 * the remember and auto-login boxes, the validation toasts for empty input and for each
 * registration error, switching between the login, registration and user-info panels, and logout.
 * Each test starts with the LoginResult session closed, and the update popup the hall may show is
 * dismissed afterwards so it cannot leak into the next test. The backend records each request by
 * endpoint, so tests compare request counts before and after an action to prove whether a call was
 * made.
 */
package com.alreren.gamehall.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.lanuch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
	/**
	 * The backend's received lists keep growing across tests. Tests therefore read a count first
	 * and compare against it, never against an absolute size.
	 */
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		// Ends any session left by an earlier test so the tab opens on the login panel.
		LoginResult.close();
	}

	@After
	public void closePopup() {
		UpdateDialog.dismiss();
	}

	/**
	 * Opens the hall with no intent and switches to tab index 2, the account tab.
	 */
	private static Activity accountTab() {
		return TestApp.tab(TestApp.hall(null), 2);
	}

	private static void type(Activity act, int id, String text) {
		((TextView) act.findViewById(id)).setText(text);
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/**
	 * Exactly one of the three panels must be VISIBLE and the other two GONE. A panel left
	 * INVISIBLE fails, since only those two values are accepted.
	 */
	private static void assertPanel(Activity act, int shown) {
		for (int panel : new int[] { R.id.login_layout, R.id.regist_layout, R.id.user_info_layout }) {
			assertEquals(panel == shown ? View.VISIBLE : View.GONE, act.findViewById(panel).getVisibility());
		}
	}

	@Test
	public void logsInRemembersAndLogsInAgainAtTheNextStart() {
		Activity account = accountTab();
		type(account, R.id.user_name_text, "lanlan");
		type(account, R.id.user_psd_text, "lanlan2012");
		((CheckBox) account.findViewById(R.id.remember_psd)).setChecked(true);
		((CheckBox) account.findViewById(R.id.auto_login)).setChecked(true);
		account.findViewById(R.id.sure_login).performClick();
		TestApp.settle();
		assertPanel(account, R.id.user_info_layout);
		assertEquals("ID:10001", text(account, R.id.user_uid));

		// Ending the session and reopening the tab acts as a later start. With auto-login checked,
		// the tab must send one more login.php request by itself and restore both the uid and the
		// remembered password.
		LoginResult.close();
		int logins = backend.received("login.php").size();
		account = accountTab();
		TestApp.settle();
		assertEquals(logins + 1, backend.received("login.php").size());
		assertEquals("10001", LoginResult.getInstance().getUid());
		assertEquals("lanlan2012", text(account, R.id.user_psd_text));
	}

	@Test
	public void emptyLoginFieldsGiveTheirToast() {
		Activity account = accountTab();
		int logins = backend.received("login.php").size();
		// Only the user name is filled and the password stays empty. The click must give the toast
		// without sending any login.php request.
		type(account, R.id.user_name_text, "lanlan");
		account.findViewById(R.id.sure_login).performClick();
		TestApp.settle();
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(logins, backend.received("login.php").size());
	}

	@Test
	public void registersGivingEachErrorItsToastThenLogsIn() {
		Activity account = accountTab();
		account.findViewById(R.id.regist).performClick();
		assertPanel(account, R.id.regist_layout);
		// Each row holds a user name, a password typed into both password fields, an e-mail and
		// the expected toast. The rows run in order against the same form, and only the last row
		// is accepted, after which the tab must switch to the user-info panel.
		String[][] cases = { { "ab", "secret77", "h7@mail.example", "用户名格式不正确" },
				{ "lanlan", "secret77", "h7@mail.example", "用户名已存在" },
				{ "h7user", "12345", "h7@mail.example", "密码格式不正确" },
				{ "h7user", "h7user", "h7@mail.example", "密码不能与用户名相同" },
				{ "h7user", "secret77", "h7mail", "邮箱格式不正确" },
				{ "h7user", "secret77", "lanlan@mail.example", "邮箱已被使用" },
				{ "h7user", "secret77", "h7@mail.example", "注册成功" } };
		for (String[] c : cases) {
			type(account, R.id.user_text, c[0]);
			type(account, R.id.psd_text, c[1]);
			type(account, R.id.psd_confirm_text, c[1]);
			type(account, R.id.email_text, c[2]);
			account.findViewById(R.id.sure).performClick();
			TestApp.settle();
			// The message names the three inputs so a failing row can be identified.
			assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], ShadowToast.getTextOfLatestToast());
		}
		assertPanel(account, R.id.user_info_layout);
		assertEquals("昵称:h7user", text(account, R.id.user_nick));
	}

	@Test
	public void theTabShowsTheLoginPanelOrTheUserPanelAndLogoutReturns() {
		assertPanel(accountTab(), R.id.login_layout);

		// Logs in through the API, not the form, before the tab is built. The tab must pick up the
		// existing session and open on the user panel.
		GameHallApi.login("xiaoming", "ming123456");
		Activity account = accountTab();
		assertPanel(account, R.id.user_info_layout);
		assertEquals("昵称:xiaoming", text(account, R.id.user_nick));
		assertEquals("ID:10002", text(account, R.id.user_uid));
		assertEquals("余额:35.5", text(account, R.id.user_money));

		// change_account logs out: the login panel returns and the session's uid becomes null.
		account.findViewById(R.id.change_account).performClick();
		assertPanel(account, R.id.login_layout);
		assertNull(LoginResult.getInstance().getUid());
	}

	@Test
	public void anAvatarAddressWithNoExtensionStillShowsTheUserPanel() {
		// An empty image suffix makes the avatar address end without an extension. The finally
		// block restores the suffix and ends the session so later tests see the default backend.
		backend.imageSuffix = "";
		try {
			GameHallApi.login("xiaoming", "ming123456");
			Activity account = accountTab();
			assertPanel(account, R.id.user_info_layout);
			assertEquals("ID:10002", text(account, R.id.user_uid));
		} finally {
			backend.imageSuffix = ".png";
			LoginResult.close();
		}
	}
}
