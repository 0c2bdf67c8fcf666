/*
 * Receives the login result for LoginClickListener: both outcomes close the loading dialog, and
 * only success moves the fragment to the user panel.
 */
package com.alreren.gamehall.main.account;

import com.alreren.gamehall.dialog.UpdateDialog;

class LoginCallbackImpl implements LoginListener {
    final LoginClickListener loginListener;

    LoginCallbackImpl(LoginClickListener loginclicklistener) {
        loginListener = loginclicklistener;
    }

    public void onFailure() {
        UpdateDialog.dismiss();
    }

    public void onSuccess() {
        UpdateDialog.dismiss();
        loginListener.accountFragment.showPage(2);
    }
}
