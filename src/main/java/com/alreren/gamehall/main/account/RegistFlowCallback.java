/*
 * Ends the registration flow after the automatic login: failure returns to the login form, success
 * shows the user panel, and both close the loading dialog.
 */
package com.alreren.gamehall.main.account;

import com.alreren.gamehall.dialog.UpdateDialog;

class RegistFlowCallback implements LoginListener {
    final RegistTask task;

    RegistFlowCallback(RegistTask registtask) {
        task = registtask;
    }

    public void onFailure() {
        task.registListener.accountFragment.showPage(1);
        UpdateDialog.dismiss();
    }

    public void onSuccess() {
        task.registListener.accountFragment.showPage(2);
        UpdateDialog.dismiss();
    }
}
