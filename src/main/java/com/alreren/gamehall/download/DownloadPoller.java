/*
 * Runs PollTask on the shared app handler: start posts it at once, PollTask reposts itself, and
 * stop removes any pending run.
 */
package com.alreren.gamehall.download;

import android.os.Handler;

import com.alreren.gamehall.common.SYYApp;

/**
 * 用于下载任务的轮询,原理是每0.5秒检测一次下载队列中有没有需要下载的任务,如果有就立刻开始一个新的下载
 * 
 */
class DownloadPoller {
	Handler handler;
	Runnable pollTask;

	final DownloadService service;

	DownloadPoller(DownloadService downloadService) {
		this.service = downloadService;
		this.handler = SYYApp.getInstance().handler;
		this.pollTask = new PollTask(this);
	}

	public void start() {
		handler.postDelayed(pollTask, 0);
	}

	public void stop() {
		handler.removeCallbacks(pollTask);
	}
}
