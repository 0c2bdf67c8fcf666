/*
 * Runs PayPal setup and checkout off the main thread. It initializes the library and posts
 * DismissRunnable to close the loading dialog. It then either builds the payment and starts the
 * checkout activity with request code 1, or posts InitFailRunnable.
 */
package com.alreren.gamehall.pay;

import android.content.Intent;

import com.paypal.android.MEP.PayPalPayment;
import com.alreren.gamehall.common.SYYApp;

class PayThread extends Thread
{
    final PayChannelWechat owner;

    private final String amount;

    PayThread(PayChannelWechat owner, String amount)
    {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run()
    {
        
        owner.initPayPal();//initialize paypal
        // Posted before the check so the loading dialog closes on both paths.
        SYYApp.getInstance().handler.post(new DismissRunnable(this));
        if (com.paypal.android.MEP.d.L().N())
        {
            PayPalPayment payment = owner.buildPayment(amount);//set payment
            //This is the call to PayPal's library
            Intent checkoutIntent = com.paypal.android.MEP.d.L().a(payment, owner.activity, new ResultDelegate());
    
            owner.activity.startActivityForResult(checkoutIntent, 1);
        }
        else
        {
            SYYApp.getInstance().handler.post(new InitFailRunnable(this));
        }
    }
}
