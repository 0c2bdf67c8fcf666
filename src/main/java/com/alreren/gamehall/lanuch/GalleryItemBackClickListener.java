/*
 * Closes the gallery when any item in it is tapped; the position and id are ignored, so every
 * image acts as a back button.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemBackClickListener implements AdapterView.OnItemClickListener {

    final GameDetailGalleryActivity activity;

    GalleryItemBackClickListener(GameDetailGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.finish();
    }
}
