/*
 * Started after a successful registration when LanucherActivity.needAgreement is set. Its
 * background step sends GameHallApi.noOpEvent with code 2 and the new user name, and onFinished
 * does nothing.
 */
package com.alreren.gamehall.main.account;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.http.GameHallApi;

class AccountReportTask extends BaseCallback {
    final RegistTask task;
    private final String name;

    AccountReportTask(RegistTask registtask, String userName) {
        super();
        task = registtask;
        name = userName;
    }

    public void onFinished() {
    }

    public void doInBackground() {
        GameHallApi.noOpEvent(2, "", name);
    }
}
