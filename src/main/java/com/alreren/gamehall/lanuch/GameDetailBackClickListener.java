/*
 * Finishes GameDetailActivity when its back view is tapped; the listener holds only the activity
 * reference.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class GameDetailBackClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    GameDetailBackClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
