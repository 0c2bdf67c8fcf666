/*
 * Runnable posted after a successful feedback submission; running it shows the more_fb_ok string
 * as a toast, using the activity for the text.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.ToastUtil;

class FeedbackSuccessToast implements Runnable {
  final FeedbackSubmitCallback callback;
  private final Activity activity;

  FeedbackSuccessToast(FeedbackSubmitCallback callback, final Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void run() {
    ToastUtil.showToast(activity.getString(R.string.more_fb_ok));
  }
}
