/*
 * Holds the child views of one friend row so getView can rebind a recycled row without searching
 * its layout again; it also keeps the owning adapter.
 */
package com.alreren.gamehall.main.account;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.widget.WebImageView;

class FriendViewHolder {
    final FriendListAdapter adapter;
    RelativeLayout background;
    WebImageView icon;
    ImageView gradeIcon;
    TextView nick;

    FriendViewHolder(FriendListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
