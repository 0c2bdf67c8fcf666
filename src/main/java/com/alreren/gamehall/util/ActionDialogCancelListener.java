/*
 * Handles the negative button of the failed-download dialog; onClick is empty, so the button only
 * closes the dialog.
 */
package com.alreren.gamehall.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ActionDialogCancelListener implements OnClickListener {
    final ActionClickListener owner;

    ActionDialogCancelListener(ActionClickListener listener) {
        owner = listener;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
