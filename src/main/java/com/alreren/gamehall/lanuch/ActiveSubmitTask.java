/*
 * Submits a user-information form. doInBackground sends the seven captured fields through
 * GameHallApi.updateUserInfo and stores the reply in the activity's submitReply. onFinished closes
 * the progress dialog and reads that reply. A reply of exactly "success" shows a success toast,
 * records active_send = true and closes the activity; any other reply, null included, shows a
 * failure toast and keeps the form open.
 */
package com.alreren.gamehall.lanuch;

import android.content.Context;
import android.content.SharedPreferences;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.ToastUtil;

class ActiveSubmitTask extends BaseCallback {

    private final String userName;
    private final String phone;
    private final String postCode;
    private final String address;
    private final String idCode;
    private final String email;
    private final String gender;

    final ActiveSubmitClickListener owner;

    ActiveSubmitTask(ActiveSubmitClickListener listener, String userName, String phone, String postCode, String address, String idCode, String email, String gender) {
        owner = listener;
        this.userName = userName;
        this.phone = phone;
        this.postCode = postCode;
        this.address = address;
        this.idCode = idCode;
        this.email = email;
        this.gender = gender;
    }

    @Override
    public void onFinished() {
        UpdateDialog.dismiss();
        if ("success".equals(owner.activity.submitReply)) {
            ToastUtil.showToast("恭喜您提交成功");
            Context context = SYYApp.getInstance();
            // The name packageName + "_preferences" is the default SharedPreferences file name, so
            // code reading default preferences sees active_send.
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            sp.edit().putBoolean("active_send", true).commit();
            owner.activity.finish();
        } else {
            ToastUtil.showToast("提交失败,请确认信息,重新提交");
        }
    }

    @Override
    public void doInBackground() {
        owner.activity.submitReply = GameHallApi.updateUserInfo(userName, phone, postCode, address, idCode, email, gender);
    }
}
