/*
 * Wraps the shared DatabaseHelper's writable database for deletes, raw SQL and single-value
 * queries, logging SQL errors instead of throwing them.
 */
package com.alreren.gamehall.util;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.alreren.gamehall.download.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DbUtil {
    public static void deleteRows(String table, String whereClause, String[] whereArgs) {
        // Unlike the other helpers, errors from delete are not caught here.
        DatabaseHelper.getInstance().getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public static void execSqlWithArgs(String sql, Object[] bindArgs) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        LogUtil.debug("execute sql:" + sql);
        try {
            // Failures are logged and swallowed, so callers cannot tell a failed statement from a
            // successful one.
            db.execSQL(sql, bindArgs);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.error("sql error:" + sql);
        }
    }

    public static void execSql(String sql) {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.error("sql error:" + sql);
        }
    }

    public static String querySingleString(String sql) {
        String str = null;
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(sql, null);
            // Only the first column of the first row is read; an empty result or any exception
            // leaves the result null.
            if (cursor.moveToFirst()) {
                str = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("sql error:" + sql);
        }
        return str;
    }

    public static String currentDateTime() {
        // Uses the default time zone and a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
