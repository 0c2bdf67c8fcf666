/*
 * Per-cell holder kept in the view tag so the icon and name views found at inflation are reused on
 * rebinding; owner records the creating adapter.
 */
package com.alreren.gamehall.detail;

import android.widget.TextView;

import com.alreren.gamehall.widget.WebImageView;

class RefGalleryViewHolder {
    WebImageView image;
    TextView nameView;
    final RefGameGalleryAdapter owner;

    RefGalleryViewHolder(RefGameGalleryAdapter adapter) {
        this.owner = adapter;
    }
}
