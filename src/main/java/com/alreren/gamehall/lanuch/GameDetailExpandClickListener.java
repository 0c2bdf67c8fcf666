/*
 * Toggles the game description between full length and three lines, swapping the label text and
 * the arrow image, then flips activity.expanded.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;

class GameDetailExpandClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    GameDetailExpandClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is read before the flip, so true means this tap shows every line; afterwards
        // false makes the next tap cut the text back to 3 lines.
        if (activity.expanded) {
            activity.detailText.setMaxLines(Integer.MAX_VALUE);
            activity.textDownUp.setText("收起");
            activity.expendImage.setBackgroundResource(R.drawable.detail_power_shrink);
        } else {
            activity.detailText.setMaxLines(3);
            activity.textDownUp.setText("展开");
            activity.expendImage.setBackgroundResource(R.drawable.detail_power_expand);
        }
        activity.expanded = !activity.expanded;
    }
}
