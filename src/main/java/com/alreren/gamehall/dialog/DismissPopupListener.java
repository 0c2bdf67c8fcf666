/*
 * Cancel button of the update prompt; closes whichever popup UpdateDialog currently holds.
 */
package com.alreren.gamehall.dialog;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    UpdateDialog.dismiss();
  }
}
