/*
 * Bound to the registration form's has-account text; like the exit button, it simply switches to
 * the login form.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

class ShowLoginListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    ShowLoginListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        accountFragment.showPage(1);
    }
}
