/*
 * Logs in with a stored name and password. doInBackground clears LoginResult and sends the
 * request; onFinished then reads the shared LoginResult singleton to tell an optional
 * LoginListener the outcome.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.main.account.LoginListener;
import com.alreren.gamehall.util.LogUtil;
import com.alreren.gamehall.util.NetworkUtil;
import com.alreren.gamehall.util.ToastUtil;

/**
 * 后台登录的回调
 *
 */
class LoginCallback extends BaseCallback {

    final MainHallActivity activity;

    private final String name;

    private final String password;

    private final LoginListener callback;

    LoginCallback(MainHallActivity activity, String name,
            String password, LoginListener callback) {
        this.activity = activity;
        this.name = name;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onFinished() {

        // Only the result code "1" counts as success. A null code or any other code falls into the
        // failure branch, and putting the constant first in equals avoids a null dereference.
        if ("1".equals((LoginResult.getInstance().getResultCode()))) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure();
            if (NetworkUtil.isNetworkAvailable() == true) {
                ToastUtil.showToast("用户名或密码错误,请重新输入");
            } else {
                ToastUtil.showToast("网络无法访问，请检查你的网络设置");
            }
        }
    }

    @Override
    public void doInBackground() {
        LoginResult.close();
        GameHallApi.login(name, password);
        LogUtil.debug(LoginResult.getInstance().toString());
    }

};
