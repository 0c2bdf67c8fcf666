/*
 * Bound to the registration form's exit button; it returns the fragment to the login form without
 * clearing any typed fields.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

class BackToLoginListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    BackToLoginListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        accountFragment.showPage(1);
    }
}
