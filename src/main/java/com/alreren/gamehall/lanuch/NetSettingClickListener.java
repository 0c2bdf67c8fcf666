/*
 * Dialog button handler that opens the system wireless settings screen with request code 1001, so
 * the result comes back to the launcher under that code.
 */
package com.alreren.gamehall.lanuch;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.alreren.gamehall.config.AppConfig;

class NetSettingClickListener implements DialogInterface.OnClickListener {

    final LanucherActivity activity;

    NetSettingClickListener(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivityForResult(intent, AppConfig.REQUEST_CODE);
    }
}
