/*
 * Swaps the background of a friend row's container as the finger presses, lifts or is cancelled,
 * using the holder it was built with.
 */
package com.alreren.gamehall.main.account;

import android.view.MotionEvent;
import android.view.View;

import com.alreren.gamehall.lanuch.R;

class ItemTouchListener implements View.OnTouchListener {
    final FriendListAdapter adapter;
    private final FriendViewHolder holder;

    ItemTouchListener(FriendListAdapter listAdapter, FriendViewHolder friendViewHolder) {
        adapter = listAdapter;
        holder = friendViewHolder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Pressed state highlights the row; release and cancel restore it
        switch (event.getAction()) {
            // Other actions, such as moves, leave the background unchanged.
            case MotionEvent.ACTION_DOWN:
                holder.background.setBackgroundResource(R.drawable.list_background_s);
                break;

            case MotionEvent.ACTION_UP:
                holder.background.setBackgroundResource(R.drawable.list_background_n);
                break;

            case MotionEvent.ACTION_CANCEL:
                holder.background.setBackgroundResource(R.drawable.list_background_n);
                break;
        }
        // Returning true consumes every event, so the container's own touch handling, clicks
        // included, never runs.
        return true;
    }
}
