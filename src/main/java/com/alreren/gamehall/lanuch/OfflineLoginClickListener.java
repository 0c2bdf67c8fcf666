/*
 * Dialog button handler that calls LanucherActivity.openNextPage, ignoring which dialog and which
 * button index raised the click.
 */
package com.alreren.gamehall.lanuch;

import android.content.DialogInterface;

class OfflineLoginClickListener implements DialogInterface.OnClickListener {

    final LanucherActivity activity;

    OfflineLoginClickListener(LanucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.openNextPage();
    }
}
