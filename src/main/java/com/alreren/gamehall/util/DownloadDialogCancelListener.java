/*
 * Handles the failed-download dialog's negative button; onClick is empty, so it only closes the
 * dialog and the button keeps its listener.
 */
package com.alreren.gamehall.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DownloadDialogCancelListener implements OnClickListener {
    final DownloadClickListener owner;

    DownloadDialogCancelListener(DownloadClickListener listener) {
        owner = listener;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
