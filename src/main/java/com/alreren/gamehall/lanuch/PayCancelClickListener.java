/*
 * Finishes the PaymentActivity on any click on the view it is set on.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PayCancelClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
