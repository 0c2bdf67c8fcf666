// Stand-in for the PayPal Mobile Payments Library (billing; it answers unpaid): a payment's invoice data.
package com.paypal.android.MEP;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalInvoiceData implements Serializable
{
	private static final long serialVersionUID = 1L;

	BigDecimal tax;

	BigDecimal shipping;

	public void b( BigDecimal tax )
	{
		this.tax = tax;
	}

	public void c( BigDecimal shipping )
	{
		this.shipping = shipping;
	}
}
