/*
 * Runnable posted when the feedback result code is not success; running it shows the more_fb_fail
 * string as a toast, read through the activity.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class FeedbackFailToast implements Runnable {
  final FeedbackSubmitCallback callback;
  private final Activity activity;

  FeedbackFailToast(FeedbackSubmitCallback callback, final Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void run() {
    ToastUtil.showToast(activity.getString(R.string.more_fb_fail));
  }
}
