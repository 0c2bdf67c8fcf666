/*
 * Carries one registration attempt. doInBackground calls GameHallApi.register and stores the reply
 * in the fragment's registResult, and onFinished reads that field, so it relies on running after
 * doInBackground. On code "1" it logs the new user in through RegistFlowCallback and may report
 * the account; any other code shows a matching toast and closes the loading dialog.
 */
package com.alreren.gamehall.main.account;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.lanuch.LanucherActivity;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.NetworkUtil;
import com.alreren.gamehall.util.ToastUtil;

class RegistTask extends BaseCallback {
    final RegistSubmitListener registListener;
    private final String name;
    private final String password;
    private final String email;

    RegistTask(RegistSubmitListener registsubmitlistener, String userName, String userPassword, String userEmail) {
        super();
        registListener = registsubmitlistener;
        name = userName;
        password = userPassword;
        email = userEmail;
    }

    public void onFinished() {
        // Success leaves the loading dialog open; RegistFlowCallback dismisses it once the
        // follow-up login reports back.
        if ("1".equals(registListener.accountFragment.registResult.getResultCode())) {
            ToastUtil.showResToast(R.string.regist_result_ok);
            MainHallActivity.instance.login(name, password, new RegistFlowCallback(this));
            // The report task runs only when LanucherActivity.needAgreement is set, and it starts
            // alongside the login without waiting for it.
            if (LanucherActivity.needAgreement)
                AsyncTaskRunner.startTask(registListener.accountFragment.getActivity(), null, new AccountReportTask(this, name));
        } else {
            // Codes -1 to -6 each map to their own message. Any other code falls through to a
            // check of mobile data, which shows the regist_result_default toast when data is
            // available and a fixed literal message otherwise.
            if ("-1".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_1);
            else if ("-2".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_2);
            else if ("-3".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_3);
            else if ("-4".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_4);
            else if ("-5".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_5);
            else if ("-6".equals(registListener.accountFragment.registResult.getResultCode()))
                ToastUtil.showResToast(R.string.regist_result_6);
            else if (NetworkUtil.isNetworkAvailable())
                ToastUtil.showResToast(R.string.regist_result_default);
            else
                ToastUtil.showToast("\u7F51\u7EDC\u65E0\u6CD5\u8BBF\u95EE\uFF0C\u8BF7\u68C0\u67E5\u4F60\u7684\u7F51\u7EDC\u8BBE\u7F6E");
            UpdateDialog.dismiss();
        }
    }

    public void doInBackground() {
        registListener.accountFragment.registResult = GameHallApi.register(name, password, email);
    }
}
