/*
 * Opens a URL in whichever app handles a VIEW intent for it; when no app can, the failure is only
 * logged.
 */
package com.alreren.gamehall.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class BrowserUtils {

	public static void openUrl(Activity activity, String url) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			LogUtil.error("no browser for " + url);
		}
	}
}
