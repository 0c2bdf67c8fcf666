/*
 * Answers a long press on any boutique row by calling GameDialogs.init with the fragment's
 * activity, whatever row was pressed. It returns true to consume the press.
 */
package com.alreren.gamehall.main.market;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.dialog.GameDialogs;

class BoutiqueLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final BoutiqueFragment fragment;

  BoutiqueLongClickListener(BoutiqueFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
	GameDialogs.init(this.fragment.getActivity());
    return true;
  }
}
