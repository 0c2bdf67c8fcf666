/*
 * Keeps in-memory lists of unfinished and finished download tasks as a singleton, loaded from
 * DownloadDao when the instance is built and on every refresh. Either list is never left null
 * after loading.
 */
package com.alreren.gamehall.download;

import com.alreren.gamehall.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理
 */

public class DownloadManager {

	private static DownloadManager instance = null;

	public List runningTasks;

	public List finishedTasks;

	private DownloadManager() {
		// 载入数据
		refresh();
	}

	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void close() {
		instance = null;
	}

	public void refresh() {
		// 刷新数据源
		loadRunningTasks();
		loadFinishedTasks();
		LogUtil.debug("running and finished" + runningTasks.size() + "******" + finishedTasks.size());
	}
	
	/**
	 * 查询运行中的任务
	 */
	public void loadRunningTasks(){
		// Clearing empties the old list object in place, so any caller still holding that
		// reference sees it empty before the new list is assigned.
		if(runningTasks != null)
			runningTasks.clear();
		runningTasks = DownloadDao.getInstance().queryRunningTasks();
		if (runningTasks == null) {
			runningTasks = new ArrayList();
		}
	}
	
	/**
	 * 查询完成的任务
	 */
	public void loadFinishedTasks(){
		if(finishedTasks != null)
			finishedTasks.clear();
		finishedTasks = DownloadDao.getInstance().queryFinishedTasks();
		if (finishedTasks == null) {
			finishedTasks = new ArrayList();
		}
	}
}
