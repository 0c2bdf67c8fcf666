/*
 * Starts a held intent later. run prints a marker to standard output, then starts the intent from
 * whatever getCurrentActivity() returns at run time, not at construction.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;

/**
 * Starts the given intent from the current activity.
 */
class LaunchIntentRunnable implements Runnable {

    final MainHallActivity activity;

    private final Intent intent;

    LaunchIntentRunnable(MainHallActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
    	System.out.println("********33333333******");
        activity.getCurrentActivity().startActivity(intent);
    }
}
