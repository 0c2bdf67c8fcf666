/*
 * Reports an install to the server. doInBackground passes the download's soft ID to
 * GameHallApi.reportInstall, and onFinished is empty, so the reply is never used.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.http.GameHallApi;

class DownloadReportTask extends BaseCallback {

    private final DownloadBean download;

    final AppReceiver receiver;

    DownloadReportTask(AppReceiver receiver, DownloadBean bean) {
        this.receiver = receiver;
        this.download = bean;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void doInBackground() {
        GameHallApi.reportInstall(download.getSoftId());
    }
}
