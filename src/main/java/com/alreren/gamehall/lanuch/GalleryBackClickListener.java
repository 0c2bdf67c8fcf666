/*
 * Closes the screenshot gallery by calling finish on GameDetailGalleryActivity when its back view
 * is tapped.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class GalleryBackClickListener implements View.OnClickListener {

    final GameDetailGalleryActivity activity;

    GalleryBackClickListener(GameDetailGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
