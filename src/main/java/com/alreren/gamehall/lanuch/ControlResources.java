/*
 * Holds three int constants that code refers to by name; javac inlines each value into the classes
 * that use it.
 */
package com.alreren.gamehall.lanuch;

public final class ControlResources {

    /**
     * Our Switch
     */
    public static final int lb_switch = 0x7f060000;

    /**
     * 我的游戏-筛选
     */
    public static final int mygame_filter_strs = 0x7f060001;

    public static final int weather_city = 0x7f060002;
}
