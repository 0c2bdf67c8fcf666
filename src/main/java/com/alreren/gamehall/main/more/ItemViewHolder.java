/*
 * Caches the background, icon and title views of one list row so a recycled row skips
 * findViewById.
 */
package com.alreren.gamehall.main.more;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder
{

    final FunctionListAdapter adapter;

    RelativeLayout background;

    ImageView icon;

    TextView title;

    ItemViewHolder(FunctionListAdapter adapter)
    {
        this.adapter = adapter;
    }

}
