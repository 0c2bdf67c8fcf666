/*
 * Launch screen that picks a welcome background, prepares stored state and then hands off to the
 * next page. onCreate inflates the layout, records the start time, clears saved user info that is
 * not the default, and loads the start state with a check two seconds later. It also schedules an
 * update check when the stored flag is "0" and draws the background for the current orientation.
 * With a network it posts an ActiveLaunchTask after 888 ms. Without one it shows a dialog whose
 * buttons go to network settings or offline login.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.util.NetworkUtil;
import com.alreren.gamehall.util.SharedPrefs;

public class LanucherActivity extends Activity {

	/**
	 * Read only in onCreate; when true, a PaymentCheckTask is started there in addition to the
	 * normal launch flow.
	 */
	public static boolean needAgreement = false;

	LinearLayout startBackground;

	/**
	 * Start-page state loaded by loadStartState. Only the exact value "1" lets a welcome image
	 * file replace the bundled background, and the empty default keeps the bundled drawable.
	 */
	private String state = "";

	/**
	 * Reads the orientation from the current resources. Landscape tries welcome_2.timg under
	 * AppConfig.WELCOME_DIR and portrait tries welcome_1.timg. Each falls back to its bundled
	 * drawable when state is not "1" or createFromPath returns null because the file is missing or
	 * undecodable. Any other orientation uses the portrait drawable directly, and nothing happens
	 * before startBackground is found.
	 */
	private void updateBackground(Configuration cfg) {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (startBackground != null) {
				Drawable drawable = BitmapDrawable
						.createFromPath(AppConfig.WELCOME_DIR + "welcome_2"
								+ ".timg");
				if ("1".equals(state) && drawable != null) {
					startBackground.setBackgroundDrawable(drawable);
				} else {
					startBackground
							.setBackgroundResource(R.drawable.welcome_blackgound_l);
				}
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (startBackground != null) {
				Drawable drawable = BitmapDrawable
						.createFromPath(AppConfig.WELCOME_DIR + "welcome_1"
								+ ".timg");
				if ("1".equals(state) && drawable != null) {
					startBackground.setBackgroundDrawable(drawable);
				} else {
					startBackground
							.setBackgroundResource(R.drawable.welcome_blackgound);
				}
			}
		} else {
			if (startBackground != null) {
				startBackground.setBackgroundResource(R.drawable.welcome_blackgound);
			}
		}
	}

	/**
	 * Stores in AppConfig.statusBarOffset the visible frame top minus the content view top. For
	 * example, frame.top 50 and content top 0 give 50, which MainHallActivity subtracts from the
	 * screen height. The view must already be laid out, since getTop is 0 before layout.
	 */
	final void computeStatusBarOffset(View v) {
		Rect frame = new Rect();
		Window window = getWindow();
		v.getWindowVisibleDisplayFrame(frame);
		int statusBarTop = frame.top;
		int viewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		AppConfig.statusBarOffset = -(viewTop - statusBarTop);
	}

	/**
	 * Reads soft_id and is_push (default false) from the intent that launched this screen and
	 * posts an ActiveLaunchTask on the app handler 888 ms later. Called from onCreate when online
	 * and again from onActivityResult.
	 */
	final void openNextPage() {
		String softId = this.getIntent().getStringExtra("soft_id");
		boolean isNoticeEntry = getIntent().getBooleanExtra("is_push", false);

		SYYApp.getInstance().handler.postDelayed(new ActiveLaunchTask(this,
				isNoticeEntry, softId), 888);
	}

	/**
	 * Any stored user info that differs from SharedPrefs.DEFAULT_USER_INFO is cleared, so each
	 * launch starts from the default value.
	 */
	private void checkUserInfo() {
		String savedInfo = SharedPrefs.getUserInfo();
		if (!SharedPrefs.DEFAULT_USER_INFO.equals(savedInfo)) {
			SharedPrefs.clearUserInfo();
		}
	}

	/**
	 * Only an update flag of exactly "0" schedules anything. StartupCheckRunnable then runs 300000
	 * ms, i.e. five minutes, after launch; null or any other value skips it.
	 */
	private void scheduleUpdateCheck() {
		String updateFlag = SharedPrefs.getUpdateFlag();
		if ("0".equals(updateFlag)) {
			SYYApp.getInstance().handler.postDelayed(new StartupCheckRunnable(
					this), 300000);
		}
	}

	/**
	 * 读取启动页状态
	 */
	public void loadStartState() {
		// 获取启动页状态
		String savedState = SharedPrefs.getStartState();
		// A null from SharedPrefs keeps the current value, which is empty unless set earlier.
		if (savedState != null) {
			state = savedState;
		}

		// 两秒后执行检查
		SYYApp.getInstance().handler.postDelayed(new SwitchCheckRunnable(this),
				2000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result for AppConfig.REQUEST_CODE moves on to the next page; resultCode is not
		// checked, so a cancelled result proceeds too.
		if (requestCode == AppConfig.REQUEST_CODE) {
			// 进入主界面
			openNextPage();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the welcome background so it matches the orientation now in effect.
		updateBackground(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// Launch timestamp kept globally in AppConfig.startTime.
		AppConfig.startTime = System.currentTimeMillis();
		startBackground = (LinearLayout) findViewById(R.id.start_bg);
		// Posting to the view defers StartBackgroundTask until the view is attached, running it on
		// the UI thread after this method returns.
		startBackground.post(new StartBackgroundTask(this));

		checkUserInfo();
		// Must run before updateBackground below, because it sets the state that decides whether a
		// welcome image is used.
		loadStartState();

		scheduleUpdateCheck();
		updateBackground(getResources().getConfiguration());
		// 如果网络可用则打开首页，否则显示网络对话框
		if (NetworkUtil.isNetworkAvailable()) {
			openNextPage();
		} else {
			// No network: openNextPage is not called here, and the two buttons pass control to
			// listeners that receive this activity.
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.hint))
					.setMessage(getString(R.string.net_not_work))
					.setPositiveButton(getString(R.string.net_set),
							new NetSettingClickListener(this))
					.setNegativeButton(getString(R.string.no_net_login),
							new OfflineLoginClickListener(this)).create()
					.show();
		}

		// PaymentCheckTask is started through AsyncTaskRunner with a null second argument,
		// independently of the network branch above.
		if (needAgreement) {
			AsyncTaskRunner.startTask(this, null, new PaymentCheckTask(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
