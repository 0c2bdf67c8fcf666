/*
 * Reports a login event with the user id and the time elapsed since AppConfig.startTime.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.MiscApi;

class StatisticsRunnable implements Runnable {

    final MainHallActivity activity;

    StatisticsRunnable(MainHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String userId = LoginResult.getInstance().getUid();
        // A missing or empty uid is sent as "0".
        if (userId == null || "".equals(userId)) {
            userId = "0";
        }

        // The difference from currentTimeMillis is divided by 1000, so a difference of 90000
        // reports 90.
        MiscApi.reportLogin(userId, (System.currentTimeMillis() - AppConfig.startTime) / 1000);
    }

}
