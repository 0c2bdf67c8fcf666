/*
 * Reads device and telephony details, mostly through the SYYApp instance, and returns empty
 * strings or a fixed fallback instead of null when a value is unavailable.
 */
package com.alreren.gamehall.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alreren.gamehall.common.SYYApp;

import java.lang.reflect.Method;

public class DeviceUtil {


    /**
     * Empty when the telephony service is absent or reports no number.
     */
    public static String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) (SYYApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
        String tel = "";
        if (tm != null) {
            tel = tm.getLine1Number();
            if (tel == null) {
                tel = "";
            }
        }
        return tel;
    }

    public static String getLocation() {
        // Always empty; no location is gathered.
        return "";
    }

    public static String getLargeScreenFlag() {
        // Encodes isLargeScreen as "1" or "0".
        return isLargeScreen(SYYApp.getInstance()) ? "1" : "0";
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        return (model == null) ? "" : model;
    }

    public static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        return osVersion == null ? "" : osVersion;
    }

    public static String getSubscriberId() {
        TelephonyManager tm = (TelephonyManager) SYYApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service and a null id both give an empty string.
        String subscriberId = (tm == null) ? "" : tm.getSubscriberId();
        return subscriberId == null ? "" : subscriberId;
    }

    // 判断是否是大屏
    public static boolean isLargeScreen(Context context) {
        boolean isLargeScreen = false;
        // Below Honeycomb the check is skipped and the result stays false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            Configuration configuration = context.getResources().getConfiguration();
            try {
                Class<?> configClass = configuration.getClass();
                // Called through reflection; any failure is printed and leaves false, so only a
                // confirmed extra-large layout returns true.
                Method method = configClass.getMethod("isLayoutSizeAtLeast", int.class);
                isLargeScreen = (Boolean) method.invoke(configuration, Configuration.SCREENLAYOUT_SIZE_XLARGE);

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return isLargeScreen;
    }

    public static String getImei(Context context) {
        // Fallback used when the service is missing or returns no id.
        String imei = "000000000000000";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String oriImei = tm.getDeviceId();
            imei = oriImei == null ? imei : oriImei;
        }
        return imei;

    }

    public static String getMacAddress(Context context) {
        String macSerial = "";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // Colons are stripped; a null manager, connection info or address throws inside the
            // try and yields an empty string.
            macSerial += wifiInfo.getMacAddress().replaceAll(":", "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return macSerial;
    }

}
