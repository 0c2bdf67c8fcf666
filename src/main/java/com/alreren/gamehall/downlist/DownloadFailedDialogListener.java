/*
 * Acts on the choice made in the failed-download dialog, using the state of the button listener
 * that opened it. Choice 0 deletes the partly downloaded file and resumes the task at the stored
 * position. Choice 1 deletes the download through DownloadUtil. Either way the row's progress text
 * and label are updated, and a new button listener with the matching label is installed.
 */
package com.alreren.gamehall.downlist;

import android.content.DialogInterface;
import android.view.View;

import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.download.DownloadManager;
import com.alreren.gamehall.util.DownloadUtil;
import com.alreren.gamehall.util.FileUtil;
import com.alreren.gamehall.util.LogUtil;

import java.io.File;

class DownloadFailedDialogListener implements DialogInterface.OnClickListener {
	 final DownloadButtonClickListener clickListener;
    DownloadFailedDialogListener(DownloadButtonClickListener listener){
    	clickListener=listener;
    }
    public void onClick(DialogInterface dialog, int which) {
        // which is the index into the dialog's items array. position was refreshed by the failure
        // branch just before the dialog opened.
        switch (which) {
            case 0: {
            	//重新下载
				LogUtil.info(" down *** "+clickListener.gameItem.downUrl);
				// The partial file is the one the task saves to.
				FileUtil.deleteFile(new File(((DownloadBean) DownloadManager.getInstance().runningTasks.get(clickListener.position)).getSaveDir()));
				
	    		clickListener.holder.progressText.setVisibility(View.VISIBLE);		    			
	    		// After a restart the button acts as pause, the same as after a normal start.
	    		clickListener.holder.actionButton.setText("暂停");
	    		DownloadUtil.resumeDownload(clickListener.position,clickListener.adapter.activity);
	    		clickListener.holder.actionButton.setOnClickListener(new DownloadButtonClickListener(clickListener.adapter,"暂停", clickListener.holder, clickListener.gameItem,clickListener.position));
            	break;
            }
            case 1: {
            	//取消下载
        		DownloadUtil.deleteDownload(clickListener.position,clickListener.adapter.activity);
        		// After a cancel, the row returns to its never-downloaded look and its next click
        		// starts a fresh download.
        		clickListener.holder.progressText.setVisibility(View.GONE);
        		clickListener.holder.actionButton.setText("下载");
        		clickListener.holder.actionButton.setOnClickListener(new DownloadButtonClickListener(clickListener.adapter,"下载", clickListener.holder, clickListener.gameItem,clickListener.position));
                break;
            }

        }
    }
}
