/*
 * The other image entry of the contact popup; it opens a fixed address through
 * BrowserUtils.openUrl with the activity, leaving the popup open.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.view.View;

import com.alreren.gamehall.util.BrowserUtils;

class OpenQqListener implements View.OnClickListener {
  private final Activity activity;

  OpenQqListener(final Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    BrowserUtils.openUrl(activity, "http://t.qq.com/examplegamehall");
  }
}
