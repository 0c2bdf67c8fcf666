/*
 * Opens the game detail screen for one soft id when its view is clicked, using the adapter's
 * activity to build and start the Intent.
 */
package com.alreren.gamehall.main.market;

import android.content.Intent;
import android.view.View;

import com.alreren.gamehall.lanuch.GameDetailActivity;

class GameDetailClickListener
  implements View.OnClickListener
{
  /**
   * Public and mutable, so the id sent is whatever the field holds at click time.
   */
  public String softId;
  final BoutiqueGameListAdapter adapter;

  public GameDetailClickListener(BoutiqueGameListAdapter adapter, String softId)
  {
    this.adapter = adapter;

    this.softId = softId;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, GameDetailActivity.class);
    intent.putExtra("soft_id", this.softId);
    this.adapter.activity.startActivity(intent);
  }
}
