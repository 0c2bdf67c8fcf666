/*
 * Opens SearchActivity from any BaseActivity when the attached view is tapped, using an explicit
 * intent with no extras.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {

    final BaseActivity activity;

    OpenSearchClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
