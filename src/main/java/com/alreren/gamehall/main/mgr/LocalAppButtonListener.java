/*
 * Handles a click on a row's action button. It deletes the item's installed record when the label
 * is "删除" and saves one when it is "添加". It then reloads DownloadRegistry, rebinds the list so
 * every label is worked out again, and sets loaded to true.
 */
package com.alreren.gamehall.main.mgr;

import android.view.View;

import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.main.homepage.GameItem;

class LocalAppButtonListener implements View.OnClickListener
{
    private final LocalAppAdapter owner;
    private final LocalAppViewHolder holder;

    private final GameItem gameItem;

    LocalAppButtonListener(LocalAppAdapter localAppAdapter, LocalAppViewHolder holder, GameItem gameItem)
    {
        this.owner = localAppAdapter;
        this.holder = holder;
        this.gameItem = gameItem;
    }

    @Override
    public void onClick(View view)
    {
    	if ("删除".equals(holder.actionButton.getText())){
    		gameItem.deleteInstalledRecord();
    	}else if ("添加".equals(holder.actionButton.getText())){
    		gameItem.saveInstalledRecord();
    	}
    	
    	// Reloading before notifyDataSetChanged makes getView compare against the updated
    	// installedGames.
    	DownloadRegistry.getInstance().load();
    	owner.notifyDataSetChanged();
    	DownloadRegistry.getInstance().loaded = true;
    }

}
