package com.alreren.gamehall.pay;

import java.io.Serializable;

// Result callbacks handed to the PayPal library; all of them are left empty.
public class ResultDelegate implements com.paypal.android.MEP.g, Serializable
{
    private static final long serialVersionUID = 10001L;

    @Override
    public void M( String paymentStatus )
    {

    }

    @Override
    public void a( String paymentStatus, String correlationID, String payKey,
            String paymentTransactionID, String paymentInfoList )
    {

    }

    @Override
    public void h( String errorID, String errorMessage )
    {

    }
}
