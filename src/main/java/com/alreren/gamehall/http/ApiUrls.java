/*
 * Holds the server base address, the page size, the app key and every endpoint address used by the
 * HTTP layer, plus a helper that makes a relative path absolute on the base server. Each endpoint
 * constant is built once from BASE_URL when the class loads.
 */
package com.alreren.gamehall.http;

public class ApiUrls {
	/**
	 * Paged requests send start = (pageIndex - 1) * 15, so page 3 asks for 15 items from offset
	 * 30.
	 */
	public static final int PAGE_SIZE = 15;
	/**
	 * Read from the gamehall.base_url system property, which must be set before this class first
	 * loads for the endpoint constants below to use it.
	 */
	public static final String BASE_URL = System.getProperty("gamehall.base_url", "http://www.gamehall.example");
	/** weather url */
	public static final String WEATHER_URL = "http://www.google.com/ig/api?weather=%s&hl=%s";
	public static final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * 辅助一下url，如果没有http://前缀认为是相对地址补上前缀
	 */
	public static String resolveUrl(String url) {
		if (url != null && !"".equals(url.trim())) {
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = BASE_URL + url;
			}
			return url;
		}
		return null;
	}

	public static final String LOGIN = BASE_URL + "/game/login.php";//登录
	public static final String FEATURED = BASE_URL + "/game/featured.php";//精品
	public static final String RECOMMEND = BASE_URL + "/game/recommend.php";//推荐
	public static final String CATEGORY = BASE_URL + "/game/category.php";//分类
	public static final String FRIEND = BASE_URL + "/game/friend.php";//朋友
	public static final String REGISTER = BASE_URL + "/game/registr.php";
	public static final String GAME_CLIENT = BASE_URL + "/game/gameclient.php";//游戏客户端
	public static final String ALREREN_CLIENT = BASE_URL
			+ "/game/seyoyoclient.php";// 管家客户端
	public static final String FEEDBACK = BASE_URL + "/game/feedback.php";//反馈
	public static final String SOFT_INFO = BASE_URL + "/game/softinfo_new.php";//软件信息
	public static final String UPDATE_MONEY = BASE_URL+"/game/updatemoney.php";//同步金币
	public static final String MONEY = BASE_URL+"/game/money.php";//获取金币
	public static final String INSTALL = BASE_URL + "/game/install.php";//安装
	public static final String CHANGE_IMG = BASE_URL + "/game/changeimg.php";
	public static final String USER_INFOS  = BASE_URL+"/game/userinfos.php";//获取或跟新用户个人信息
	public static final String GAME_SALES = BASE_URL+"/game/game_sales.php";//游戏广告弹窗、奖品弹窗
	public static final String AD_LIST = BASE_URL + "/game/game_adlist.php";//推荐页幻灯
	public static final String SEARCH = BASE_URL + "/game/search.php";//在线搜索
}
