/*
 * Per-cell holder kept in the view tag so getView can rebind the WebImageView without another
 * lookup; owner records the creating adapter.
 */
package com.alreren.gamehall.detail;

import com.alreren.gamehall.widget.WebImageView;

class GalleryViewHolder {
    WebImageView image;
    final GameDetailGalleryAdapter owner;

    GalleryViewHolder(GameDetailGalleryAdapter adapter) {
        this.owner = adapter;
    }
}
