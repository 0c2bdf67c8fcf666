package com.alreren.gamehall.download;

/**
 * 下载请求相关,广播接收时所需传递的参数即下载请求所需的类型
 */
public class RequestTypes {
	public static final int REQ_TYPE_1 = 1;

	public static final int REQ_TYPE_2 = 2;

	public static final int REQ_TYPE_3 = 3;
	
	public static final int REQ_TYPE_4 = 4;

	final BroadcastExtras extras;

	public RequestTypes(BroadcastExtras extras) {
		this.extras = extras;
	}
}
