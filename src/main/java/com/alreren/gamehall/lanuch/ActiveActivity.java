/*
 * Registration form screen. onCreate inflates the layout, and initViews then finds the input
 * widgets and passes them to the submit, detail and back click listeners. validateForm checks the
 * name, phone, postcode, address and ID values in a fixed order and reports only the first
 * failure, as a toast.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alreren.gamehall.util.ToastUtil;

public class ActiveActivity extends Activity {
	String submitReply = "";

	/**
	 * Returns false as soon as one field fails, after showing that field's toast, so a form with
	 * several bad fields shows one message per call. Email and the sex choice are not checked
	 * here.
	 */
	final boolean validateForm(String username, String address, String phone,
	        String postCode, String idCode) {
		if (username == null || "".equals(username) || username.length() > 5) {
			ToastUtil.showToast("姓名输入不正确,2到4位汉字");
			return false;
		}

		// -1 marks a failed parse. Null or non-digit text throws inside parseLong, and the empty
		// catch keeps -1, so for example "13x4567" stays -1 and fails the check below.
		long phoneNumber = -1;
		try {
			phoneNumber = Long.parseLong(phone);
		} catch (Exception e) {
		}

		if (phone == null || "".equals(phone) || phone.length() < 7 || phoneNumber == -1) {
			ToastUtil.showToast("电话号码输入不正确");
			return false;
		}

		// Uses the same sentinel scheme as the phone check: "10008" parses to 10008 and, with a
		// length of 5, passes, while "abcde" keeps -1 and fails.
		int postCodeNumber = -1;
		try {
			postCodeNumber = Integer.parseInt(postCode);
		} catch (Exception e) {
		}

		if (postCode == null || "".equals(postCode) || postCode.length() < 5
		        || postCodeNumber == -1) {
			ToastUtil.showToast("邮编输入不正确");
			return false;
		}

		if (address == null || "".equals(address) || address.length() < 5) {
			ToastUtil.showToast("地址输入不正确");
			return false;
		}

		// Accepts any string of 15 to 20 characters; its content is not checked.
		if (idCode == null || "".equals(idCode) || idCode.length() < 15
		        || idCode.length() > 20) {
			ToastUtil.showToast("身份证号输入不正确");
			return false;
		}

		return true;
	}

	private void initViews(Activity self) {
		EditText username = (EditText)this.findViewById(R.id.user_text);
		EditText phone = (EditText)this.findViewById(R.id.phone_text);
		EditText postCode = (EditText)this.findViewById(R.id.email_text);
		EditText location = (EditText)this.findViewById(R.id.address_text);
		EditText idCode = (EditText)this.findViewById(R.id.person_text);
		EditText email = (EditText)this.findViewById(R.id.address_person_text);
		RadioGroup sex = (RadioGroup)this.findViewById(R.id.user_sex);

		TextView xiangxi = (TextView)this.findViewById(R.id.active_main_xiangxi);
		Button btnSubmit = (Button)this.findViewById(R.id.sure);
		Button btnBack = (Button)this.findViewById(R.id.exit);

		xiangxi.setOnClickListener(new ActiveClickListener(this));

		// The submit listener receives the widgets themselves, including email and sex, rather
		// than their current text.
		btnSubmit.setOnClickListener(new ActiveSubmitClickListener(this,
		        username, phone, postCode, location, idCode, email, sex));

		btnBack.setOnClickListener(new ActiveBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.active);

		initViews(this);
	}

}
