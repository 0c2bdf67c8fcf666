/*
 * Drives ActiveActivity's sign-up form against the BackendServer. Each bad field value must be
 * refused with its own toast and send nothing. A fully valid form must be posted once to
 * userinfos.php, carrying the device id. A second form from the same device must be refused. The
 * helper form starts a fresh activity through TestApp, and submit fills every box and returns the
 * toast the submit produced. A second test follows the rules link to ActiveDetailActivity and
 * closes it again.
 */
package com.alreren.gamehall.lanuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alreren.gamehall.StandIns;
import com.alreren.gamehall.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ActiveActivityTest {
	/**
	 * The form's input boxes. Their order need not match LABELS, because submit pairs each box
	 * with a label by its hint.
	 */
	private static final int[] FIELDS = { R.id.user_text, R.id.phone_text, R.id.email_text, R.id.address_text,
			R.id.person_text, R.id.address_person_text };
	/** What a user puts in, by the label (hint) of each box. */
	private static final int[] LABELS = { R.string.name_hint, R.string.phone_hint, R.string.postcode_hint,
			R.string.address_hint, R.string.id_card_hint, R.string.email_hint };
	/**
	 * Valid values in LABELS order, so index 2 is the postcode and index 5 the email. submit uses
	 * GOOD[i] for every label except the one passed as field.
	 */
	private static final String[] GOOD = { "张小明", "13800138000", "100080", "北京市海淀区中关村大街1号",
			"110101199001011234", "ming@mail.example" };

	private static ActiveActivity form() {
		return (ActiveActivity) TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class));
	}

	/** Fills each box as its label asks, with the good values, one of them replaced, and taps submit. */
	private static String submit(ActiveActivity form, int field, String value) {
		// A field of -1 matches no index, so every box gets its good value. A box whose hint
		// matches no label is left as it was.
		for (int id : FIELDS) {
			EditText box = (EditText) form.findViewById(id);
			for (int i = 0; i < LABELS.length; i++) {
				if (form.getString(LABELS[i]).equals(String.valueOf(box.getHint()))) {
					box.setText(i == field ? value : GOOD[i]);
				}
			}
		}
		form.findViewById(R.id.sure).performClick();
		// Idling the main looper runs the work the click posted, so the toast exists before it is
		// read. If no toast was shown at all, the result is the string "null".
		shadowOf(Looper.getMainLooper()).idle();
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksEachFieldAndSendsTheFormOncePerPhone() throws Exception {
		BackendServer backend = StandIns.backend();
		// The device id is set before the form starts, and the posted record's "only" value must
		// equal it.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000105");
		// Counts are taken against this baseline because the backend keeps requests from earlier
		// tests.
		int sent = backend.received("userinfos.php").size();
		ActiveActivity form = form();
		assertEquals("姓名输入不正确,2到4位汉字", submit(form, 0, "欧阳小明同学"));
		assertEquals("电话号码输入不正确", submit(form, 1, "138-0013"));
		assertEquals("邮编输入不正确", submit(form, 2, "1000"));
		assertEquals("地址输入不正确", submit(form, 3, "北京市"));
		assertEquals("身份证号输入不正确", submit(form, 4, "11010119900101"));
		// None of the five refused submits reached the backend.
		assertEquals(sent, backend.received("userinfos.php").size());

		submit(form, -1, null);
		// Up to ten settles, stopping as soon as the form finishes, give the background post time
		// to return.
		for (int i = 0; i < 10 && !form.isFinishing(); i++) {
			TestApp.settle();
		}
		assertEquals("恭喜您提交成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, String>> got = backend.received("userinfos.php");
		assertEquals(sent + 1, got.size());
		Map<String, String> info = got.get(sent);
		// The one posted record is joined in a fixed key order. Gender, which submit never sets,
		// must arrive as "0".
		assertEquals("张小明|0|13800138000|北京市海淀区中关村大街1号|110101199001011234|100080|860000000000105",
				String.join("|", info.get("username"), info.get("gender"), info.get("phone"), info.get("address"),
						info.get("cardid"), info.get("youbian"), info.get("only")));

		// A new form on the same device gets a refusal toast, stays open, and leaves the count at
		// sent + 1.
		form = form();
		assertEquals("每个手机只能提交一次", submit(form, -1, null));
		TestApp.settle();
		assertFalse(form.isFinishing());
		assertEquals(sent + 1, backend.received("userinfos.php").size());
	}

	@Test
	public void theRulesPageShowsItsTextAndBackClosesIt() {
		ActiveActivity form = form();
		form.findViewById(R.id.active_main_xiangxi).performClick();
		// The click only records the intent. TestApp.start is what brings the rules screen up.
		ActiveDetailActivity rules = (ActiveDetailActivity) TestApp.start(shadowOf(form).getNextStartedActivity());
		assertTrue(((TextView) rules.findViewById(R.id.content_text)).getText().toString().startsWith("活动报名规则"));
		rules.findViewById(R.id.back_btn).performClick();
		assertTrue(rules.isFinishing());
	}
}
