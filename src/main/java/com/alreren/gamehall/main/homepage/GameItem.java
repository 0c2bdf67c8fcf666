/*
 * Holds one game's metadata and mirrors it in the installed_game table. The constructors fill
 * fields from arguments or from a DownloadBean. saveInstalledRecord inserts every persisted field
 * through DbUtil, updateLastUseTime stamps and updates the row, and deleteInstalledRecord removes
 * it, all keyed on softIdentifier. Booleans are stored as the strings TRUE and FALSE and read back
 * with isTrue. launchGame matches softIdentifier against installed package names, first among
 * activities answering the custom action, which need a logged-in user, and then among launcher
 * activities.
 */
package com.alreren.gamehall.main.homepage;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.UserConfig;
import com.alreren.gamehall.download.DatabaseHelper;
import com.alreren.gamehall.download.DownloadBean;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.lanuch.MainHallActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.DbUtil;
import com.alreren.gamehall.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class GameItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public String softId;
	/**
	 * Matched against installed package names when launching, and used as the key of
	 * installed_game rows.
	 */
	public String softIdentifier;
	public String gameName;
	public String versionname;
	/**
	 * The search list compares this with an installed copy's code to choose between the installed
	 * and upgrade labels.
	 */
	public int versioncode;
	/**
	 * The search list fills this in from a finished download task.
	 */
	public String saveDir; 
	public String downUrl;
	public String iconUrl;
	public String installedTime;
	public String lastUseTime;
	public String useCount;
	public boolean isFavorite;
	public boolean canUpgrade;
	public String grade;
	public String fee;
	public String author;
	public String friendsPlaying;
	public String lastFriendNick;
	/**
	 * Not written to the database; the last-played list paints it as the icon background.
	 */
	public Drawable drawable;
	/**
	 * Stored in bytes; the search list divides by 1048576 to show megabytes.
	 */
	public long fileSize;
	public boolean hasBought;
	public String newSoftId;
	
	/**
	 * Stored form of true in the installed_game text columns. It is a public non-final static, so
	 * reassigning it changes both the stored encoding and what isTrue accepts.
	 */
	public static String TRUE = "1";
	public static String FALSE = "0";
	
	public GameItem() {
		
	}
	
	public GameItem(String softId, String softIdentifier, String gameName, String installedTime, String lastUseTime, String useCount, boolean isFavorite, String iconUrl, 
			boolean canUpgrade, String grade, String author, String friendsPlaying, String lastFriendNick, String fee, boolean hasBought, String newSoftId) {
		this.softId = softId;
		this.softIdentifier = softIdentifier;
		this.gameName = gameName;
		this.installedTime = installedTime;
		this.lastUseTime = lastUseTime;
		this.useCount = useCount;
		this.isFavorite = isFavorite;
		this.iconUrl = iconUrl;
		this.canUpgrade = canUpgrade;
		this.grade = grade;
		this.author = author;
		this.friendsPlaying = friendsPlaying;
		this.lastFriendNick = lastFriendNick;
		this.fee = fee;
		this.hasBought = hasBought;
		this.newSoftId = newSoftId;
	}
	
	/**
	 * Copies only identity, name, icon and version name; counters and flags keep their defaults
	 * (null, false), and versioncode stays 0.
	 */
	public GameItem(DownloadBean downloadBean) {
		this.softId = downloadBean.getSoftId();
		this.softIdentifier = downloadBean.getSoftIdentifier();
		this.gameName = downloadBean.getGameName();
		this.iconUrl = downloadBean.getIconUrl();
		this.versionname = downloadBean.getVersionName();
	}

	/**
	 * The call goes through the constant, so a null argument gives false instead of throwing; only
	 * "1" counts, and "true" is false.
	 */
	public static boolean isTrue(String value) {
		return TRUE.equals(value);
	}
	
	/**
	 * The softIdentifier field supplies the bound value. A null field becomes the text "null"
	 * through String.valueOf.
	 */
	public void deleteInstalledRecord() {
		String tableName = " installed_game ";
		String whereClause = "softIdentifier=?";
		SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
		db.delete(tableName, whereClause, new String[] { String.valueOf(this.softIdentifier) });
	}
	
	/**
	 * Always inserts and never checks for an existing row, so calling it twice tries to store the
	 * same game twice.
	 */
	public void saveInstalledRecord() {
		String tableName = " installed_game ";
		insertRecord(tableName);
	}

	public void updateLastUseTime() {
		// Epoch milliseconds as a decimal string. The field is set before the update, so the
		// in-memory item changes even when no row exists.
		this.lastUseTime = System.currentTimeMillis() + "";

		ContentValues values = new ContentValues();
		values.put("lastUseTime", this.lastUseTime);

		String tableName = " installed_game ";
		String whereClause = "softIdentifier=?";

		SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
		// When the game was never saved, this updates zero rows and raises no error.
		db.update(tableName, values, whereClause, new String[] { String.valueOf(this.softIdentifier) });
	}
	
	private void insertRecord(String tableName) {
		// The column order must match the values array below, with one placeholder for each of the
		// 16 columns.
		String statement = "insert into " + tableName + " (softId,softIdentifier,gameName,installedTime,lastUseTime,"
				+ "useCount,isFavorite,iconUrl,canUpgrade,grade,author,friendsPlaying,lastFriendNick,fee,hasBought,newSoftId) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// String.valueOf turns a null useCount, grade or friendsPlaying into the text "null"
		// rather than SQL NULL. Booleans go through boolToString, so true is stored as "1".
		Object[] values = new Object[] { softId, softIdentifier, gameName, installedTime, lastUseTime, String.valueOf(useCount), boolToString(isFavorite), 
				iconUrl, boolToString(canUpgrade), String.valueOf(grade), author, String.valueOf(friendsPlaying), lastFriendNick, fee, boolToString(hasBought), newSoftId};
		DbUtil.execSqlWithArgs(statement, values);
	}

	public String boolToString(boolean b) {
		if (b) return TRUE;
		else return FALSE;
	}

	/**
	 * The launcher entry is tried only when no matching custom-action activity exists. A game that
	 * is found while the user is logged out does not fall back.
	 */
	public void launchGame(Context context) {
		if (! launchInstalledApp(context)) {
			launchLauncherActivity(context);
		}
	}

	/**
	 * 找到游戏, 启动游戏
	 * 
	 * @param context
	 * @return 找到对应的游戏
	 */
	public boolean launchInstalledApp(Context context) {
		boolean foundGame  = false;
		
		// The custom action is paired with the DEFAULT category. NEW_TASK lets startActivity work
		// when the passed context is not an Activity.
		Intent intent = new Intent("com.alreren.gamecenter", null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		final PackageManager pm = SYYApp.getInstance().getPackageManager();
		// The loop stops at the first activity whose package equals softIdentifier. A null
		// softIdentifier therefore throws as soon as any activity is listed.
		final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
		for(ResolveInfo app:apps){
			String packName = app.activityInfo.applicationInfo.packageName;
			if(softIdentifier.equals(packName)){
				String activityName = app.activityInfo.name;
				ComponentName cn = new ComponentName(packName, activityName);
				intent.setComponent(cn);
				foundGame = true;
				// Only a non-empty uid starts the game, with the user id, name and
				// UserConfig.brand as extras. Otherwise a login toast shows and the main hall
				// switches to tab 2, yet the method still returns true.
				if (LoginResult.getInstance().getUid() != null && !"".equals(LoginResult.getInstance().getUid())) {
					intent.putExtra("user_id", LoginResult.getInstance().getUid());
					intent.putExtra("user_name", LoginResult.getInstance().getUsername());
					intent.putExtra("device_id", UserConfig.brand);
					context.startActivity(intent);
				} else {
					ToastUtil.showResToast(R.string.login_tip);
					MainHallActivity.instance.selectTab(2);
				}
				break;
			}
		}
		return foundGame;
	}
	/**
	 * 直接通过launcher入口启动游戏.
	 * 
	 * @param context
	 */
	public void launchLauncherActivity(Context context) {
		boolean foundLauncher  = false;
		// Same lookup over MAIN/LAUNCHER activities; when nothing matches, a toast names the
		// missing package.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		final PackageManager pm = SYYApp.getInstance().getPackageManager();
		final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

		for(ResolveInfo app:apps){
			String packName = app.activityInfo.applicationInfo.packageName;
			if(softIdentifier.equals(packName)){
				String activityName = app.activityInfo.name;
				ComponentName cn = new ComponentName(packName, activityName);
				intent.setComponent(cn);
				foundLauncher = true;
				context.startActivity(intent);
				break;
			}
		}
		
		if (!foundLauncher) {
			ToastUtil.showToast("系统未安装该游戏,未找到package:" + softIdentifier);
		}
	}

}
