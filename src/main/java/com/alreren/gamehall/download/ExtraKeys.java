/*
 * Defines intent extra keys for the download service's outgoing broadcasts; DownloadTask puts URL,
 * LOCAL_PATH and RESOURCE_ID on completion and URL on error.
 */
package com.alreren.gamehall.download;

/**
 * 下载动作相关,发送下载广播时所需传递的参数key
 */
public class ExtraKeys {
	/**
	 * 参数key,URL
	 */
	public static final String URL = "URL";
	/**
	 * 参数key,文件在本地存储路径
	 */
	public static final String LOCAL_PATH = "LOCALPATH";
	/**
	 * 参数key,资源id
	 */
	public static final String RESOURCE_ID = "RESOURCE_ID";
	/** 参数key,扩展字段 */
	public static final String EXTEND = "EXTEND";

	final DownloadActions actions;

	public ExtraKeys(DownloadActions actions) {
		this.actions = actions;
	}
}
