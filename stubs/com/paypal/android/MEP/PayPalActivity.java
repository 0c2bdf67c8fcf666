// Stand-in for the PayPal Mobile Payments Library (billing; it answers unpaid): the checkout screen. It pays
// nothing: it tells the delegate the payment was cancelled and ends with RESULT_CANCELED.
package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

public class PayPalActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		((g) getIntent().getSerializableExtra("delegate")).M("CANCELED");
		setResult(RESULT_CANCELED);
		finish();
	}
}
