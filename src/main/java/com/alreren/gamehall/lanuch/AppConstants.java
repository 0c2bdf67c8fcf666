package com.alreren.gamehall.lanuch;

/**
 * Application-wide constants.
 */
public final class AppConstants {

    //是否开启调试
    public static final boolean DEBUG = false;
}
