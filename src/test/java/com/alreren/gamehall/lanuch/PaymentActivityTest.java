/*
 * Tests coin top-up from the account tab through PaymentActivity, after logging in to the
 * BackendServer before each test. The account's add-money click leaves PaymentActivity's intent
 * pending. pay then starts it, enters an amount of 5, picks a channel and confirms. With Alipay
 * unpaid, nothing is sent and the balance stays the same. With Alipay paid, one update is posted,
 * the balance grows and the screen closes. With PayPal, PayPalActivity is started for a result,
 * which comes back cancelled. After each test the payer's switch is set back to unpaid and any
 * update dialog is dismissed.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.android.app.syy.gamecenter.MobileSecurePayer;
import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;
import com.paypal.android.MEP.PayPalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = StandIns.backend();
		// Logging in fills LoginResult, whose balance the tests read before and after paying.
		GameHallApi.login("xiaoming", "ming123456");
	}

	@After
	public void setUnpaid() throws Exception {
		// The paid flag is static and outlives a test, so it is reset after every test, pass or
		// fail.
		paid(false);
		UpdateDialog.dismiss();
	}

	/** Sets the Alipay stand-in's test-only switch. */
	private static void paid(boolean paid) throws Exception {
		Field field = MobileSecurePayer.class.getDeclaredField("paid");
		field.setAccessible(true);
		// A null target works only because the field is static, and setAccessible opens the
		// private field.
		field.setBoolean(null, paid);
	}

	private static PaymentActivity pay(Activity from, int channel) {
		// The intent comes from the click made on from just before, so pay must follow that click.
		PaymentActivity payment = (PaymentActivity) TestApp.start(shadowOf(from).getNextStartedActivity());
		payment.moneyInput.setText("5");
		payment.findViewById(channel).performClick();
		payment.findViewById(R.id.sure).performClick();
		// Idling runs the payment result, so the dialog is showing when the caller looks for it.
		shadowOf(Looper.getMainLooper()).idle();
		return payment;
	}

	private static String resultDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void alipayAnswersUnpaidAndAddsNoCoins() {
		Activity account = TestApp.tab(TestApp.hall(null), 2);
		account.findViewById(R.id.add_money).performClick();
		// Baseline, since the backend keeps updatemoney.php requests from other tests.
		int updates = backend.received("updatemoney.php").size();
		double before = LoginResult.getInstance().getMoney();
		PaymentActivity payment = pay(account, R.id.zhifubao);
		assertEquals("已取消支付", resultDialog());
		TestApp.settle();
		assertEquals(updates, backend.received("updatemoney.php").size());
		assertEquals(before, LoginResult.getInstance().getMoney(), 0);
		assertFalse(payment.isFinishing());
	}

	@Test
	public void alipayPaidUpdatesTheCoinsAndShowsThem() throws Exception {
		MainHallActivity hall = TestApp.hall(null);
		Activity account = TestApp.tab(hall, 2);
		account.findViewById(R.id.add_money).performClick();
		double before = LoginResult.getInstance().getMoney();
		paid(true);
		PaymentActivity payment = pay(account, R.id.zhifubao);
		assertEquals("支付成功", resultDialog());
		TestApp.settle();
		List<Map<String, String>> updates = backend.received("updatemoney.php");
		// An amount of 5 is posted as 50.0 coins, and the local balance rises by the same 50.
		assertEquals("50.0", updates.get(updates.size() - 1).get("money"));
		assertEquals(before + 50, LoginResult.getInstance().getMoney(), 0);
		assertEquals("恭喜你充值成功", ShadowToast.getTextOfLatestToast());
		assertTrue(payment.isFinishing());
		// The account tab is fetched again and must show the new balance. The expected text uses
		// Java's double formatting, so a balance of 100.0 before reads 150.0 after.
		account = TestApp.tab(hall, 2);
		assertEquals("余额:" + (before + 50), ((TextView) account.findViewById(R.id.user_money)).getText().toString());
	}

	@Test
	public void paypalInitialisesAndAnswersUnpaid() {
		Activity account = TestApp.tab(TestApp.hall(null), 2);
		account.findViewById(R.id.add_money).performClick();
		int updates = backend.received("updatemoney.php").size();
		PaymentActivity payment = pay(account, R.id.paypal);
		TestApp.settle();
		// The PayPal checkout only appears after a settle, as an activity started for a result.
		Intent checkout = shadowOf(payment).getNextStartedActivityForResult().intent;
		assertEquals(PayPalActivity.class.getName(), checkout.getComponent().getClassName());
		Activity paypal = TestApp.start(checkout);
		// The PayPal screen answers RESULT_CANCELED as soon as it starts, and no coin update is
		// posted.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(paypal).getResultCode());
		assertEquals(updates, backend.received("updatemoney.php").size());
	}
}
