/*
 * Leaves the launcher for the main hall. It starts MainHallActivity. When loggedIn is true and
 * pendingUrl is non-empty, it also posts a GameDetailLaunchTask for that URL on the app handler
 * 600 ms later. Finally it finishes the launcher.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;

import com.alreren.gamehall.common.SYYApp;

class ActiveLaunchTask implements Runnable {

    final LanucherActivity activity;

    private final boolean loggedIn;
    private final String pendingUrl;

    ActiveLaunchTask(LanucherActivity activity, boolean z, String launchGameUrl) {
        this.activity = activity;
        this.loggedIn = z;
        this.pendingUrl = launchGameUrl;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainHallActivity.class);
        activity.startActivity(intent);
        if (loggedIn && pendingUrl != null && !"".equals(pendingUrl)) {
            Runnable task = new GameDetailLaunchTask(this, pendingUrl);
            SYYApp.getInstance().handler.postDelayed(task, 600);
        }
        // The launcher is finished after the delayed task is posted; that task runs on the
        // app-wide handler rather than the launcher's own.
        activity.finish();
    }
}
