/*
 * Opens the full-screen gallery for a game's screenshots. The URL list is handed over through the
 * static field GameDetailGalleryActivity.galleryImages before the activity starts, so the gallery
 * reads whatever list was assigned there most recently. The tapped position is not passed on.
 */
package com.alreren.gamehall.lanuch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private final ArrayList items;
    final GameDetailLoadTask owner;

    GalleryItemClickListener(GameDetailLoadTask task, ArrayList list) {
        this.owner = task;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameDetailGalleryActivity.galleryImages = items;
        Intent intent = new Intent(owner.activity, GameDetailGalleryActivity.class);
        owner.activity.startActivity(intent);
    }
}
