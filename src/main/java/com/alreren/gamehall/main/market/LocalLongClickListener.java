/*
 * Opens the options dialog for the local game under a long press. It looks the game up through the
 * list's current adapter and returns true to consume the press.
 */
package com.alreren.gamehall.main.market;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.dialog.GameDialogs;
import com.alreren.gamehall.main.homepage.GameItem;

class LocalLongClickListener
  implements AdapterView.OnItemLongClickListener
{
	final LocalGameFragment fragment;

	LocalLongClickListener(LocalGameFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
	    // The list's current adapter is asked, so the lookup stays right after LocalRefreshTask
	    // swaps in a new adapter.
	    GameItem gameItem = (GameItem)this.fragment.listView.getAdapter().getItem(position);
	    GameDialogs.showItemOptionsDialog(this.fragment.getActivity(), gameItem);
	    return true;
	}
}
