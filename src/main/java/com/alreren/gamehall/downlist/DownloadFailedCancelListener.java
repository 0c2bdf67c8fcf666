/*
 * Handles the negative button of the failed-download dialog; it keeps the originating listener,
 * but its click does nothing beyond the dialog closing.
 */
package com.alreren.gamehall.downlist;

import android.content.DialogInterface;

class DownloadFailedCancelListener implements DialogInterface.OnClickListener {
	 final DownloadButtonClickListener clickListener;
    DownloadFailedCancelListener(DownloadButtonClickListener listener){
    	clickListener=listener;
    }
    public void onClick(DialogInterface dialog, int which) {

    }
}
