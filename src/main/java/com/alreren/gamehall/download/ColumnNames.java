package com.alreren.gamehall.download;

/**
 * 下载任务字段元数据
 */

public final class ColumnNames {
	/** 软件id */
	public static final String COLUMN_SOFT_ID = "softId";
	/** 软件标识 */
	public static final String COLUMN_SOFT_IDENTIFIER = "softIdentifier";
	/** 游戏名 */
	public static final String COLUMN_GAME_NAME = "gameName";
	/** URL */
	public static final String COLUMN_URL = "url";
	/** 存储完整路径 */
	public static final String COLUMN_SAVE_DIR = "saveDir";
	/** 文件名称*/
	public static final String COLUMN_FILE_NAME = "fileName";
	/** 状态 */
	public static final String COLUMN_STATE = "state";
	/** 时间 */
	public static final String COLUMN_TIME = "time";
	/** 图标url */
	public static final String COLUMN_ICON = "icon";
	/** 版本号 */
	public static final String COLUMN_VERSION = "version";
	/** 扩展字段 */
	public static final String COLUMN_EXTEND = "_extend";
	/** 当前已下载大小 */
	public static final String COLUMN_CURRENT_SIZE = "current_size";
	/** 文件总大小 */
	public static final String COLUMN_TOTAL_SIZE = "total_size";
}
