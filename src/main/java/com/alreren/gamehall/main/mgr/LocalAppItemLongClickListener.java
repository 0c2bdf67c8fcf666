/*
 * On a long press in the installed-apps list, takes the pressed GameItem from the list's adapter
 * and opens the item options dialog on the fragment's activity.
 */
package com.alreren.gamehall.main.mgr;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.dialog.GameDialogs;
import com.alreren.gamehall.main.homepage.GameItem;

final class LocalAppItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final LocalAppsFragment owner;
	
	LocalAppItemLongClickListener(LocalAppsFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		GameItem gameItem = (GameItem) owner.localList.getAdapter().
				getItem(position);
		
		GameDialogs.showItemOptionsDialog(owner.getActivity(), gameItem);
		
		// Returning true consumes the press, so no item click follows it.
		return true;
	}

}
