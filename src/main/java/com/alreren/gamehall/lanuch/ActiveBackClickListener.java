/*
 * Closes ActiveActivity by calling finish when its back view is tapped; no other state is touched.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class ActiveBackClickListener implements View.OnClickListener {

    final ActiveActivity activity;

    ActiveBackClickListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
