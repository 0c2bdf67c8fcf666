/*
 * Gives a dialog button a handler whose onClick returns at once and ignores both the dialog and
 * the button index.
 */
package com.alreren.gamehall.lanuch;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final MainHallActivity activity;

    EmptyDialogClickListener(MainHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

}
