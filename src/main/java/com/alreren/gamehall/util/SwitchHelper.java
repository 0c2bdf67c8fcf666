package com.alreren.gamehall.util;

import com.alreren.gamehall.config.AppConfig;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Saves the server's welcome images (portrait, landscape) as welcome_1/welcome_2 in the welcome
 * folder, which the launcher shows once the switch state is "1". Runs on a background thread.
 */
public class SwitchHelper {

	public static void applySwitch(String portraitUrl, String landscapeUrl) {
		try {
			FileUtils.copyURLToFile(new URL(portraitUrl), new File(AppConfig.WELCOME_DIR, "welcome_1.timg"), 10000, 10000);
			FileUtils.copyURLToFile(new URL(landscapeUrl), new File(AppConfig.WELCOME_DIR, "welcome_2.timg"), 10000, 10000);
			SharedPrefs.setSwitchState("1");
		} catch (IOException e) {
			LogUtil.error("welcome image download failed: " + e);
		}
	}
}
