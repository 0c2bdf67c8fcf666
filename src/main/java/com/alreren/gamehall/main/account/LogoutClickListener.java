/*
 * Handles the change-account button: it switches to the login form first, then calls
 * LoginResult.close on the shared login state.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

import com.alreren.gamehall.entity.LoginResult;

class LogoutClickListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    LogoutClickListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        accountFragment.showPage(1);
        LoginResult.close();
    }
}
