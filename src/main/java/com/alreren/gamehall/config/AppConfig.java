/*
 * Storage paths and cache settings for the app, all rooted in a syygamecenter folder on external
 * storage.
 */
package com.alreren.gamehall.config;

import android.os.Environment;

public class AppConfig {
    /**
     * Evaluated once at class load, so it holds the external storage directory as it was at that
     * moment.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/syygamecenter";
    public static final String AD_LIST_DIR;
    public static final String CACHE_DIR = (ROOT_DIR + "/cache/");
    /**
     * Matches the .timg extension the gallery adapters append to cached image names.
     */
    public static final String CACHE_FILE_SUFFIX = ".timg";
    public static int cacheSize = 0;
    public static long cacheTime = 0;
    public static final String DETAIL_CACHE_DIR;
    public static final String JINGPIN_DIR = (ROOT_DIR + "/jingpin/");
    public static final int REQUEST_CODE = 1001;
    public static final String WELCOME_DIR = (ROOT_DIR + "/welcome/");
    public static final String APP_ID = "1";
    /** Set by the launcher: the launch time, and the status bar's offset for the main tab bar. */
    public static long startTime;
    public static int statusBarOffset;

    static {
        // The static block runs after CACHE_DIR's initializer because it comes later in the text,
        // so these strings see a non-null CACHE_DIR.
        DETAIL_CACHE_DIR = CACHE_DIR + "detail/";
        AD_LIST_DIR = CACHE_DIR + "adlist/";
    }
}
