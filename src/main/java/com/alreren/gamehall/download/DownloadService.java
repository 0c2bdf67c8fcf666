/*
 * Background service that runs game downloads. Commands arrive as broadcasts; add and resume
 * requests become DownloadParam entries in paramQueue, which a DownloadPoller built with this
 * service consumes. threadMap holds the live DownloadTask for each download URL; pause, cancel,
 * completion and error all remove entries from it. Bean lists in DownloadManager are shared with
 * the download list UI, and each state change is written through DownloadDao. onDestroy pauses
 * every live task before closing the DAO and the shared registries.
 */
package com.alreren.gamehall.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.alreren.gamehall.util.FileUtil;
import com.alreren.gamehall.util.LogUtil;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadService extends Service{
	
	private static final String TAG = DownloadService.class.getSimpleName();
	// 下载任务集合
	Map threadMap;
	// 下载队列
	Queue paramQueue;
	
	private DownloadPoller poller;// 下载器
	
	private DownloadBroadcastReceiver receiver;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG,"Download service create");
		// Both must exist before reloadQueue fills the queue and before the poller is created and
		// started.
		threadMap = new ConcurrentHashMap();
		paramQueue = new LinkedBlockingQueue();
		
		reloadQueue();
		
		// 注册广播接收器
		receiver = new DownloadBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadBroadcastReceiver.ACTION_DOWNLOAD);// 增加下载事件
		filter.addAction("com.syy.action.downloadcomplete");// 添加下载完成事件
		filter.addAction("com.syy.action.downloaderror");// 添加下载失败事件
		// Newer Android versions require an explicit export flag; non-exported keeps the actions
		// to this app. Older ones take only senders holding the app's signature permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter, "com.alreren.gamehall.lanuch.permission.DOWNLOAD", null);
		}
		
		// Started last, after the queue has been reloaded and the receiver registered.
		poller = new DownloadPoller(this);
		poller.start();

	}
	
	@Override
	public void onDestroy() {
		Log.i(TAG, "Download service destroy");
		// ConcurrentHashMap iterators do not throw when pauseDownload removes entries from the map
		// during this loop.
		Iterator it = threadMap.values().iterator();
		while (it.hasNext()) {
			DownloadTask task = (DownloadTask) it.next();
			task.getBean().setState(StatusCodes.STATE_PAUSED);
			pauseDownload(task.getBean());
			DownloadDao.getInstance().updateState(task.getBean());
		}
		// Closed only after the loop, because pauseDownload and updateState above still write
		// through the DAO.
		DownloadDao.getInstance().close();
		
		poller.stop();
		threadMap.clear();
		
		unregisterReceiver(receiver);
		
		DownloadManager.getInstance().close();
		DownloadRegistry.getInstance().close();
		super.onDestroy();
	}
	
	/**
	 * 添加下载任务
	 * 
	 * @param bean
	 */
	final void addDownload(DownloadBean bean) {
		// Without a URL there is nothing to look up or key a task by, so the request is dropped.
		if (bean == null || bean.getUrl() == null) {
			return;
		}
		// 判断下载和已下载是否有该任务，如果已经存在了，识别为续传。
		DownloadBean saved = DownloadDao.getInstance().findByUrl(bean.getUrl());
		// A record with an existing file is treated as a continuation: pause then resume restarts
		// the stored task from the queue, except a finished one whose file exists, which is left
		// alone.
		if (saved != null&&new File(saved.getSaveDir()).exists()) {
			if(StatusCodes.STATE_FINISHED.equals(saved.getState())){
				if(new File(saved.getSaveDir()).exists()){
					return ;
				}
			}
			pauseDownload(saved);
			resumeDownload(saved);
			return;
		} else {
			// 首先删除已经存在的下载记录
			cancelDownload(bean.getUrl());
			
			// Reached when there is no record or its file is gone. The earlier cancelDownload call
			// has removed any stale record and file for the URL, so a new record can be inserted.
			String path = DownloadPrefs.getSavePath();								
			// Removes \ / : * ? " < > | and spaces, e.g. "My Game:v2.apk" becomes "MyGamev2.apk".
			String fileName = bean.getFileName().replaceAll("\\\\|/|:|\\*|\\?|\"|<|>|\\|| ", "");
			
			bean.setFileName(fileName);
			// 默认将下载状态设置成等待状态，添加到下载任务队列中
			bean.setState(StatusCodes.STATE_WAITING);
			// saveDir receives the full file path, not only the directory.
			bean.setSaveDir(new File(path,fileName).getAbsolutePath());
			
			bean.setTime(new Date().toString());
			// 插入下载记录到数据库中
			DownloadDao.getInstance().insert(bean);
			// Added to the shared running list before queueing, so list rows bound after this show
			// the task as waiting.
			DownloadManager.getInstance().runningTasks.add(bean);
			paramQueue.add(new DownloadParam(RequestTypes.REQ_TYPE_ADD, bean));
		}
	} 
	
	/**
	 * 删除下载任务
	 * 
	 * @param url
	 */
	final void cancelDownload( String url) {
		if (url == null) {
			return;
		}
		
		// 查看下载线程中是否有该任务，有则把任务停掉并从线程集合中删除
		DownloadTask task = (DownloadTask) threadMap.get(url);
		// The live task is stopped before its file and record are deleted. runningTasks is not
		// touched here; the DELETE broadcast removes the bean itself.
		if (task != null) {
			task.cancel();
			threadMap.remove(url);
		}
		// 判断是否存在下载记录
		DownloadBean bean = DownloadDao.getInstance().findByUrl(url);
		if (bean != null) {
			// 删除下载文件,以及下载记录
			org.apache.commons.io.FileUtils.deleteQuietly(new File(bean.getSaveDir()));
			DownloadDao.getInstance().deleteByUrl(url);
		}
	}
	
	// 停掉下载线程，并修改下载状态为暂停
	final void pauseDownload(DownloadBean bean) {
		if(bean==null||bean.getUrl()==null){
			return;
		}
		// The state is persisted before the task stops. Removing the map entry means a later
		// resume has to queue a new task.
		bean.setState(StatusCodes.STATE_PAUSED);
		DownloadDao.getInstance().updateState(bean);
		LogUtil.debug("暂停下载   "+bean.getFileName());
		DownloadTask task = (DownloadTask) threadMap.get(bean.getUrl());// 停掉下载线程
		if (task != null) {
			task.cancel();
			threadMap.remove(bean.getUrl());// 删除下载线程任务
		}
	}
		
	// 把下载任务添加到队列中，下载器会监视该队列然后执行下载
	final void resumeDownload(DownloadBean bean) {
		if(bean==null||bean.getUrl()==null){
			return;
		}
		bean.setState(StatusCodes.STATE_DOWNLOADING);
		DownloadDao.getInstance().updateState(bean);
		LogUtil.debug("继续下载  "+bean.getFileName());
		//杀死下载线程
		DownloadTask task = (DownloadTask) threadMap.get(bean.getUrl());
		// The old task is cancelled but its map entry stays; the queued RESUME param is what
		// restarts the download.
		if (task != null) {
			task.cancel();
		}
		paramQueue.add(new DownloadParam(RequestTypes.REQ_TYPE_RESUME, bean));
	}
	
	// 重新加载待下载队列
	private void reloadQueue() {
		// Rebuilds the queue from the shared running list. For example, beans in downloading,
		// error and paused states yield two ADD params, and the errored one is not queued. Paused
		// beans are queued as well.
		paramQueue.clear();
		List runningTasks = DownloadManager.getInstance().runningTasks;
		for (int i = 0; i < runningTasks.size(); i++) {
			if (StatusCodes.STATE_DOWNLOADING.equals(((DownloadBean) runningTasks
					.get(i)).getState())
					|| StatusCodes.STATE_PAUSED.equals(((DownloadBean) runningTasks
					.get(i)).getState())
					|| StatusCodes.STATE_WAITING.equals(((DownloadBean) runningTasks
					.get(i)).getState())) {
				paramQueue.add(new DownloadParam(RequestTypes.REQ_TYPE_ADD, (DownloadBean) runningTasks.get(i)));
			}
		}
	}

	public static class DownloadBroadcastReceiver extends BroadcastReceiver {
		final DownloadService service;
	
	    /**
	     * Action for command broadcasts; the REQ_TYPE extra selects the request and defaults to
	     * add when absent.
	     */
	    public static final String ACTION_DOWNLOAD = "com.alreren.gamehall.download";
    
		public DownloadBroadcastReceiver(DownloadService downloadservice) {
			super();
			service = downloadservice;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(ACTION_DOWNLOAD.equals(action)) {
				int type = intent.getIntExtra("REQ_TYPE", RequestTypes.REQ_TYPE_ADD);
				switch(type) {
				case RequestTypes.REQ_TYPE_RESUME: 
					// 继续下载
					int index = intent.getIntExtra("DOWN_PAUSE_RESUME", -1);
					// RESUME and PAUSE carry an index into runningTasks in DOWN_PAUSE_RESUME; a
					// missing index (-1) or an out-of-range one is ignored.
					if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
						service.resumeDownload((DownloadBean)DownloadManager.getInstance().runningTasks.get(index));
					}
					break;
				case RequestTypes.REQ_TYPE_PAUSE:
					// 暂停下载
					index = intent.getIntExtra("DOWN_PAUSE_RESUME", -1);
					if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
						service.pauseDownload((DownloadBean)DownloadManager.getInstance().runningTasks.get(index));
					}
					break;				
				case RequestTypes.REQ_TYPE_DELETE:
					// 取消下载
					index = intent.getIntExtra("DOWN_BEAN", -1);
				
					// DELETE reads DOWN_BEAN as an int index, while ADD reads the same key as a
					// serialized bean. The file is removed by path, then the task and record by
					// URL, then the bean leaves the running list.
					if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
						FileUtil.deleteFileByPath(((DownloadBean)DownloadManager.getInstance().runningTasks.get(index)).getSaveDir());
						service.cancelDownload(((DownloadBean)DownloadManager.getInstance().runningTasks.get(index)).getUrl());
					}
							
					if ((index >= 0) && (index < DownloadManager.getInstance().runningTasks.size())) {
						DownloadManager.getInstance().runningTasks.remove(index);
					}
					break;
				case RequestTypes.REQ_TYPE_ADD:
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
					// Matched by URL; the same bean object moves from runningTasks to
					// finishedTasks, where the list adapter looks for downloaded games.
					if (url.equals(bean.getUrl())) {				
						DownloadManager.getInstance().finishedTasks.add(bean);
						DownloadManager.getInstance().runningTasks.remove(i);
					}
				}
				// 下载完成事件-END
			} else if("com.syy.action.downloaderror".equals(action)) {
				// 下载失败事件：从下载线程集合中删除该任务
				String url = intent.getStringExtra("URL");
				// Only the live-task entry is removed; the bean stays in runningTasks, so its row
				// still appears as a running task.
				service.threadMap.remove(url);
			}
		}

	}
}
