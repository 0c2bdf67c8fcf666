// Stand-in for the PayPal Mobile Payments Library (billing; it answers unpaid): the result delegate.
package com.paypal.android.MEP;

import java.io.Serializable;

public interface g extends Serializable
{
	// payment cancelled
	void M( String paymentStatus );

	// payment failed
	void a( String paymentStatus, String correlationID, String payKey, String errorID, String errorMessage );

	// payment succeeded
	void h( String payKey, String paymentStatus );
}
