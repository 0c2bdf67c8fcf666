// Stand-in for the PayPal Mobile Payments Library (billing; it answers unpaid): the library instance.
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

public class d
{
	private static d instance;

	String appId;

	String language;

	int feesPayer;

	boolean shippingEnabled;

	boolean dynamicAmounts;

	private boolean initialized;

	// the instance, null before a(Context, String, int)
	public static d L()
	{
		return instance;
	}

	// initialises the library for appId; server (0 here) picks PayPal's environment, which the stand-in has none of
	public static d a( Context context, String appId, int server )
	{
		instance = new d();
		instance.appId = appId;
		instance.initialized = true;
		return instance;
	}

	public void q( String language )
	{
		this.language = language;
	}

	public void a( int feesPayer )
	{
		this.feesPayer = feesPayer;
	}

	public void c( boolean shippingEnabled )
	{
		this.shippingEnabled = shippingEnabled;
	}

	public void d( boolean dynamicAmounts )
	{
		this.dynamicAmounts = dynamicAmounts;
	}

	public boolean N()
	{
		return initialized;
	}

	// the checkout screen for payment; it reports to delegate
	public Intent a( PayPalPayment payment, Context context, g delegate )
	{
		return new Intent(context, PayPalActivity.class).putExtra("payment", payment)
				.putExtra("delegate", delegate);
	}
}
