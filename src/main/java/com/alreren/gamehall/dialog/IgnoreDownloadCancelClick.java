/*
 * Cancel-button listener for the download cancel dialog; a click does nothing.
 */
package com.alreren.gamehall.dialog;

import android.content.DialogInterface;

class IgnoreDownloadCancelClick implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
