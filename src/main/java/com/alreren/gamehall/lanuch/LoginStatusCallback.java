/*
 * Fetches the game sales status in doInBackground. Only when the call returns "success" does it
 * store sales state "1"; any other answer leaves the saved state unchanged. onFinished does
 * nothing.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.GameHallApi;
import com.alreren.gamehall.util.SharedPrefs;

class LoginStatusCallback extends BaseCallback {
    final StartupCheckRunnable parent;

    LoginStatusCallback(StartupCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // do nothing
    }

    @Override
    public void doInBackground() {
        if ("success".equals(GameHallApi.loadGameSales())) {
            SharedPrefs.setSalesState("1");
        }
    }

}
