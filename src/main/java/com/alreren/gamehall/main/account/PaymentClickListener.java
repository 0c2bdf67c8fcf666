/*
 * Handles the add-money button on the user panel. With a null or empty uid in LoginResult it only
 * shows the login prompt toast; otherwise it opens PaymentActivity from the fragment's activity.
 */
package com.alreren.gamehall.main.account;

import android.content.Intent;
import android.view.View;

import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.lanuch.PaymentActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class PaymentClickListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    PaymentClickListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        if (LoginResult.getInstance().getUid() == null || "".equals(LoginResult.getInstance().getUid())) {
            ToastUtil.showResToast(R.string.login_tip);
        } else {

            accountFragment.getActivity().startActivity(new Intent(accountFragment.getActivity(), PaymentActivity.class));
        }
    }
}
