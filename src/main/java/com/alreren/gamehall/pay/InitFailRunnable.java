/*
 * Shows the PayPal initialization-failed toast; PayThread posts it to the app handler when its
 * check after setup is false.
 */
package com.alreren.gamehall.pay;

import com.alreren.gamehall.util.ToastUtil;

class InitFailRunnable implements Runnable
{
    final PayThread task;

    InitFailRunnable(PayThread task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        ToastUtil.showToast("paypal 初始化失败");
    }
}
