/*
 * Starts a PayPal checkout. startPayment shows the loading dialog and runs a PayThread, which
 * calls initPayPal and buildPayment and then launches the checkout activity. initPayPal creates
 * the library instance through d.a only when d.L() returns null, so repeated payments reuse the
 * first setup. buildPayment turns the amount string into a BigDecimal and fills a PayPalPayment
 * with it and fixed values.
 */
package com.alreren.gamehall.pay;

import android.app.Activity;
import android.content.Intent;

import com.paypal.android.MEP.PayPalInvoiceData;
import com.paypal.android.MEP.PayPalPayment;
import com.alreren.gamehall.dialog.UpdateDialog;

import java.math.BigDecimal;

public class PayChannelWechat 
{

    protected static final int FLAG_NONE = 0;

    protected static final int FLAG_SET = 1;

    //appID
    private static final String APP_ID = "YOUR_PAYPAL_APP_ID";

    public static final String SERVER_HOST = "10.12.09.8053";

    private static final int MODE_NONE = 0;

    private static final int MODE_SANDBOX = 1;

    public static String lastSign;

    public static String lastOrder;

    public static String lastResult;

    /**
     * Activity for payment.
     */
    Activity activity;

    public PayChannelWechat( Activity activity )
    {
        this.activity = activity;
    }

    /**
     * build a very simple Payment object.
     */
    final PayPalPayment buildPayment( String amount )
    {
        PayPalPayment payment = new PayPalPayment();

        payment.C("USD");

        payment.G("receiver@shop.example");

        // new BigDecimal throws NumberFormatException for text that is not a number, such as
        // "abc"; this runs on the PayThread.
        payment.f(new BigDecimal(amount));

        payment.h(0);

        PayPalInvoiceData invoiceData = new PayPalInvoiceData();

        invoiceData.b(new BigDecimal("0.00"));

        invoiceData.c(new BigDecimal("0.00"));

        payment.a(invoiceData);

        payment.F("The Gift Store");

        payment.setDescription("Quite a simple payment");

        payment.H("8873482296");

        payment.D("http://www.exampleapp.com/ipn");

        payment.E("Hi! I'm making a memo for a simple payment.");

        return payment;
    }

    final void initPayPal()
    {
        // Guarding on L() keeps a second call from creating and configuring the instance again.
        if (com.paypal.android.MEP.d.L() == null)
        {
            com.paypal.android.MEP.d pp = com.paypal.android.MEP.d.a(activity, APP_ID, 0);
            pp.q("en_US");//Choose a language for PayPal.
            pp.a(0);
            pp.c(true);
            pp.d(false);
        }
    }

    /**
     * Shows the loading dialog and starts the PayPal checkout on a background thread.
     *
     * @param amount
     */
    public void startPayment( String amount )
    {
        UpdateDialog.showLoading(activity);
        // The loading dialog stays up until the thread posts DismissRunnable, which it does
        // whether or not setup succeeds.
        new PayThread(this, amount).start();
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
    }
}
