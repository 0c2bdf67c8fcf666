/*
 * Copies the activity's progress value into its progress bar. It then reposts activity.refreshTask
 * on the app handler to run again one second later.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.SYYApp;

class UpdateRefreshTask implements Runnable {

    final UpdateActivity activity;

    UpdateRefreshTask(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress(activity.progress);
        SYYApp.getInstance().handler.postDelayed(activity.refreshTask, 1000);
    }
}
