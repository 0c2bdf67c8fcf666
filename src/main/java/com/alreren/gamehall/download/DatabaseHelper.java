/*
 * Opens the app's SQLite database through a lazily created singleton tied to the application
 * context. onCreate builds three tables: download tasks keyed by softId, installed games keyed by
 * softId, and user info keyed by user name. Any version change drops and recreates all three
 * tables, so every stored row is lost on upgrade.
 */
package com.alreren.gamehall.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alreren.gamehall.common.SYYApp;

public class DatabaseHelper extends SQLiteOpenHelper{
	private static DatabaseHelper instance = null;
    /**
     * Raising this number makes existing installs run onUpgrade the next time the database is
     * opened.
     */
    private static int databaseVersion = 3;//数据库版本
    
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static DatabaseHelper getInstance() {
        if (instance == null){
        	// The application context is used, so the helper never holds on to an activity.
        	instance = new DatabaseHelper (SYYApp.getInstance(),"XYYGame.db", null, databaseVersion);
        }
        return instance;
    }

    //当数据库第一次被创建时调用的方法
    public void onCreate(SQLiteDatabase db) {
    	//创建下载任务、已安装游戏和用户信息表
        db.execSQL("create table download_task(softId nvarchar(100) PRIMARY KEY,softIdentifier nvarchar(100), gameName nvarchar(100),url nvarchar(500), saveDir nvarchar(100),fileName nvarchar(100),state nvarchar(100),time nvarchar(100),current_size integer,total_size integer,icon nvarchar(100),version nvarchar(100),_extend nvarchar(100))");
        db.execSQL("create table installed_game(softId nvarchar(100) PRIMARY KEY,softIdentifier nvarchar(100), gameName nvarchar(100), installedTime nvarchar(100),lastUseTime nvarchar(100),useCount nvarchar(100), isFavorite  nvarchar(10),iconUrl nvarchar(200),canUpgrade nvarchar(10), grade nvarchar(10), author nvarchar(100), friendsPlaying  nvarchar(10),lastFriendNick nvarchar(100),fee nvarchar(10),hasBought nvarchar(10),newSoftId nvarchar(100) ) ");
        db.execSQL("create table user_info(u_name nvarchar(50) PRIMARY KEY, is_send_userinfo nvarchar(20),switch_state nvarchar(20) ) ");
    }

    //当数据库更新时被调用的方法
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// The tables are dropped first because the create statements in onCreate have no IF NOT
    	// EXISTS and would fail on existing tables.
    	db.execSQL("DROP TABLE IF EXISTS download_task");
    	db.execSQL("DROP TABLE IF EXISTS  installed_game ");
    	db.execSQL("DROP TABLE IF EXISTS  user_info ");
        this.onCreate(db);
    }    
}
