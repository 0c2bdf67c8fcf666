// Stand-in for the PayPal Mobile Payments Library (billing; it answers unpaid): a payment to check out.
package com.paypal.android.MEP;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable
{
	private static final long serialVersionUID = 1L;

	String currency;

	String recipient;

	BigDecimal subtotal;

	int paymentType;

	PayPalInvoiceData invoiceData;

	String merchantName;

	String description;

	String customId;

	String ipnUrl;

	String memo;

	public void C( String currency )
	{
		this.currency = currency;
	}

	public void G( String recipient )
	{
		this.recipient = recipient;
	}

	public void f( BigDecimal subtotal )
	{
		this.subtotal = subtotal;
	}

	public void h( int paymentType )
	{
		this.paymentType = paymentType;
	}

	public void a( PayPalInvoiceData invoiceData )
	{
		this.invoiceData = invoiceData;
	}

	public void F( String merchantName )
	{
		this.merchantName = merchantName;
	}

	public void setDescription( String description )
	{
		this.description = description;
	}

	public void H( String customId )
	{
		this.customId = customId;
	}

	public void D( String ipnUrl )
	{
		this.ipnUrl = ipnUrl;
	}

	public void E( String memo )
	{
		this.memo = memo;
	}
}
