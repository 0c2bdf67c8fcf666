/*
 * run starts an AsyncTaskRunner task with the SYYApp instance as context and a null second
 * argument. It hands the task a LoginStatusCallback, which performs the sales check.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;

/**
 * Startup Check Task.
 * Check Game Sales;
 */
class StartupCheckRunnable implements Runnable {

    final LanucherActivity activity;

    StartupCheckRunnable(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AsyncTaskRunner.startTask(SYYApp.getInstance(), null, new LoginStatusCallback(this));
    }

}
