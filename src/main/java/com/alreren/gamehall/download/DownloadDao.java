/*
 * Stores download tasks as rows of the download_task table, through one shared writable database.
 * getInstance opens that database on first use, and close drops the singleton so the next
 * getInstance reopens it. Rows are keyed in practice by URL: deletes, state updates and the main
 * lookup all match on the url column. toBean turns each row into a DownloadBean. The two list
 * queries split rows by state code: one returns unfinished tasks, the other returns finished ones
 * and prunes rows whose saved file has gone.
 */
package com.alreren.gamehall.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alreren.gamehall.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDao {
	private SQLiteDatabase database;

	/**
	 * Projection used by every query; toBean looks columns up by name, so their order here does
	 * not matter.
	 */
	String[] columns = { 
			ColumnNames.COLUMN_SOFT_ID, 
			ColumnNames.COLUMN_SOFT_IDENTIFIER,
			ColumnNames.COLUMN_GAME_NAME,
			ColumnNames.COLUMN_URL, 
			ColumnNames.COLUMN_SAVE_DIR, 
			ColumnNames.COLUMN_FILE_NAME,			
			ColumnNames.COLUMN_STATE, 
			ColumnNames.COLUMN_TIME, 
			ColumnNames.COLUMN_CURRENT_SIZE,
			ColumnNames.COLUMN_TOTAL_SIZE, 
			ColumnNames.COLUMN_ICON,
			ColumnNames.COLUMN_VERSION,
			ColumnNames.COLUMN_EXTEND };

	public static DownloadDao instance;

	private DownloadDao() {
	}

	/**
	 * Maps the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException if a
	 * projected column is absent, and both sizes are read as int.
	 */
	private static DownloadBean toBean(Cursor c) {
		DownloadBean task = new DownloadBean();
		task.setSoftId(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_SOFT_ID)));
		task.setSoftIdentifier(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_SOFT_IDENTIFIER)));
		task.setGameName(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_GAME_NAME)));
		task.setUrl(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_URL)));
		task.setSaveDir(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_SAVE_DIR)));
		task.setFileName(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_FILE_NAME)));
		task.setState(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_STATE)));
		task.setTime(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_TIME)));
		task.setExtend(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_EXTEND)));
		task.setIconUrl(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_ICON)));
		task.setVersionName(c.getString(c.getColumnIndexOrThrow(ColumnNames.COLUMN_VERSION)));
		task.setCurrentSize(c.getInt(c.getColumnIndexOrThrow(ColumnNames.COLUMN_CURRENT_SIZE)));
		task.setTotalSize(c.getInt(c.getColumnIndexOrThrow(ColumnNames.COLUMN_TOTAL_SIZE)));
		return task;
	}

	/**
	 * Lazily creates the singleton and opens its database in the same step, so a returned instance
	 * always holds an open handle.
	 */
	public static DownloadDao getInstance() {
		if (instance == null) {
			instance = new DownloadDao();
			instance.open();
		}

		return instance;
	}

	void insert(DownloadBean task) {
		ContentValues newTask = new ContentValues();
		
		// Replaces a null soft id with an empty string on the caller's own bean before it is
		// written.
		if(task.getSoftId() == null) {
			task.setSoftId("");
		}
		
		newTask.put(ColumnNames.COLUMN_SOFT_ID, task.getSoftId());
		newTask.put(ColumnNames.COLUMN_SOFT_IDENTIFIER, task.getSoftIdentifier());
		newTask.put(ColumnNames.COLUMN_GAME_NAME, task.getGameName());
		newTask.put(ColumnNames.COLUMN_URL, task.getUrl());
		newTask.put(ColumnNames.COLUMN_SAVE_DIR, task.getSaveDir());
		newTask.put(ColumnNames.COLUMN_FILE_NAME, task.getFileName());
		newTask.put(ColumnNames.COLUMN_STATE, task.getState());
		newTask.put(ColumnNames.COLUMN_TIME, task.getTime());
		newTask.put(ColumnNames.COLUMN_EXTEND, task.getExtend());
		newTask.put(ColumnNames.COLUMN_CURRENT_SIZE, Integer.valueOf(task.getCurrentSize()));
		newTask.put(ColumnNames.COLUMN_TOTAL_SIZE, Integer.valueOf(task.getTotalSize()));
		newTask.put(ColumnNames.COLUMN_ICON, task.getIconUrl());
		newTask.put(ColumnNames.COLUMN_VERSION, task.getVersionName());
		// Insert failures are printed and swallowed; the caller gets no result to tell success
		// from failure.
		try {
			database.insert(DatabaseConfig.TABLE_DOWNLOAD_TASK, null, newTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteByUrl(String url) {
		LogUtil.info("delete db " + url);
		try {
			// Removes every row with this URL, not just the first.
			database.delete(DatabaseConfig.TABLE_DOWNLOAD_TASK, ColumnNames.COLUMN_URL + "=?",
					new String[] { String.valueOf(url) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public DownloadBean findByUrl(String url) {
		DownloadBean task = null;

		String selection = ColumnNames.COLUMN_URL + "=?";
		// Distinct query on the url column; the bound argument becomes "null" when url is null.
		Cursor c = database.query(true, DatabaseConfig.TABLE_DOWNLOAD_TASK, columns, selection,
				new String[] { String.valueOf(url) }, null, null, null, null);

		if (c != null) {
			c.moveToFirst();

			// Walks all matches and keeps the last one; returns null when nothing matches.
			while (!c.isAfterLast()) {
				task = toBean(c);
				c.moveToNext();
			}
		}
		c.close();
		return task;
	}

	public DownloadBean findByIdentifier(String softIdentifier) {
		DownloadBean task = null;

		String selection = ColumnNames.COLUMN_SOFT_IDENTIFIER + "=?";
		// Same lookup as findByUrl but on the soft identifier, again keeping the last match.
		Cursor c = database.query(true, DatabaseConfig.TABLE_DOWNLOAD_TASK, columns, selection,
				new String[] { String.valueOf(softIdentifier) }, null, null, null, null);

		if (c != null) {
			c.moveToFirst();

			while (!c.isAfterLast()) {
				task = toBean(c);
				c.moveToNext();
			}
		}
		c.close();
		return task;

	}

	/**
	 * 只更新状态
	 * @param task
	 */
	public void updateState(DownloadBean task) {
		ContentValues newTask = new ContentValues();

		// An empty state is left out of the update, while a null state still fails equals and is
		// put.
		if (!"".equals(task.getState()))
			newTask.put(ColumnNames.COLUMN_STATE, task.getState());
		
		String where = ColumnNames.COLUMN_URL + "=?";
		// Matches on URL, so only the state of rows with that URL changes and all other columns
		// are untouched.
		database.update(DatabaseConfig.TABLE_DOWNLOAD_TASK, newTask, where,
				new String[] { String.valueOf(task.getUrl()) });
	}

	public void close() {
		if (database != null) {
			database.close();
			// Cleared only when a database was open, so getInstance builds and opens a new DAO
			// next time.
			instance = null;
		}
	}

	/**
	 * 查询运行中的任务
	 */
	public List queryRunningTasks() {
		List tasks = new ArrayList();

		// Builds an IN clause from the status codes, e.g. "state in (6, 4, 3,5)" for downloading,
		// paused, error and waiting.
		String selection = ColumnNames.COLUMN_STATE + " in (" + StatusCodes.STATE_DOWNLOADING + ", "
				+ StatusCodes.STATE_PAUSED + ", " + StatusCodes.ERROR + "," + StatusCodes.STATE_WAITING + ")";
		Cursor c = database.query(true, DatabaseConfig.TABLE_DOWNLOAD_TASK, columns, selection, null, null, null, null,
				null);

		if (c != null) {
			c.moveToFirst();

			while (!c.isAfterLast()) {
				tasks.add(toBean(c));
				c.moveToNext();
			}
			c.close();
			return tasks;
		}
		// Null only when the cursor itself is null; no matches yields an empty list.
		return null;
	}

	/**
	 * 查询完成的任务
	 */
	public List queryFinishedTasks() {
		List tasks = new ArrayList();

		String selection = ColumnNames.COLUMN_STATE + " in (" + StatusCodes.STATE_FINISHED+ ")";
		// Finished rows only, newest time first.
		Cursor c = database.query(true, DatabaseConfig.TABLE_DOWNLOAD_TASK, columns, selection, null, null, null, ColumnNames.COLUMN_TIME+" DESC",
				null);

		if (c != null) {
			c.moveToFirst();

			while (!c.isAfterLast()) {
				tasks.add(toBean(c));
				c.moveToNext();
			}
			c.close();
			
			//删除文件不存在的下载结果
			List delList = new ArrayList();
			// Any finished task whose save path no longer exists is deleted from the table and
			// dropped from the returned list.
			for(int i=0; i<tasks.size(); i++){
				DownloadBean task = (DownloadBean)tasks.get(i);
				File file = new File(task.getSaveDir());
				if(!file.exists()){
					getInstance().deleteByUrl(task.getUrl());
					delList.add(task);
				}
			}
			tasks.removeAll(delList);
			return tasks;
		}
		return null;
	}

	public void updateStateByUrl(String url, String state) {
		// Wraps url and state in a throwaway bean so updateState can be reused.
		DownloadBean downloadTask = new DownloadBean();
		downloadTask.setUrl(url);
		downloadTask.setState(state);
		updateState(downloadTask);

	}

	public void open() {
		// Takes the writable database from DatabaseHelper; every other method needs this called
		// first.
		database = DatabaseHelper.getInstance().getWritableDatabase();
	}
}
