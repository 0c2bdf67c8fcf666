/*
 * Submits a payment from PaymentActivity. It reads the amount text, rejects it if it does not
 * parse, then hands the trimmed text to the channel matching the checked radio button.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

import com.alreren.gamehall.pay.PayChannelAlipay;
import com.alreren.gamehall.pay.PayChannelWechat;
import com.alreren.gamehall.util.ToastUtil;

class PaySubmitClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PaySubmitClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		String number = activity.moneyInput.getText().toString().trim();
		// The value -1 marks failure: if parseDouble throws, for example on empty or "abc" input,
		// ammount keeps -1 and the error toast is shown.
		double ammount = -1;
		try {
			ammount = Double.parseDouble(number);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (ammount == -1) {
			ToastUtil.showResToast(R.string.ammount_error);
			return;
		}
		// Alipay is checked first. If neither radio is checked the click does nothing, and the
		// typed text, not the parsed double, is what gets passed on.
		if (activity.alipayRadio.isChecked()) {
			new PayChannelAlipay(activity).pay(number);
		} else if (activity.paypalRadio.isChecked()) {
			new PayChannelWechat(activity).startPayment(number);
		}

	}

}
