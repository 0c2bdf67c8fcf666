/*
 * Handles the register button on the login form. It saves whatever the login form currently holds,
 * including checkbox states and typed credentials, then switches the fragment to the registration
 * form.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

import com.alreren.gamehall.lanuch.MainHallActivity;

class RegistClickListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    RegistClickListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        String name = accountFragment.userNameText.getText().toString();
        String password = accountFragment.userPsdText.getText().toString();
        MainHallActivity.instance.saveLoginInfo(accountFragment.autoLoginCheck.isChecked(), accountFragment.rememberPsdCheck.isChecked(), name, password);
        accountFragment.showPage(3);
    }
}
