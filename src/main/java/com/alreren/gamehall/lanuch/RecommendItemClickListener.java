/*
 * Reloads the detail screen for a tapped recommended game. It shows the loading view, takes the
 * aid of the TuijianItem at that position as the new softId, and calls loadDetail on the same
 * activity instead of opening a new one.
 */
package com.alreren.gamehall.lanuch;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.entity.TuijianItem;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final GameDetailLoadTask owner;

    RecommendItemClickListener(GameDetailLoadTask task) {
        this.owner = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.activity.loadingView.setVisibility(View.VISIBLE);
        TuijianItem tuijianItem = (TuijianItem) owner.activity.imgRefList.getAdapter().getItem(position);
        owner.activity.softId = tuijianItem.getAid();
        owner.activity.loadDetail();
    }
}
