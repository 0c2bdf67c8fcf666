/*
 * Website entry of the contact popup; it opens a fixed address through BrowserUtils.openUrl with
 * the given activity, and the popup stays open.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.view.View;

import com.alreren.gamehall.util.BrowserUtils;

class OpenWebsiteListener implements View.OnClickListener {
  private final Activity activity;

  OpenWebsiteListener(final Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    BrowserUtils.openUrl(activity, "http://www.gamehall.example");
  }
}
