/*
 * Handles a row's action-button clicks as a small state machine keyed by the label it was built
 * with. Download or upgrade starts a download, pause and continue toggle it, install hands the
 * saved file to the package installer, and a failed download opens an options dialog. After each
 * action a fresh listener with the next label replaces this one, so the label field, not the
 * button text, decides what the next click does. Before pause, continue and failure handling, the
 * task's position in runningTasks is looked up again.
 */
package com.alreren.gamehall.downlist;

import android.app.AlertDialog;
import android.view.View;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DownloadUtil;
import com.alreren.gamehall.util.LogUtil;
import com.alreren.gamehall.util.PackageUtil;

import java.util.List;

class DownloadButtonClickListener implements View.OnClickListener {
    /**
     * Index into runningTasks. It is refreshed by lookup before pause, continue and failure
     * handling, and keeps its old value when no task matches.
     */
    int position;
    ViewHolder holder;
    GameItem gameItem;
    /**
     * Set only by the constructor; one of the button labels, compared by string equality in
     * onClick.
     */
    private String label;
    final DownGameListAdapter adapter;
    
    @Override
    public void onClick(View view) {
    	if("下载".equals(label)||"升级".equals(label)){
    		LogUtil.info(" down *** "+gameItem.downUrl);
    		holder.progressText.setVisibility(View.VISIBLE);
    		holder.actionButton.setText("暂停");
    		DownloadUtil.startDownload(gameItem, adapter.activity);
    		// The listener is replaced rather than changed, so the next click on this button is
    		// handled as a pause.
    		holder.actionButton.setOnClickListener(new DownloadButtonClickListener(adapter,"暂停", holder, gameItem,position));
    	}else if("暂停".equals(label)){
			//遍历正在下载队列
			List runningTasks = DownloadManager.getInstance().runningTasks;
			for (int i = 0; i < runningTasks.size(); i++) {
				// The pause branch matches by softIdentifier; the continue and failure branches
				// match by softId.
				if (((DownloadBean) runningTasks.get(i)).getSoftIdentifier().equals(gameItem.softIdentifier)) {
					position = i;
					break;
				}
			}
    		LogUtil.info(" pause *** site : **"+position+"****"+gameItem.downUrl);
    		DownloadUtil.pauseDownload(position,adapter.activity);
    		holder.actionButton.setText("继续");
    		holder.actionButton.setOnClickListener(new DownloadButtonClickListener(adapter,"继续", holder, gameItem,position));
    	}else if("继续".equals(label)){
			//遍历正在下载队列
			List runningTasks = DownloadManager.getInstance().runningTasks;
			for (int i = 0; i < runningTasks.size(); i++) {
				if (((DownloadBean) runningTasks.get(i)).getSoftId().equals(gameItem.softId)) {
					position = i;
					break;
				}
			}
    		LogUtil.info(" resume *** site : **"+position+"****"+gameItem.downUrl);
    		
    		DownloadUtil.resumeDownload(position,adapter.activity);
    		holder.actionButton.setText("暂停");
    		holder.actionButton.setOnClickListener(new DownloadButtonClickListener(adapter,"暂停", holder, gameItem,position));
    	}else if("安装".equals(label)){
    		if(gameItem.saveDir!=null){
    			PackageUtil.installApk(gameItem.saveDir,gameItem.softIdentifier);
    		}
    		// Re-registers the same label, so every later click retries the install.
    		holder.actionButton.setOnClickListener(new DownloadButtonClickListener(adapter,"安装", holder, gameItem,position));
    	}else if("下载失败".equals(label)){
    		//弹窗提示重新下载，取消下载
			//遍历正在下载队列
			List runningTasks = DownloadManager.getInstance().runningTasks;
			for (int i = 0; i < runningTasks.size(); i++) {
				if (((DownloadBean) runningTasks.get(i)).getSoftId().equals(gameItem.softId)) {
					position = i;
					break;
				}
			}
			
			// Item 0 is 重新下载 (download again) and item 1 is 取消下载 (cancel download).
			// DownloadFailedDialogListener switches on these indexes and reads this listener's
			// holder, item and refreshed position.
			final String[] items = { "重新下载", "取消下载" };   
			  
			new AlertDialog.Builder(adapter.activity)
			    .setTitle("选项")
			    .setItems(items, new DownloadFailedDialogListener(this))
			    .setNegativeButton(adapter.activity.getString(R.string.cancel), new DownloadFailedCancelListener(this))
			    .show();
    	}
    }

    public DownloadButtonClickListener(DownGameListAdapter adapter,String label, ViewHolder holder, GameItem gameItem, int position) {
        this.adapter = adapter;
    	this.label = label;
    	this.holder = holder;
        this.gameItem = gameItem;
        this.position = position;
    }
}
