/*
 * Finishes the owning MainHallActivity on a dialog click. Because the dialog and the button index
 * are ignored, every button given this listener does the same.
 */
package com.alreren.gamehall.lanuch;

import android.content.DialogInterface;

/**
 * Dialog click listener.
 *
 * <pre>
 * Exec: finish()
 * </pre>
 */
class ExitOnClickListener implements DialogInterface.OnClickListener {

    final MainHallActivity activity;

    ExitOnClickListener(MainHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
