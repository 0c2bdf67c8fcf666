/*
 * Cancel-button listener for the clean-record dialog; a click does nothing.
 */
package com.alreren.gamehall.dialog;

import android.content.DialogInterface;

class IgnoreCleanRecordClick implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
