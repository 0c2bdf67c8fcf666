/*
 * Makes cancelling a dialog act like the Back key by calling the activity's onKeyDown with
 * KEYCODE_BACK and a null event.
 */
package com.alreren.gamehall.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class PayCancelListener implements DialogInterface.OnCancelListener {
	Activity activity;

	public PayCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

}
