/*
 * Keeps the views of one category row; CategoryTouchListener reads container to switch between the
 * pressed and normal backgrounds.
 */
package com.alreren.gamehall.main.market;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CategoryViewHolder
{
  RelativeLayout container;
  TextView titleView;
  TextView gameNumText;
  ImageView icon;
  
  final MarketFragmentAll.GameCategoryListAdapter adapter;
  
  CategoryViewHolder(MarketFragmentAll.GameCategoryListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
