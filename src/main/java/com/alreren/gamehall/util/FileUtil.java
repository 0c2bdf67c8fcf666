/*
 * Reads and writes single Java-serialized objects to files, and deletes files and directory trees.
 * The save methods create missing parent directories first, and the read methods return null
 * instead of throwing when a file is missing or cannot be deserialized. readAllObjects loads every
 * file in a directory as one object each, which matches saveObject writing one object per file.
 */
package com.alreren.gamehall.util;

import android.util.Log;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	/**
	 * Returns true after writing and flushing. An IOException is logged, reported with a toast and
	 * turned into false, and success also shows a toast.
	 */
	public static boolean saveObject(File file, Serializable obj) {
		ObjectOutputStream oos = null;
		try {
			File parentDir = file.getParentFile();
			if (!parentDir.exists()) {
				parentDir.mkdirs();
			}
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(obj);
			oos.flush();
			ToastUtil.showToast("已经收藏");
			return true;
		} catch (IOException e) {
			Log.e("zbkc", "", e);
			ToastUtil.showToast("收藏失败");
			return false;
		} finally {
			if (oos != null) {
				try {
					// Close errors are ignored because by this point the write has either already
					// been flushed or already failed.
					oos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Any exception, such as a class that cannot be found or a bad stream header, is logged and
	 * yields null.
	 */
	public static Serializable readSerializable(File file) {
		ObjectInputStream ois = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			ois = new ObjectInputStream(in);
			Serializable sObject = (Serializable) ois.readObject();
			return sObject;
		} catch (Exception e) {
			Log.e("zbkc", "", e);
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
				}
			}
			// The file stream is closed on its own because the ObjectInputStream constructor can
			// fail after the file was opened, which leaves ois null.
			IOUtils.closeQuietly(in);
		}
		return null;
	}

	/**
	 * Works like saveObject but shows no toasts and logs nothing.
	 */
	public static boolean saveString(File file, String str) {
		ObjectOutputStream oos = null;
		try {
			File parentDir = file.getParentFile();
			if (!parentDir.exists()) {
				parentDir.mkdirs();
			}
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(str);
			oos.flush();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Also returns null when the stored object is not a String, because the failed cast is caught.
	 */
	public static String readString(File file) {
		ObjectInputStream ois = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			ois = new ObjectInputStream(in);
			String sObject = (String) ois.readObject();
			return sObject;
		} catch (Exception e) {
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
				}
			}
			IOUtils.closeQuietly(in);
		}
		return null;
	}

	public static void deleteFileByPath(String path) {
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Deletes the directory and everything in it, depth first, because a directory must be empty
	 * before its delete succeeds. Errors from listing or deleting are swallowed.
	 */
	public static void deleteDirectory(File dir) {
		boolean exists = dir.exists();
		File[] files;
		try {
			if (exists) {
				files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						deleteDirectory(files[i]);
					} else {
						files[i].delete();
					}
				}
				dir.delete();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(File file) {
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 清除文件夹下的所有文件，包括文件夹
	 */
	public static void clearDirectory(File dir) {
		// A plain file is deleted. For a directory only its contents are removed, and the
		// directory itself remains.
		if (dir.exists() && dir.isFile()) {
			dir.delete();
		} else if (dir.exists() && dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i]);
			}
		}
	}

	/**
	 * 递归删除文件夹下的所有文件，包括文件夹
	 */
	private static void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
			// This line runs for both files and emptied directories, so a directory is removed
			// only after its children.
			file.delete();
		} else {
			LogUtil.debug("所删除的文件不存在！\n");
		}
	}

	/**
	 * 获得所有收藏的游戏
	 */
	public static List readAllObjects(File dir) {
		// Returns null when dir is not a directory. Otherwise it returns a list with one object
		// per readable file, in listFiles order, and files that fail to deserialize are logged and
		// skipped.
		List<Serializable> gameList = new ArrayList<Serializable>();
		LogUtil.info("*** " + dir.getPath());
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			LogUtil.info("*** " + files.length);
			for (int i = 0; i < files.length; i++) {
				ObjectInputStream ois = null;
				FileInputStream in = null;
				try {
					in = new FileInputStream(files[i]);
					ois = new ObjectInputStream(in);
					Serializable sObject = (Serializable) ois.readObject();
					gameList.add(sObject);
				} catch (Exception e) {

					Log.e("zbkc", "", e);
				} finally {
					if (ois != null) {
						try {
							ois.close();
						} catch (IOException e) {
						}
					}
					IOUtils.closeQuietly(in);
				}
			}
			return gameList;
		}
		return null;
	}
}
