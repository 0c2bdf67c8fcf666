/*
 * Integer codes for the kind of download request carried in a broadcast: add, pause, resume and
 * delete.
 */
package com.alreren.gamehall.download;

/**
 * 下载请求相关,广播接收时所需传递的参数即下载请求所需的类型
 */
public class RequestTypes {
	public static final int REQ_TYPE_ADD = 1;

	public static final int REQ_TYPE_PAUSE = 2;

	public static final int REQ_TYPE_RESUME = 3;
	
	public static final int REQ_TYPE_DELETE = 4;

	final BroadcastExtras extras;

	public RequestTypes(BroadcastExtras extras) {
		this.extras = extras;
	}
}
