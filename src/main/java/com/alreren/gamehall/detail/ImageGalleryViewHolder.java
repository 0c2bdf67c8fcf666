/*
 * Per-cell holder kept in the view tag so the image view found at inflation is reused; owner
 * records the creating adapter.
 */
package com.alreren.gamehall.detail;

import com.alreren.gamehall.widget.WebImageView;

class ImageGalleryViewHolder {
    WebImageView image;
    final GameDetailImageGalleryAdapter owner;

    ImageGalleryViewHolder(GameDetailImageGalleryAdapter adapter) {
        this.owner = adapter;
    }
}
