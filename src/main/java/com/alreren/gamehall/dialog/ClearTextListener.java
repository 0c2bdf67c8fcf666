/*
 * Exit button of the feedback popup: it empties the text field and never calls dismiss, so the
 * popup stays open.
 */
package com.alreren.gamehall.dialog;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {
  private final EditText input;

  ClearTextListener(EditText input) {
    this.input = input;
  }

  @Override
  public void onClick(View v) {
    input.setText("");
  }
}
