/*
 * Checks for a newer app version. doInBackground stores the server answer in activity.updateInfo,
 * and onFinished compares its version code with the installed one, showing UpdateDialog's tip when
 * the server's is higher. With showResult set, onFinished first dismisses UpdateDialog and shows a
 * toast when no update is found; without it, the check stays silent unless an update exists.
 */
package com.alreren.gamehall.lanuch;

import android.content.pm.PackageManager;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.ToastUtil;

/**
 * 软件更新
 * 
 */
class UpdateCheckCallback extends BaseCallback {

    final MainHallActivity activity;

    private final boolean showResult;

    UpdateCheckCallback(MainHallActivity activity, boolean showResult) {
        this.activity = activity;
        this.showResult = showResult;
    }

    @Override
    public void onFinished() {
        if (showResult) {
        UpdateDialog.dismiss();
        }
        // Missing info, a missing item or a missing version code is handled like "no update", not
        // as an error.
        if (activity.updateInfo == null
                || activity.updateInfo.getItem() == null
                || activity.updateInfo.getItem().getVersioncode() == null) {
            if (showResult) {
                ToastUtil.showToast(activity.getString(
                        R.string.update_result_tip,
                        activity.getString(R.string.app_name)));
            }
            return;
        }
        // Integer.parseInt throws NumberFormatException on a non-numeric code, and this method
        // does not catch it.
        int updateVersion = Integer.parseInt(activity.updateInfo.getItem().getVersioncode());
        // If the package lookup fails, localVersion stays -1, so any server code of 0 or more
        // counts as newer. For example, server "15" against installed 14 shows the tip, while "14"
        // against 14 shows only the toast, and only when showResult is set.
        int localVersion = -1;
        try {
            localVersion = activity.getPackageManager().getPackageInfo(
                    "com.alreren.gamehall.lanuch", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (updateVersion > localVersion) {
            UpdateDialog.showUpdateTip(activity.getCurrentActivity(),
                    activity.updateInfo.getItem().getApkfile());
        } else if (showResult) {
            ToastUtil.showToast(activity.getString(
                    R.string.update_result_tip,
                    activity.getString(R.string.app_name)));
        }
    }

    @Override
    public void doInBackground() {
        // 尝试更新版本
        activity.updateInfo = GameHallApi.checkUpdate(
                "com.alreren.gamehall.lanuch");
    }

}
