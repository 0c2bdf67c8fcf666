/*
 * On a long press in the running list, takes the pressed DownloadBean from the list's adapter and
 * opens the clean-record dialog with its URL and save directory, passing the fragment as owner.
 */
package com.alreren.gamehall.main.mgr;

import android.view.View;
import android.widget.AdapterView;

import com.alreren.gamehall.dialog.GameDialogs;
import com.alreren.gamehall.download.DownloadBean;

final class DowningItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final DowningListFragment owner;
	
	DowningItemLongClickListener(DowningListFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		DownloadBean downloadBean = (DownloadBean) owner.downingList.getAdapter().
				getItem(position);
		String url = downloadBean.getUrl();
		String saveDir = downloadBean.getSaveDir();
		GameDialogs.showDownloadCancelDialog(owner, url, saveDir);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
