/*
 * doInBackground reloads the DownloadRegistry singleton. onFinished then dismisses the progress
 * dialog and deletes the download's save directory through FileUtil.deleteFileByPath. The deletion
 * sits in onFinished rather than doInBackground, so it is tied to the completion step of this
 * callback.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.util.FileUtil;

class DownloadInstallTask extends BaseCallback {

    private final DownloadBean download;

    final AppReceiver receiver;

    DownloadInstallTask(AppReceiver receiver, DownloadBean bean) {
        this.receiver = receiver;
        this.download = bean;
    }

    @Override
    public void onFinished() {
        UpdateDialog.dismiss();
        FileUtil.deleteFileByPath(download.getSaveDir());
    }

    @Override
    public void doInBackground() {
        DownloadRegistry.getInstance().load();
    }
}
