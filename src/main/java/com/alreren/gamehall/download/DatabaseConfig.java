package com.alreren.gamehall.download;

/**
 * 数据库常量定义
 */

public final class DatabaseConfig {

	/** 数据库名称 */
	public static final String DATABASE_NAME = "XYYGame.db";
	/** 数据库版本 */
	public static final int DATABASE_VERSION = 1;

	/** 下载任务表名 */
	public static final String TABLE_DOWNLOAD_TASK = "download_task";
	
	/** 用户信息表*/
	public static final String TABLE_USER_INFO = " user_info ";
	
	/** 已安装游戏记录表*/
	public static final String TABLE_INSTALLED_GAME = " installed_game ";
}
