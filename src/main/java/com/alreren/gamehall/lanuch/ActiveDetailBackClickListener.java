/*
 * Finishes ActiveDetailActivity on a back tap, returning to the screen below it in the task's back
 * stack.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class ActiveDetailBackClickListener implements View.OnClickListener {

    final ActiveDetailActivity activity;

    ActiveDetailBackClickListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
