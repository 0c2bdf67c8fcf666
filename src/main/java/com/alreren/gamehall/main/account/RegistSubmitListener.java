/*
 * Validates the registration form and starts the sign-up request through RegistTask. RegistTask
 * later dismisses the loading dialog shown here, or leaves that to the login callback.
 */
package com.alreren.gamehall.main.account;

import android.view.View;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class RegistSubmitListener implements View.OnClickListener {
    final AccountFragment accountFragment;

    RegistSubmitListener(AccountFragment accountfragment) {
        accountFragment = accountfragment;
    }

    public void onClick(View view) {
        String name = accountFragment.userText.getText().toString();
        String password = accountFragment.psdText.getText().toString();
        String email = accountFragment.emailText.getText().toString();
        String confirmPassword = accountFragment.psdConfirmText.getText().toString();
        // Checks run in the order name, password, confirmation, then equality, and only the first
        // failure is toasted; the email is never checked, so an empty one is passed on.
        if (name == null || "".equals(name))
            ToastUtil.showResToast(R.string.regist_tip_name_blank);
        else if (password == null || "".equals(password))
            ToastUtil.showResToast(R.string.regist_tip_psd_blank);
        else if (confirmPassword == null || "".equals(confirmPassword)) {
            ToastUtil.showResToast(R.string.regist_tip_psd_cfm_blank);
        } else {
            // For example, password "x" with confirmation "y" stops here with the not-equal toast.
            if (!password.equals(confirmPassword))
                ToastUtil.showResToast(R.string.regist_tip_psd_not_eqs);
            else {
                UpdateDialog.showLoading(accountFragment.getActivity());
                AsyncTaskRunner.startTask(accountFragment.getActivity(), null, new RegistTask(this, name, password, email));
            }
        }
    }
}
