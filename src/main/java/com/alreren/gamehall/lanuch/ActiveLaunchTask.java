/*
 * Leaves the launcher for the main hall. It starts MainHallActivity. When fromPush is true and
 * softId is non-empty, it also posts a GameDetailLaunchTask for that game on the app handler
 * 600 ms later. Finally it finishes the launcher.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;

import com.alreren.gamehall.common.SYYApp;

class ActiveLaunchTask implements Runnable {

    final LanucherActivity activity;

    private final boolean fromPush;
    private final String softId;

    ActiveLaunchTask(LanucherActivity activity, boolean fromPush, String softId) {
        this.activity = activity;
        this.fromPush = fromPush;
        this.softId = softId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainHallActivity.class);
        activity.startActivity(intent);
        if (fromPush && softId != null && !"".equals(softId)) {
            Runnable task = new GameDetailLaunchTask(this, softId);
            SYYApp.getInstance().handler.postDelayed(task, 600);
        }
        // The launcher is finished after the delayed task is posted; that task runs on the
        // app-wide handler rather than the launcher's own.
        activity.finish();
    }
}
