/*
 * Background task that sends a startup report through GameHallApi.noOpEvent with 0 and two
 * empty strings. onFinished is empty, so the result is discarded.
 */
package com.alreren.gamehall.lanuch;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.GameHallApi;

class PaymentCheckTask extends BaseCallback {

    final LanucherActivity activity;

    PaymentCheckTask(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void doInBackground() {
        GameHallApi.noOpEvent(0, "", "");
    }
}
