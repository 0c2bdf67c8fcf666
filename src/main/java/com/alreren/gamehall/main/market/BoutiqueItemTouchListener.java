/*
 * Handles touches on one row of the boutique game list: a press swaps the row container to the
 * selected background, a cancel restores it, and a release restores it and opens the detail screen
 * for that row's game. On release it also bundles up to seven other games from the same adapter
 * list as related entries. It skips the touched row by comparing indexes with the holder's
 * position, so that position must equal the item's index in adapter.items.
 */
package com.alreren.gamehall.main.market;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alreren.gamehall.lanuch.GameDetailActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.ArrayList;

class BoutiqueItemTouchListener implements View.OnTouchListener
{
  final BoutiqueGameListAdapter adapter;
  
  private final GameItem item;
  
  private final BoutiqueViewHolder holder;
  
  BoutiqueItemTouchListener(BoutiqueGameListAdapter adapter, BoutiqueViewHolder holder, GameItem item)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
	case MotionEvent.ACTION_DOWN:
    	this.holder.container.setBackgroundResource(R.drawable.list_background_s);
	  break;
	case MotionEvent.ACTION_CANCEL:
	  this.holder.container.setBackgroundResource(R.drawable.list_background_n);
	  break;
    case MotionEvent.ACTION_UP:
      this.holder.container.setBackgroundResource(R.drawable.list_background_n);
      // The adapter's activity both builds the Intent and starts it, so the adapter must hold a
      // live activity when the finger lifts.
      Intent intent = new Intent(this.adapter.activity, GameDetailActivity.class);
      intent.putExtra("soft_id", this.item.softId);

      RefGameBean refGameBean = new RefGameBean();
      refGameBean.setRefList(new ArrayList());

      // Collect up to 7 other games from the list as related entries
      for(int i = 0; i < this.adapter.items.size(); ++i ) {
        // Example: with ten items and the touched row at index 2, entries 0, 1, 3, 4, 5, 6 and 7
        // are added before the size check stops the loop.
        if (i == this.holder.position) {
          continue;
        }

        GameItem game = (GameItem)this.adapter.items.get(i);
        refGameBean.getRefList().add(new RefItemBean(game.gameName, game.iconUrl, game.softId));

        // Checked after each add, so the list never holds more than seven entries; a list of three
        // items yields only two.
        if (refGameBean.getRefList().size() >= 7) {
          break;
        }
      }

      intent.putExtra("ref", refGameBean);
      this.adapter.activity.startActivity(intent);
    }

    // Always consumes the event, so the view's own touch handling does not see this gesture.
    return true;
  }
}
