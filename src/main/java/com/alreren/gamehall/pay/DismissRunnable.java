/*
 * Closes the UpdateDialog when run; PayThread posts it to the app handler from its background
 * thread.
 */
package com.alreren.gamehall.pay;

import com.alreren.gamehall.dialog.UpdateDialog;

class DismissRunnable implements Runnable
{
    final PayThread task;

    DismissRunnable(PayThread task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        UpdateDialog.dismiss();
    }
}
