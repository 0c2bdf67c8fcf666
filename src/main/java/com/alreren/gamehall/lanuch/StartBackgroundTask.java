/*
 * Runnable that asks LanucherActivity to compute the status-bar offset for its startBackground
 * view.
 */
package com.alreren.gamehall.lanuch;

class StartBackgroundTask implements Runnable {

    final LanucherActivity activity;

    StartBackgroundTask(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.computeStatusBarOffset(activity.startBackground);
    }
}
