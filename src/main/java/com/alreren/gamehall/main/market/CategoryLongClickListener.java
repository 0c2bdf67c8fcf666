/*
 * Answers a long press on any row of a category's game list by calling GameDialogs.init with the
 * owner's activity, whatever row was pressed. It returns true to consume the press.
 */
package com.alreren.gamehall.main.market;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.dialog.GameDialogs;

class CategoryLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final CategoryTouchListener parent;
  
  CategoryLongClickListener(CategoryTouchListener parent)
  {
    this.parent = parent;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id)
  {
	GameDialogs.init(this.parent.adapter.owner.getActivity());
    return true;
  }
}
