/*
 * Handles a choice from the game option dialog. Index 0 asks the system to uninstall the game's
 * package, and index 1 starts the game through GameItem.launchGame.
 */
package com.alreren.gamehall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alreren.gamehall.main.homepage.GameItem;

class GameOptionListener implements DialogInterface.OnClickListener {
  private final GameItem item;
  private final Context context;

  GameOptionListener(GameItem item, Context context) {
    this.item = item;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        // ACTION_DELETE with a package: URI opens the system uninstall prompt, so softIdentifier
        // must hold the installed package name.
        Uri uri = Uri.parse("package:" + item.softIdentifier);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        context.startActivity(intent);
        break;
      case 1:
        item.launchGame(context);
        break;
    }
  }
}
