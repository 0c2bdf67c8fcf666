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

	LocalLongClickListener(LocalGameFragment paramLocalGameFragment)
	{
		this.fragment = paramLocalGameFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
	    // The list's current adapter is asked, so the lookup stays right after LocalRefreshTask
	    // swaps in a new adapter.
	    GameItem localGameItem = (GameItem)this.fragment.listView.getAdapter().getItem(paramInt);
	    GameDialogs.showItemOptionsDialog(this.fragment.getActivity(), localGameItem);
	    return true;
	}
}
