/*
 * Holds the views of one boutique list row so they can be filled without repeated lookups;
 * BoutiqueItemTouchListener reads container to swap row backgrounds.
 */
package com.alreren.gamehall.main.market;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class BoutiqueViewHolder extends org.apache.commons.syncloader.ViewHolder
{
  RelativeLayout container;
  TextView versionText;
  TextView sizeText;
  TextView nameText;
  TextView actionButton;
  TextView progressText;
  
  final BoutiqueGameListAdapter adapter;

  public BoutiqueViewHolder(BoutiqueGameListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
