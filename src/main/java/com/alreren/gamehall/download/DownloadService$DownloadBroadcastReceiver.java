package com.alreren.gamehall.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alreren.gamehall.util.FileUtil;

/**
 * Receives download commands and completion events; runningTasks indexes in the extras refer to
 * that list's current order.
 */
public class DownloadService$DownloadBroadcastReceiver extends BroadcastReceiver {
	final DownloadService service;
	
    public static final String ACTION_DOWNLOAD = "com.alreren.gamehall.download";
    
	public DownloadService$DownloadBroadcastReceiver(DownloadService downloadservice) {
		super();
		service = downloadservice;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(ACTION_DOWNLOAD.equals(action)) {
			// A missing type is treated as an add request.
			int type = intent.getIntExtra("REQ_TYPE", 1);
			switch(type) {
			case 3: 
				// 继续下载
				int index = intent.getIntExtra("DOWN_PAUSE_RESUME", -1);
				// Out of range or missing indexes are ignored.
				if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
					service.resumeDownload((DownloadBean)DownloadManager.getInstance().runningTasks.get(index));
				}
				break;
			case 2:
				// 暂停下载
				index = intent.getIntExtra("DOWN_PAUSE_RESUME", -1);
				if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
					service.pauseDownload((DownloadBean)DownloadManager.getInstance().runningTasks.get(index));
				}
				break;				
			case 4:
				// 取消下载
				index = intent.getIntExtra("DOWN_BEAN", -1);
				
				if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
					FileUtil.deleteFileByPath(((DownloadBean)DownloadManager.getInstance().runningTasks.get(index)).getSaveDir());
					service.cancelDownload(((DownloadBean)DownloadManager.getInstance().runningTasks.get(index)).getUrl());
				}
							
				// Checked again because cancelDownload may change the list size before removal.
				if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
					DownloadManager.getInstance().runningTasks.remove(index);
				}
				break;
			case 1:
				// 添加下载任务
				DownloadBean bean = (DownloadBean) intent.getSerializableExtra("DOWN_BEAN");
				service.addDownload(bean);
				break;
			}
		} else if("com.syy.action.downloadcomplete".equals(action)) {
			// 下载完成事件-BEGIN
			// 下载完成以后要删除buff数组中下载成功的任务，防止反复循环
			String url = intent.getStringExtra("URL");
			service.threadMap.remove(url);
			// 下载成功的应用存储到下载完成的队列中,且从下载队列中删除
			for (int i = 0; i < DownloadManager.getInstance().runningTasks.size(); i++) {
				DownloadBean bean = (DownloadBean) DownloadManager.getInstance().runningTasks.get(i);
				if (url.equals(bean.getUrl())) {				
					DownloadManager.getInstance().finishedTasks.add(bean);
					DownloadManager.getInstance().runningTasks.remove(i);
				}
			}
			// 下载完成事件-END
		} else if("com.syy.action.downloaderror".equals(action)) {
			// 下载失败事件：从下载线程集合中删除该任务
			String url = intent.getStringExtra("URL");
			service.threadMap.remove(url);
		}
	}

}
