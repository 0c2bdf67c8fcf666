/*
 * Keeps one shared cache of the games stored in the installed_game table, split into an installed
 * list and a recently used list. load() reads both lists from the database, attaches icons and
 * version info from the package manager, and then drops records whose package is no longer
 * installed as a user app. getInstance() builds the cache on first use, and close() discards it so
 * the next call rebuilds it.
 */
package com.alreren.gamehall.download;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DownloadRegistry{

	/**
	 * Shared cache; null until the first getInstance() and again after close().
	 */
	private static DownloadRegistry instance = null;
	/**
	 * Raw list of GameItem objects, newest installedTime first after load().
	 */
	public ArrayList installedGames;
	public ArrayList recentGames;
	
	//加载完毕标志
	public boolean loaded;
	
	/**
	 * Private, so the cache is reached only through getInstance(); constructing it blocks for the
	 * database reads and the package scan.
	 */
	private DownloadRegistry() {
		load();
	}
	
	public static DownloadRegistry getInstance() {
		// The first caller pays for load(); later calls return the same object until close().
		if (instance == null) instance = new DownloadRegistry();
		return instance;
	}
	
	/**
	 * Matches each item's softIdentifier against the name of each package not flagged FLAG_SYSTEM.
	 * Installed items get the icon, versionName and versionCode; recent items get only the icon.
	 */
	private void loadIcons(){
		android.content.pm.PackageManager manager = SYYApp.getInstance().getPackageManager();
		android.content.pm.ApplicationInfo appInfo;
		String packageName;
		List<PackageInfo> allApps = manager.getInstalledPackages(0);
		
		for(PackageInfo pack:allApps){
			if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				appInfo = pack.applicationInfo;
				packageName = pack.packageName;
				
				for (Iterator itr = installedGames.iterator(); itr.hasNext();) {
					//for each item in registry, match the packageName
					GameItem item = (GameItem)itr.next();
					// Every matching item is updated, so duplicate rows for one package all
					// receive the icon.
					if (packageName.equals(item.softIdentifier)){

						item.drawable = appInfo.loadIcon(SYYApp.getInstance().getPackageManager());
						item.versionname = pack.versionName;
						item.versioncode = pack.versionCode;
					}
				}
				
				//recent game
				for (Iterator itr = recentGames.iterator(); itr.hasNext();) {
					//for each item in registry, match the packageName
					GameItem item = (GameItem)itr.next();
					if (packageName.equals(item.softIdentifier)){
						item.drawable = appInfo.loadIcon(SYYApp.getInstance().getPackageManager());
					}
				}
			}
		}
	}
	
	/**
	 * A null drawable counts as not installed, so the item's stored record is deleted and the item
	 * is removed. This must run after loadIcons(), because before that every drawable is null.
	 */
	private void removeUnavailable(){
		// Walks backwards so a removal does not shift items still to be visited. With three items
		// where 0 and 2 lack icons, index 2 goes first, then index 0, and index 1 stays.
		for (int i=installedGames.size()-1; i >= 0; i--){
			if(((GameItem)installedGames.get(i)).drawable == null){
				((GameItem)installedGames.get(i)).deleteInstalledRecord();
				installedGames.remove(i);
			}
		}
		
		for (int i=recentGames.size()-1; i >= 0; i--){
			if(((GameItem)recentGames.get(i)).drawable == null){
				((GameItem)recentGames.get(i)).deleteInstalledRecord();
				recentGames.remove(i);
			}
		}
	}

	//可能存在的排序的功能
	//0,最近打开 lastUseTime，1，已安装 installedTime 2，使用次数 useCount，3,我的收藏, isFavorite 4，按字母顺序
	public ArrayList queryGames(int selectchoice)
	{
		// Values outside 0 to 4 fall back to the lastUseTime ordering. Case 3 is the only one that
		// filters, keeping rows whose isFavorite holds the text '1'.
		String orderStr ;
		switch(selectchoice){
			case 0:
				orderStr = "order by lastUseTime desc ";
			    break;
		    case 1:
				orderStr = "order by installedTime desc ";
			    break;
		    case 2:
				orderStr = "order by useCount desc ";
			    break;
		    case 3:
				orderStr = "where isFavorite = '1' order by  gameName ";
				break;
			case 4:
				orderStr = " order by  gameName ";
				break;
			default: 
				orderStr = "order by lastUseTime desc ";
		}	
		
		// Gets one new GameItem per row in ORDER BY order; an empty table gives an empty list.
		ArrayList resultlist = new ArrayList();
		
		// The loop runs once: it ends after cursor.close(), or when an exception has been printed.
		while(true){
			SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
			database.setLocale(Locale.SIMPLIFIED_CHINESE);
			
			String id = null;
			String softId = null;
			String gameName = null;
			String installedTime = null;
			String lastUseTime = null;
			String useCount= null;
			boolean isFavorite = false;
			String iconUrl = null;
			boolean canUpgrade=false;
			String grade=null;
			String author=null;
			String friendsPlaying=null;
			String lastFriendNick=null;
			String fee=null;
			boolean hasBought=false;
			String newSoftId=null;

			
			// The order of this column list fixes the cursor indices 0 to 15 below; moving a
			// column means renumbering the getString calls.
			String strSql = "select softIdentifier,softId,gameName,installedTime,lastUseTime,useCount,isFavorite,iconUrl,canUpgrade, grade, author,friendsPlaying,lastFriendNick,fee,hasBought,newSoftId  "
							+ "from  installed_game "+ orderStr;
			LogUtil.debug("sql:"+strSql);
						
			// No bind arguments, since the statement has no ? placeholders.
			String argsStr[] = null;
			
			try{
		    		Cursor cursor = database.rawQuery(strSql, argsStr);
		    		if(cursor.moveToFirst()){
		    			do{
					    		GameItem item = new GameItem();		    			
								id = cursor.getString(0);
								item.softIdentifier = id;
								
								softId = cursor.getString(1);
								item.softId = softId;
								
								gameName = cursor.getString(2);
								item.gameName = gameName;
								
								installedTime = cursor.getString(3);
								item.installedTime = installedTime;
	
								lastUseTime = cursor.getString(4);
								item.lastUseTime = lastUseTime;
								
								useCount= cursor.getString(5);
								item.useCount = useCount;
								
								// Flag columns come back as strings and GameItem.isTrue turns them
								// into booleans.
								isFavorite = GameItem.isTrue(cursor.getString(6));
								item.isFavorite = isFavorite;
								
								iconUrl = cursor.getString(7);
								item.iconUrl =  iconUrl;
								
								canUpgrade= GameItem.isTrue(cursor.getString(8)); //是否可升级
								item.canUpgrade = canUpgrade;
								grade= cursor.getString(9); //软件等级
								item.grade = grade;
								author= cursor.getString(10); //作者
								item.author = author;
								friendsPlaying= cursor.getString(11);
								item.friendsPlaying = friendsPlaying;
								lastFriendNick= cursor.getString(12);
								item.lastFriendNick = lastFriendNick;
								fee= cursor.getString(13);
								item.fee = fee;
								hasBought =  GameItem.isTrue(cursor.getString(14));
								item.hasBought = hasBought;
								newSoftId= cursor.getString(15);
								item.newSoftId = newSoftId;
								
								resultlist.add(item);
		    				}while(cursor.moveToNext());
		    			}	
			    	cursor.close();
			    	break;
			}catch(Exception e){
				e.printStackTrace();
				break;
			}		
		}
	

		return resultlist;
	}
	
	/**
	 * Drops only the shared reference; lists already handed out stay usable.
	 */
	public void close(){
		instance = null;
	}

	public void load() {
	
		//排序 0,最近打开 1,已安装 2, 使用次数 3, 我的收藏
		installedGames = queryGames(1);
		// Both lists must exist before loadIcons() iterates them.
		recentGames = queryGames(0);
		loadIcons();
		
		removeUnavailable();
	
		// Set only after pruning, so a true value means every remaining item had a matching
		// package.
		loaded = true;
	}
}
