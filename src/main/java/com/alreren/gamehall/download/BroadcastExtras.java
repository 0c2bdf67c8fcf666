/*
 * Defines the intent extra keys used when sending and receiving download broadcasts: the download
 * bean, the pause-or-resume flag and the request type.
 */
package com.alreren.gamehall.download;

/**
 * 下载广播相关,发送广播接收广播时所需传递的参数key
 */
public class BroadcastExtras {
	/**
	 * 参数key,DownloadBean
	 */
	public static final String EXTRA_DOWN_BEAN = "DOWN_BEAN";
	/**
	 * 参数key,继续还是暂停
	 */
	public static final String EXTRA_PAUSE_RESUME = "DOWN_PAUSE_RESUME";
	/**
	 * 请求的类型
	 */
	public static final String EXTRA_REQ_TYPE = "REQ_TYPE";

	final DownloadService.DownloadBroadcastReceiver receiver;

	public BroadcastExtras(DownloadService.DownloadBroadcastReceiver receiver) {
		this.receiver = receiver;
	}

}
