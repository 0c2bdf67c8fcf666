/*
 * Payment form with an amount field, two payment-method radio buttons and confirm and exit
 * buttons. onCreate inflates the layout and finds every view. It then wires confirm to
 * PaySubmitClickListener and exit to PayCancelClickListener, both given this activity.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

public class PaymentActivity extends Activity {
	
	private Button sureButton;
	private Button exitButton;

	/**
	 * Package-visible, unlike the buttons, so listeners in this package that receive the activity
	 * can read the amount and selected method.
	 */
	EditText moneyInput;
	RadioButton alipayRadio;
	RadioButton paypalRadio;
	
	private void bindListeners() {
		sureButton.setOnClickListener(new PaySubmitClickListener(this));
		exitButton.setOnClickListener(new PayCancelClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
		
		moneyInput = (EditText) findViewById(R.id.money_value);
		sureButton = (Button) findViewById(R.id.sure);
		exitButton = (Button) findViewById(R.id.exit);
		alipayRadio = (RadioButton) findViewById(R.id.zhifubao);
		paypalRadio = (RadioButton) findViewById(R.id.paypal);
		
		// Must follow the lookups above, or the buttons are still null.
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
