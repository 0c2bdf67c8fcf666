/*
 * Confirm button of the update prompt. It closes the popup, describes this app as a GameItem that
 * carries the download URL, and starts UpdateActivity with that item under the update extra.
 */
package com.alreren.gamehall.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.lanuch.UpdateActivity;
import com.alreren.gamehall.main.homepage.GameItem;

class UpdateConfirmListener implements View.OnClickListener {
  private final String downUrl;
  private final Activity activity;

  UpdateConfirmListener(String downUrl, final Activity activity) {
    this.downUrl = downUrl;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    UpdateDialog.dismiss();
    GameItem game = new GameItem();
    game.softId = "syy_gc";
    game.downUrl = downUrl;
    game.softIdentifier = "com.alreren.gamehall.lanuch";
    game.gameName = activity.getString(R.string.app_name);
    // Always set to 1024 * 1024 = 1,048,576, whatever downUrl points to.
    game.fileSize = 1024 * 1024;

    Intent intent = new Intent(activity, UpdateActivity.class);
    // Passing the item as an extra requires GameItem to be Serializable or Parcelable.
    intent.putExtra("update", game);
    activity.startActivity(intent);
  }
}
