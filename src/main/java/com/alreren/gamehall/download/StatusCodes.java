/*
 * Download state codes, stored as strings in the state column; DownloadDao builds its running and
 * finished IN clauses from these values.
 */
package com.alreren.gamehall.download;

/**
 * 状态码，数据库也是存储的状态码
 */
public class StatusCodes {
	/**
	 * 下载完成
	 */
	public static final String STATE_FINISHED = "2";
	/**
	 * 发生错误
	 */
	public static final String ERROR = "3";
	/**
	 * 暂停
	 */
	public static final String STATE_PAUSED = "4";
	/**
	 * 等待
	 */
	public static final String STATE_WAITING = "5";
	/**
	 * 下载中
	 */
	public static final String STATE_DOWNLOADING = "6";

	final DownloadActions actions;

	public StatusCodes(DownloadActions actions) {
		this.actions = actions;
	}
}
