/*
 * Handles the login button. It rejects an empty name or password with a toast. Otherwise it shows
 * the loading dialog and asks MainHallActivity to log in, and LoginCallbackImpl dismisses the
 * dialog and shows the user panel on success.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class LoginClickListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    LoginClickListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        String name = accountFragment.userNameText.getText().toString();
        String password = accountFragment.userPsdText.getText().toString();
        if (name == null || "".equals(name) || password == null || "".equals(password)) {
            ToastUtil.showResToast(R.string.login_blank_tip);
            return;
        } else {
            UpdateDialog.showLoading(accountFragment.getActivity());
            MainHallActivity.instance.login(name, password, new LoginCallbackImpl(this));
            // The checkbox choices and credentials are saved after login is called and do not
            // depend on what the callback later reports.
            MainHallActivity.instance.saveLoginInfo(accountFragment.autoLoginCheck.isChecked(), accountFragment.rememberPsdCheck.isChecked(), name, password);
            return;
        }
    }
}
