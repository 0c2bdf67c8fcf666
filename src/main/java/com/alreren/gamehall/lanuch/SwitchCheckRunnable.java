/*
 * run starts an AsyncTaskRunner task with the SYYApp instance and a null second argument. It hands
 * the task a SwitchStatusCallback, whose doInBackground does the switch check.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;

/**
 * Startup Check Task.
 * Check Switch;
 */
class SwitchCheckRunnable implements Runnable {

    final LanucherActivity activity;

    SwitchCheckRunnable(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AsyncTaskRunner.startTask(SYYApp.getInstance(), null, new SwitchStatusCallback(this));
    }

}
