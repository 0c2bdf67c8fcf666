/*
 * Keeps a count of download starts in the app's package-named shared preferences and shows a Wi-Fi
 * data tip only for the first few.
 */
package com.alreren.gamehall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alreren.gamehall.common.SYYApp;

public class DownloadTipUtil {
    public static void incrementDownloadTipCount() {
        Context appCtx = SYYApp.getInstance();
        SharedPreferences sharedPrefs = appCtx.getSharedPreferences(appCtx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        int count = sharedPrefs.getInt("down_tip_time", 1);
        sharedPrefs.edit().putInt("down_tip_time", count + 1).commit();
    }

    public static void showWifiDataWarning() {
        Context appCtx = SYYApp.getInstance();
        SharedPreferences sharedPrefs = appCtx.getSharedPreferences(appCtx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        int count = sharedPrefs.getInt("down_tip_time", 1);
        // The count starts at 1 and callers check before incrementing, so the tip shows at counts
        // 1 and 2, that is, for the first two downloads.
        if (count < 3) {
            ToastUtil.showToast("用wifi下载免流量，\nGPRS下载会产生相应流量");
        }
    }
}
