/*
 * Application subclass that serves as the process-wide hub: it holds the main Handler, a list of
 * registered activities and the app resources, all reached through a static instance. onCreate
 * must run first. It records the instance, creates the ResultHandler, reads the branch name from a
 * raw XML config into UserConfig.brand, and installs the crash handler. The send methods drop
 * messages while handler is still null.
 */
package com.alreren.gamehall.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.alreren.gamehall.config.UserConfig;
import com.alreren.gamehall.entity.BranchBean;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.TouchButtonStyle;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SYYApp extends Application {

	public Handler handler = null;
	private List activities = new LinkedList();
	private static SYYApp instance;

	public static Resources appResources;

	/**
	 * Before onCreate runs, this builds a bare SYYApp whose handler is null, so send calls made
	 * that early do nothing. onCreate later replaces the instance with the real application
	 * object.
	 */
	public static SYYApp getInstance() {
		if (instance == null) {
			instance = new SYYApp();
		}
		return instance;
	}

	public static TouchButtonStyle touchButtonStyle = new TouchButtonStyle(
			R.drawable.button_touch, R.drawable.button_normal);

	private void loadConfig() {
		try {
			// The raw config is read whole as a string, then XStream maps its "config" root
			// element onto BranchBean. An IOException is only printed, which leaves
			// UserConfig.brand unchanged.
			String branchXml = org.apache.commons.io.IOUtils.toString(getInstance().getResources()
					.openRawResource(R.raw.config), "UTF-8");
			XStream xs = new XStream();
			xs.allowTypes(new Class[] { BranchBean.class });
			xs.alias("config", BranchBean.class);
			BranchBean branchBean = (BranchBean) xs.fromXML(branchXml);
			UserConfig.brand = branchBean.getBranch().trim();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized void sendMessageDelayed(int what, Object obj, int delay) {
		if (handler != null)
			handler.sendMessageDelayed(handler.obtainMessage(what, obj), delay);
	}

	public void unregisterActivity(Activity activity) {
		activities.remove(activity);
	}

	public void registerActivity(Activity activity) {
		activities.add(activity);
	}

	public String getTelephonyDeviceId() {
		return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
	
	public boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public void exitApp() {
		// Only activities passed to registerActivity are finished. System.exit(0) then ends the
		// process whatever else remains.
		for (Iterator<Activity> iter = activities.iterator(); iter.hasNext();) {
			Activity activity = iter.next();
			activity.finish();
		}
		System.exit(0);
	}
	
	public synchronized void sendMessage(int what, Object obj) {
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(what, obj));
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appResources = getResources();
		handler = new ResultHandler(this);
		loadConfig();
		CrashHandler.install();
	}
}
