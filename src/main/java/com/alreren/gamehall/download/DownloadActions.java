package com.alreren.gamehall.download;

/**
 * 下载动作,下载service对外发送的广播动作
 */
public class DownloadActions {
	/**
	 * 下载完成
	 */
	public static final String ACTION_DOWNLOAD_COMPLETE = "com.syy.action.downloadcomplete";
	/**
	 * 下载错误
	 */
	public static final String ACTION_DOWNLOAD_ERROR = "com.syy.action.downloaderror";
}
