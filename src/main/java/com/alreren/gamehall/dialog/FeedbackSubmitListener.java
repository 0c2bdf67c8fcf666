/*
 * Handles the submit button of the feedback popup. Empty text shows a toast and keeps the popup
 * open. Otherwise it starts a task through AsyncTaskRunner with FeedbackSubmitCallback and closes
 * the popup right away, without waiting for the result.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class FeedbackSubmitListener implements View.OnClickListener {
  private final EditText input;
  private final Activity activity;

  FeedbackSubmitListener(EditText input, final Activity activity) {
    this.input = input;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (input.getText().toString() == null || input.getText().toString().length() == 0) {
      ToastUtil.showToast(SYYApp.getInstance().getString(R.string.more_fb_no_blank));
      return;
    }

    // The callback reads the text from this same EditText when it runs; no copy of the text is
    // taken here.
    AsyncTaskRunner.startTask(activity, null, new FeedbackSubmitCallback(this, input, activity));

    UpdateDialog.dismiss();
  }
}
