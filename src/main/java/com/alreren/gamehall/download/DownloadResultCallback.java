/*
 * Background job that DownloadTask starts through AsyncTaskRunner after a finished download; it
 * calls GameHallApi.noOpEvent with the task's soft id.
 */
package com.alreren.gamehall.download;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.GameHallApi;

class DownloadResultCallback extends BaseCallback {

    final DownloadTask task;
    DownloadResultCallback(DownloadTask downloadTask){
        this.task = downloadTask;
    }

    @Override
    public void doInBackground() {
        GameHallApi.noOpEvent(1, task.bean.getSoftId(), "");
    }

    @Override
    public void onFinished() {

    }
}
