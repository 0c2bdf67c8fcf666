/*
 * Handles touches on one category row of the all-games screen. Press and cancel swap the row
 * background, and release switches the owner fragment from the category list to that category's
 * game list. On release it replaces the owner's boutiqueAdapter, points the paged list at the new
 * adapter, installs a loader bound to the category's type id, starts the first page load and
 * changes the page mode. The loader and long-click listener keep a reference to this object to
 * reach the owner.
 */
package com.alreren.gamehall.main.market;

import android.view.MotionEvent;
import android.view.View;

import com.alreren.gamehall.lanuch.R;

class CategoryTouchListener
  implements View.OnTouchListener
{
  final MarketFragmentAll.GameCategoryListAdapter adapter;
  
  private final CategoryViewHolder holder;
  
  private final int position;
  
  CategoryTouchListener(MarketFragmentAll.GameCategoryListAdapter adapter, CategoryViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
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
      // The position is fixed when the listener is built, so it must still index the same entry in
      // owner.categories at release.
      String typeId = ((CategoryItem)this.adapter.owner.categories.get(this.position)).getTypeid();
      // A new adapter is made on every release, so rows from a category opened earlier are not
      // carried over.
      this.adapter.owner.boutiqueAdapter = new BoutiqueGameListAdapter(this.adapter.owner.getActivity());
      this.adapter.owner.pagedListView.setAdapter(this.adapter.owner.boutiqueAdapter);
      this.adapter.owner.boutiqueAdapter.restore();
      this.adapter.owner.pagedListView.setPageNumber(1);
      // Installed after the new adapter is attached and restored, so the loadNextPage call below
      // feeds that adapter.
      this.adapter.owner.pagedListView.setOnLoadListener(new CategoryDataLoader(this, typeId));
      this.adapter.owner.pagedListView.showLoading();
      this.adapter.owner.pagedListView.loadNextPage();
      this.adapter.owner.pagedListView.invalidate();
      this.adapter.owner.pagedListView.setOnItemLongClickListener(new CategoryLongClickListener(this));        
      this.adapter.owner.setPageMode(0);
    }
    return true;
  }
}
