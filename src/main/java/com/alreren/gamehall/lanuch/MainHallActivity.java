/*
 * Main hall: a TabActivity with five tabs (home, game market, account, manager, more), each
 * hosting a child activity from its own intent, plus a custom strip of five RelativeLayouts that
 * acts as the visible tab bar. onCreate finds views, builds intents and tabs, starts
 * DownloadService, publishes itself in the static instance, loads saved login info, checks for
 * updates silently, lays out the strip for the orientation, highlights home and starts push. Strip
 * clicks go through onClick to selectTab, which resets every tab's look before highlighting one.
 * Key presses are forwarded to the current child activity, and onDestroy undoes the startup work.
 */
package com.alreren.gamehall.lanuch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TabHost;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.common.ThreadPool;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.download.DownloadService;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.entity.UpdateBean;
import com.alreren.gamehall.main.account.LoginListener;
import com.alreren.gamehall.push.PushManager;

public class MainHallActivity extends TabActivity implements View.OnClickListener {
	/** Tab栏TAG */
	private static final String TABTAG_HOME = "tab_tag_home";
	private static final String TABTAG_GAME = "tab_tag_game";
	private static final String TABTAG_ACCOUNT = "tab_tag_account";
	private static final String TABTAG_MANAGER = "tab_tag_manage";
	private static final String TABTAG_MORE = "tab_tag_more";

	/**
	 * Built in createIntents; addTabs reads them, so createIntents must run first.
	 */
	private Intent homeIntent;
	private Intent gameIntent;
	private Intent myAccountIntent;
	private Intent myManagerIntent;
	private Intent moreIntent;

	private LinearLayout mainTab;
	/**
	 * Assigned in addTabs; createTab and selectTab both use it, so addTabs must run before either.
	 */
	private TabHost tabHostMainHall;
	private RelativeLayout main_tab_home;
	private RelativeLayout main_tab_game;
	private RelativeLayout main_tab_account;
	private RelativeLayout main_tab_manager;
	private RelativeLayout main_tab_more;

	/**
	 * Static handle to the live hall, set in onCreate and reset to null in onDestroy; code
	 * reaching it from elsewhere has to allow for null.
	 */
	public static MainHallActivity instance = null;

	/**
	 * The TabHost's android.R.id.tabcontent frame, which adjustLayout places to the right of or
	 * above mainTab.
	 */
	FrameLayout tabContent;

	/** 自动登录 */
	public boolean autoLogin;
	/** 记住密码 */
	public boolean rememberPassword;
	/** 用户名 */
	public String name;
	/** 密码 */
	public String password;

	UpdateBean updateInfo;

	/**
	 * 设置为当前的
	 * 
	 * @param i
	 */
	private void setFocused(int i) {
		// Marks one tab as pressed: the container gets main_menu_press and its child 0, the icon
		// view, gets the pressed icon. Indices 0–4 are home, game, account, manager and more;
		// other values change nothing. It never un-highlights, so callers reset all tabs first, as
		// selectTab does.
		switch (i) {
		case 0:
			main_tab_home.setBackgroundResource(R.drawable.main_menu_press);
			main_tab_home.getChildAt(0).setBackgroundResource(
					R.drawable.bottom_focus_pressed);
			break;
		case 1:
			main_tab_game.setBackgroundResource(R.drawable.main_menu_press);
			main_tab_game.getChildAt(0).setBackgroundResource(
					R.drawable.bottom_app_pressed);
			break;
		case 2:
			main_tab_account.setBackgroundResource(R.drawable.main_menu_press);
			main_tab_account.getChildAt(0).setBackgroundResource(
					R.drawable.bottom_personal_pressed);
			break;
		case 3:
			main_tab_manager.setBackgroundResource(R.drawable.main_menu_press);
			main_tab_manager.getChildAt(0).setBackgroundResource(
					R.drawable.bottom_manage_pressed);
			break;
		case 4:
			main_tab_more.setBackgroundResource(R.drawable.main_menu_press);
			main_tab_more.getChildAt(0).setBackgroundResource(
					R.drawable.bottom_more_pressed);
			break;
		default:
			break;
		}
	}

	/**
	 * Empty label and no icon, because the visible buttons are the views in mainTab; the content
	 * is the child activity started from the intent.
	 */
	private TabHost.TabSpec createTab(String tabTag, Intent intent) {
		return tabHostMainHall.newTabSpec(tabTag).setIndicator("", null)
				.setContent(intent);
	}

	/**
	 * Reads orientation from the current resources. Landscape puts the strip on the left,
	 * tab_width (layY_125) wide and full height, stacked vertically, with content to its right.
	 * Portrait, and any other orientation, puts it along the bottom, tab_width tall and
	 * horizontal, with content above.
	 */
	private void adjustLayout(Configuration newConfig) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		float tab_width = getResources().getDimension(R.dimen.layY_125);
		float btn_height = getResources().getDimension(R.dimen.layY_70);
		float btn_marginTop = getResources().getDimension(R.dimen.layY_35);

		LayoutParams lp = null;
		LayoutParams contentLp = null;
		// LayoutParams for tab
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 每个按钮上方留白：(可用高度/5 - 按钮高度 - 间距) / 2
			float tabTop = ((screenHeight - AppConfig.statusBarOffset) / 5
					- btn_height - btn_marginTop) / 2;

			// Worked example for the top padding: screenHeight 800, statusBarOffset 40, btn_height
			// 70 and btn_marginTop 35 give (760/5 − 70 − 35)/2 = (152 − 105)/2 = 23.5, cast to 23
			// px for every child.
			lp = new LayoutParams((int) tab_width, LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mainTab.setOrientation(LinearLayout.VERTICAL);
			for (int i = 0; i < mainTab.getChildCount(); i++) {
				mainTab.getChildAt(i).setPadding(0, (int) tabTop, 0, 0);
			}

			contentLp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			contentLp.addRule(RelativeLayout.RIGHT_OF, R.id.main_tab);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) tab_width);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mainTab.setOrientation(LinearLayout.HORIZONTAL);
			// In portrait the padding is the fixed layY_10 dimension instead of a share of the
			// height.
			float tabTop = getResources().getDimension(R.dimen.layY_10);
			for (int i = 0; i < mainTab.getChildCount(); i++) {
				mainTab.getChildAt(i).setPadding(0, (int) tabTop, 0, 0);
			}

			contentLp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			contentLp.addRule(RelativeLayout.ABOVE, R.id.main_tab);
		} else {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) tab_width);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mainTab.setOrientation(LinearLayout.HORIZONTAL);
			float tabTop = getResources().getDimension(R.dimen.layY_10);
			for (int i = 0; i < mainTab.getChildCount(); i++) {
				mainTab.getChildAt(i).setPadding(0, (int) tabTop, 0, 0);
			}

			contentLp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			contentLp.addRule(RelativeLayout.ABOVE, R.id.main_tab);
		}
		// Applied last; R.id.main_tab is the anchor for the content's RIGHT_OF or ABOVE rule, so
		// both params must stay consistent with that id.
		mainTab.setLayoutParams(lp);
		tabContent.setLayoutParams(contentLp);
	}

	private void createIntents() {
		homeIntent = new Intent(this, GameHomePageActivity.class);
		gameIntent = new Intent(this, GameMarketActivity.class);
		myAccountIntent = new Intent(this, GameAccountActivity.class);
		myManagerIntent = new Intent(this, GameManagerActivity.class);
		moreIntent = new Intent(this, GameMoreActivity.class);
	}

	/**
	 * Tab order here fixes indices 0–4, and the tags must match those used in selectTab; the first
	 * addTab also makes home the current tab.
	 */
	private void addTabs() {
		tabHostMainHall = getTabHost();
		tabHostMainHall.addTab(createTab(TABTAG_HOME, homeIntent));
		tabHostMainHall.addTab(createTab(TABTAG_GAME, gameIntent));
		tabHostMainHall.addTab(createTab(TABTAG_ACCOUNT, myAccountIntent));
		tabHostMainHall.addTab(createTab(TABTAG_MANAGER, myManagerIntent));
		tabHostMainHall.addTab(createTab(TABTAG_MORE, moreIntent));
	}

	/**
	 * Casts assume each id is a RelativeLayout in main_hall. All five share this activity as click
	 * listener and are told apart by view id in onClick.
	 */
	private void findTabViews() {
		main_tab_home = (RelativeLayout) findViewById(R.id.home);
		main_tab_game = (RelativeLayout) findViewById(R.id.game);
		main_tab_account = (RelativeLayout) findViewById(R.id.account);
		main_tab_manager = (RelativeLayout) findViewById(R.id.manage);
		main_tab_more = (RelativeLayout) findViewById(R.id.more);

		main_tab_home.setOnClickListener(this);
		main_tab_game.setOnClickListener(this);
		main_tab_account.setOnClickListener(this);
		main_tab_manager.setOnClickListener(this);
		main_tab_more.setOnClickListener(this);
	}

	/**
	 * Returns all five tabs to transparent backgrounds and normal icons, leaving setFocused to
	 * mark exactly one as pressed.
	 */
	private void resetTabBackgrounds() {

		main_tab_home.setBackgroundResource(R.drawable.transparent);
		main_tab_account.setBackgroundResource(R.drawable.transparent);
		main_tab_game.setBackgroundResource(R.drawable.transparent);
		main_tab_manager.setBackgroundResource(R.drawable.transparent);
		main_tab_more.setBackgroundResource(R.drawable.transparent);

		main_tab_home.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_focus_normal);
		main_tab_game.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_app_normal);
		main_tab_account.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_personal_normal);
		main_tab_manager.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_manage_normal);
		main_tab_more.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_more_normal);

	}

	/**
	 * Started with a plain intent in onCreate and matched by stopDownloadService in onDestroy.
	 */
	private void startDownloadService() {
		Intent downloadIntent = new Intent(MainHallActivity.this,
				DownloadService.class);
		startService(downloadIntent);
	}

	private void stopDownloadService() {
		Intent downloadIntent = new Intent(MainHallActivity.this,
				DownloadService.class);
		stopService(downloadIntent);
	}

	/**
	 * Sets the tab by tag and then by index, which name the same tab given addTabs' order, then
	 * highlights it. An out-of-range index still clears every highlight but leaves the current tab
	 * unchanged, so no tab looks selected.
	 */
	public void selectTab(int index) {
		resetTabBackgrounds();
		switch (index) {
		case 0:
			tabHostMainHall.setCurrentTabByTag(TABTAG_HOME);
			tabHostMainHall.setCurrentTab(0);
			setFocused(0);
			break;
		case 1:
			tabHostMainHall.setCurrentTabByTag(TABTAG_GAME);
			tabHostMainHall.setCurrentTab(1);
			setFocused(1);
			break;
		case 2:
			tabHostMainHall.setCurrentTabByTag(TABTAG_ACCOUNT);
			tabHostMainHall.setCurrentTab(2);
			setFocused(2);
			break;
		case 3:
			tabHostMainHall.setCurrentTabByTag(TABTAG_MANAGER);
			tabHostMainHall.setCurrentTab(3);
			setFocused(3);
			break;
		case 4:
			tabHostMainHall.setCurrentTabByTag(TABTAG_MORE);
			tabHostMainHall.setCurrentTab(4);
			setFocused(4);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs LoginCallback through AsyncTaskRunner; listener may be null, as in the auto-login from
	 * loadLoginInfo.
	 */
	public void login(String userName, String password, LoginListener listener) {
		AsyncTaskRunner.startTask(this, null, new LoginCallback(this, userName,
				password, listener));
	}

	/**
	 * 持久化登录信息
	 */
	public void saveLoginInfo(boolean autoLogin, boolean rememberPassword,
			String userName, String password) {
		// Writes to the package's "_preferences" file that loadLoginInfo reads. Each of the four
		// values is committed in its own edit, and the public fields of this class are not
		// updated.
		Context ctx = SYYApp.getInstance();
		SharedPreferences preferences = ctx.getSharedPreferences(
				ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("auto_login", autoLogin).commit();
		preferences.edit().putBoolean("remember_psd", rememberPassword)
				.commit();
		preferences.edit().putString("user_name", userName).commit();
		preferences.edit().putString("password", password).commit();
	}

	public void exitApp() {
		// The message joins exit_sure_or_not and app_name. Confirm goes to ExitOnClickListener
		// with this activity, and cancel goes to EmptyDialogClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.hint));
		builder.setMessage(getString(R.string.exit_sure_or_not)
				+ getString(R.string.app_name));

		// 确认按钮设置
		builder.setPositiveButton(getString(R.string.sure),
				new ExitOnClickListener(this));

		// 取消按钮设置
		builder.setNegativeButton(getString(R.string.cancel),
				new EmptyDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * 加载用户信息
	 */
	public void loadLoginInfo() {

		// Same preferences file as saveLoginInfo. Missing keys give false and empty strings, so a
		// first run never auto-logs in.
		Context ctx = SYYApp.getInstance();
		SharedPreferences preferences = ctx.getSharedPreferences(
				ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);

		autoLogin = preferences.getBoolean("auto_login", false);
		rememberPassword = preferences.getBoolean("remember_psd", false);
		name = preferences.getString("user_name", "");
		password = preferences.getString("password", "");

		// Only a saved auto_login of true triggers login, using the stored name and password with
		// no listener.
		if (autoLogin) {
			login(name, password, null);
		}
	}

	/**
	 * 检测软件版本更新
	 * 
	 * @param showTip
	 */

	public void checkUpdate(boolean showTip) {
		// showTip is handed to UpdateCheckCallback; onCreate passes false.
		AsyncTaskRunner
				.startTask(this, null, new UpdateCheckCallback(this, showTip));
	}

	@Override
	public void onClick(View v) {
		// Maps each strip view id to its tab index; clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.home:
			selectTab(0);
			break;
		case R.id.game:
			selectTab(1);
			break;
		case R.id.account:
			selectTab(2);
			break;
		case R.id.manage:
			selectTab(3);
			break;
		case R.id.more:
			selectTab(4);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustLayout(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_hall);
		// Keeps the soft keyboard hidden when the hall opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// mainTab and tabContent must be found here because adjustLayout, called later in
		// onCreate, sets both of their layout params.
		mainTab = (LinearLayout) findViewById(R.id.main_tab);
		findTabViews();
		tabContent = (FrameLayout) findViewById(android.R.id.tabcontent);

		createIntents();
		// Runs after createIntents, whose intents become the tab contents.
		addTabs();

		// Started before login and update work, and stopped only in onDestroy.
		startDownloadService();

		// 保存当前一个对象
		instance = this;

		// 加载登录信息
		loadLoginInfo();

		/**************************************************** 检查更新 ****************************************************/
		checkUpdate(false);
		/**************************************************** 检查更新 ****************************************************/

		adjustLayout(getResources().getConfiguration());

		// Sets the initial look directly: everything is reset, then home is marked pressed,
		// matching the first tab that addTabs made current.
		resetTabBackgrounds();
		main_tab_home.setBackgroundResource(R.drawable.main_menu_press);
		main_tab_home.getChildAt(0).setBackgroundResource(
				R.drawable.bottom_focus_pressed);

		// 初始化推送
		PushManager push = new PushManager(this);
		// Push is started here; onDestroy stops it through a new PushManager for this activity.
		push.start();
	}

	@Override
	protected void onDestroy() {
		// Tear-down runs before super.onDestroy: services and push are stopped and instance
		// cleared. StatisticsRunnable is then given this activity on the thread pool, and the
		// login result is closed.
		stopDownloadService();
		new PushManager(this).stop();
		instance = null;
		ThreadPool.getInstance().execute(new StatisticsRunnable(this));
		// 销毁登录返回信息
		LoginResult.close();

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, goes to the current tab's activity, and its return value is
		// returned; the hall handles no key itself.
		Activity childActivity = getCurrentActivity();
		return childActivity.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// An intent without "module" opens the manager tab (default 3). A value of −1 opens game
		// details for the NOTIFICATION_MESSAGE id when that id is present, and any other value
		// does nothing.
		super.onNewIntent(intent);
		// 跳转到管理
		int position = intent.getIntExtra("module", 3);
		if (position == 3) {
			selectTab(position);
		} else if (position == -1) {
			int id = intent.getIntExtra(
					"NOTIFICATION_MESSAGE", -1);
			if (id != -1) {
				Intent detailIntent = new Intent(getCurrentActivity(), GameDetailActivity.class);
				System.out.println("**************" + id);
				// The int id is turned into a string because "soft_id" is read as a String
				// elsewhere, e.g. in LanucherActivity.
				detailIntent.putExtra("soft_id", String.valueOf(id));
				// Posted to the current child's decor view, so LaunchIntentRunnable runs on the UI
				// thread after this method returns.
				getCurrentActivity().getWindow().getDecorView().post(new LaunchIntentRunnable(this, detailIntent));
			}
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
