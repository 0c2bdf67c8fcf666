/*
 * Holds a row's SyncImageView together with the ImageAdapter that created the holder.
 */
package com.alreren.gamehall.main.homepage;

import com.alreren.gamehall.widget.SyncImageView;

class ImageViewHolder {

  SyncImageView imageView;
  final ImageAdapter imageAdapter;

  ImageViewHolder(ImageAdapter adapter) {
    this.imageAdapter = adapter;
  }
  
}
