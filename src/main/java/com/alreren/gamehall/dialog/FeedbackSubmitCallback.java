/*
 * Task handed to AsyncTaskRunner that sends the feedback text and the logged-in uid through
 * GameHallApi.sendFeedback. Only the exact result code success counts as success; any other code
 * means failure. Each outcome is reported by posting a toast runnable to the application handler.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.alreren.gamehall.common.BaseCallback;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.http.GameHallApi;

class FeedbackSubmitCallback extends BaseCallback {
  private final FeedbackSubmitListener outer;
  private final EditText input;
  private final Activity activity;

  FeedbackSubmitCallback(FeedbackSubmitListener outer, EditText input, final Activity activity) {
    this.outer = outer;
    this.input = input;
    this.activity = activity;
  }

  /**
   * Empty, because the outcome is already reported from doInBackground.
   */
  @Override
  public void onFinished() {

  }

  @Override
  public void doInBackground() {
    if ("success".equals(GameHallApi.sendFeedback(input.getText().toString(),
        LoginResult.getInstance().getUid()).getResultCode())) {
      // Posting to the application handler lets the toast be shown from the handler's thread
      // rather than from inside the task.
      SYYApp.getInstance().handler.post(new FeedbackSuccessToast(this, activity));
    } else {
      SYYApp.getInstance().handler.post(new FeedbackFailToast(this, activity));
    }
  }
}
