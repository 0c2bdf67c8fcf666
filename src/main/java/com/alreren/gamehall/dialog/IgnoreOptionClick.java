/*
 * Cancel-button listener for the game option dialog; a click changes nothing.
 */
package com.alreren.gamehall.dialog;

import android.content.DialogInterface;

// do nothing
class IgnoreOptionClick implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
