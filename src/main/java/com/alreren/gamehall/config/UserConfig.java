/*
 * Mutable static holder for channel and user session values plus preference key names. Defaults
 * stay until setChannel or other code assigns new values.
 */
package com.alreren.gamehall.config;

public class UserConfig {
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_PASSWORD = "user_password";
    /**
     * Defaults used until other code assigns values; userId and userToken start null.
     */
    public static String brand = "Brand01";
    public static String channelCode = "999999";
    public static int channelType = 0;
    public static String channelName = null;
    public static String userId = null;
    public static String userToken = null;

    /**
     * Replaces all three channel fields at once, so passing a null bundleName clears channelName.
     */
    public static void setChannel(String minsuCode, int bundleType, String bundleName) {
        channelCode = minsuCode;
        channelType = bundleType;
        channelName = bundleName;
    }
}
