/*
 * Wraps each server endpoint in a static call that fills a sorted parameter map, always with the
 * app key, posts it through PhpPoster and turns the reply into entities. XML replies are parsed
 * with an XStream that allows only that reply's entity types; list replies map the root XmlResult
 * to an ArrayList and each item to an entity, whose fields are then copied into GameItem or
 * FriendItem view objects. The reward, profile and sales calls instead cut one tag's text out of
 * the reply by splitting strings. login stores its result in the LoginResult singleton, from which
 * loadFriends and reportInstall later take the user id. Failures are mostly caught and turned into
 * an empty object, empty list, empty string or null, depending on the method.
 */
package com.alreren.gamehall.http;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.config.AppConfig;
import com.alreren.gamehall.config.UserConfig;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.entity.ADGameItem;
import com.alreren.gamehall.entity.ButlerItem;
import com.alreren.gamehall.entity.FeedBack;
import com.alreren.gamehall.entity.FriendItemResult;
import com.alreren.gamehall.entity.GameDetail;
import com.alreren.gamehall.entity.GameItemResult;
import com.alreren.gamehall.entity.LoginResult;
import com.alreren.gamehall.entity.RegistResult;
import com.alreren.gamehall.entity.AlrerenButler;
import com.alreren.gamehall.entity.SwitchBean;
import com.alreren.gamehall.entity.SwitchBean.ItemBean;
import com.alreren.gamehall.entity.TuijianItem;
import com.alreren.gamehall.entity.UpdateBean;
import com.alreren.gamehall.entity.UpdateItem;
import com.alreren.gamehall.main.account.FriendItem;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DeviceUtil;
import com.alreren.gamehall.util.LogUtil;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GameHallApi {
	
	/**
	 * Applies XStream's default security and then allows the given entity types on top of it, so a
	 * reply that names any other class fails to parse and lands in the caller's catch block.
	 */
	private static XStream createXStream(Class... types) {
		XStream stream = new XStream();
		XStream.setupDefaultSecurity(stream);
		stream.allowTypes(types);
		return stream;
	}
	
	/**
	 * Posts the credentials and stores the parsed reply as the LoginResult singleton; on a null,
	 * empty or malformed reply the exception is caught and whatever instance was stored before is
	 * returned unchanged.
	 */
	public static LoginResult login(String username, String pwd) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("username", username);
		params.put("password", pwd);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.LOGIN, null, params);
		try {
			XStream stream = createXStream(LoginResult.class);
			stream.alias("XmlResult", LoginResult.class);
			LoginResult.setInstance((LoginResult) stream.fromXML(response));
		} catch (Exception e) {
			LogUtil.debug("", e);
			e.printStackTrace();
		}
		return LoginResult.getInstance();
	}

	/**
	 * Never returns null: a failed request or parse gives a new, empty AlrerenButler.
	 */
	public static AlrerenButler loadButler() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.ALREREN_CLIENT), null, params);
		AlrerenButler butler = null;
		try {
			XStream stream = createXStream(AlrerenButler.class, ButlerItem.class);
			stream.alias("XmlResult", AlrerenButler.class);
			stream.alias("item", ButlerItem.class);
			butler = (AlrerenButler) stream.fromXML(response);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("", e.getMessage(), e);
		}
		return butler == null ? new AlrerenButler() : butler;
	}

	public static ArrayList loadFeatured(int pageIndex) {
		// The featured request carries no paging parameters, so only page 1 (or any lower index)
		// is fetched, and every later page returns null instead of an empty list.
		if (pageIndex > 1)
			return null;
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.FEATURED, null, params);
		ArrayList featured = new ArrayList();
		try {
			XStream stream = createXStream(GameItemResult.class);
			// The root element XmlResult becomes an ArrayList and each item element a
			// GameItemResult, whose fields are then copied into a GameItem.
			stream.alias("XmlResult", ArrayList.class);
			stream.alias("item", GameItemResult.class);
			ArrayList list = (ArrayList) stream.fromXML(response);
			for (int i = 0; i < list.size(); i++) {
				GameItem dto = new GameItem();
				GameItemResult item = (GameItemResult) list.get(i);
				dto.author = item.getUsername();
				dto.downUrl = item.getApkfile();
				dto.gameName = item.getSoftname();
				dto.iconUrl = item.getIcon();
				dto.softId = item.getAid();
				dto.softIdentifier = item.getPackagename();
				// A missing or non-numeric versioncode throws here; the outer catch keeps the
				// items already added and drops the rest, so a bad third item yields a two-item
				// list.
				dto.versioncode = Integer.parseInt(item.getVersioncode());
				dto.versionname = item.getVersionname();
				dto.fileSize = item.getFilesize();
				featured.add(dto);
			}
		} catch (Exception e) {
			LogUtil.debug("", e);
		}

		return featured;
	}

	public static ArrayList loadRecommend(int pageIndex) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		// Converts the one-based page to an offset: page 1 sends start 0, page 2 sends start 15,
		// each with count 15.
		params.put("start", (pageIndex - 1) * ApiUrls.PAGE_SIZE);
		params.put("count", ApiUrls.PAGE_SIZE);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(
				ApiUrls.resolveUrl(ApiUrls.RECOMMEND), null, params);
		ArrayList recommend = new ArrayList();
		try {
			XStream stream = createXStream(GameItemResult.class);
			stream.alias("XmlResult", ArrayList.class);
			stream.alias("item", GameItemResult.class);
			ArrayList list = (ArrayList) stream.fromXML(response);
			for (int i = 0; i < list.size(); i++) {
				GameItem dto = new GameItem();
				GameItemResult item = (GameItemResult) list.get(i);
				dto.author = item.getUsername();
				dto.downUrl = item.getApkfile();
				dto.gameName = item.getSoftname();
				dto.iconUrl = item.getIcon();
				dto.softId = item.getAid();
				dto.softIdentifier = item.getPackagename();
				dto.fileSize = item.getFilesize();
				dto.versionname = item.getVersionname();
				dto.versioncode = Integer.parseInt(item.getVersioncode());
				recommend.add(dto);
			}
		} catch (Exception e) {
			LogUtil.debug("", e);
		}

		return recommend;
	}

	/**
	 * Same paging and item mapping as loadRecommend, with the category id passed through unchanged
	 * as typeid.
	 */
	public static ArrayList loadCategory(int pageIndex, String type) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("start", (pageIndex - 1) * ApiUrls.PAGE_SIZE);
		params.put("count", ApiUrls.PAGE_SIZE);
		params.put("typeid", type);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.CATEGORY), null, params);
		ArrayList category = new ArrayList();
		try {
			XStream stream = createXStream(GameItemResult.class);
			stream.alias("XmlResult", ArrayList.class);
			stream.alias("item", GameItemResult.class);
			ArrayList list = (ArrayList) stream.fromXML(response);
			for (int i = 0; i < list.size(); i++) {
				GameItem dto = new GameItem();
				GameItemResult item = (GameItemResult) list.get(i);
				dto.author = item.getUsername();
				dto.downUrl = item.getApkfile();
				dto.gameName = item.getSoftname();
				dto.iconUrl = item.getIcon();
				dto.softId = item.getAid();
				dto.softIdentifier = item.getPackagename();
				dto.fileSize = item.getFilesize();
				dto.versionname = item.getVersionname();
				dto.versioncode = Integer.parseInt(item.getVersioncode());
				category.add(dto);
			}
		} catch (Exception e) {
			LogUtil.debug("", e);
		}

		return category;
	}

	/**
	 * As with loadFeatured, only page 1 is fetched; the keyword goes out as the search parameter,
	 * and a failure logs only the exception message.
	 */
	public static ArrayList search(String keyword, int pageIndex) {
		if (pageIndex > 1)
			return null;
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("search", keyword);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.SEARCH), null, params);
		ArrayList search = new ArrayList();
		try {
			XStream stream = createXStream(GameItemResult.class);
			stream.alias("XmlResult", ArrayList.class);
			stream.alias("item", GameItemResult.class);
			ArrayList list = (ArrayList) stream.fromXML(response);
			for (int i = 0; i < list.size(); i++) {
				GameItem dto = new GameItem();
				GameItemResult item = (GameItemResult) list.get(i);
				dto.author = item.getUsername();
				dto.downUrl = item.getApkfile();
				dto.gameName = item.getSoftname();
				dto.iconUrl = item.getIcon();
				dto.softId = item.getAid();
				dto.softIdentifier = item.getPackagename();
				dto.fileSize = item.getFilesize();
				dto.versionname = item.getVersionname();
				dto.versioncode = Integer.parseInt(item.getVersioncode());
				search.add(dto);
			}
		} catch (Exception e) {
			LogUtil.error("", e.getMessage());
		}

		return search;
	}


	public static ArrayList loadFriends(int pageIndex) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		// The user id comes from the LoginResult that login stored.
		params.put("uid", LoginResult.getInstance().getUid());
		params.put("start", (pageIndex - 1) * ApiUrls.PAGE_SIZE);
		params.put("count", ApiUrls.PAGE_SIZE);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.FRIEND), null, params);
		XStream stream = createXStream(FriendItemResult.class);
		stream.alias("XmlResult", ArrayList.class);
		stream.alias("item", FriendItemResult.class);
		// The parse and the mapping loop sit outside any try block, so a null, empty or malformed
		// reply throws out to the caller instead of yielding an empty list.
		ArrayList list = (ArrayList) stream.fromXML(response);
		ArrayList friends = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			FriendItem dto = new FriendItem();
			dto.setUserState(((FriendItemResult) list.get(i)).getWhether());
			dto.setIconUrl(((FriendItemResult) list.get(i)).getImage());
			dto.setNickName(((FriendItemResult) list.get(i)).getUsername());
			dto.setGrade(((FriendItemResult) list.get(i)).getCredit());
			friends.add(dto);
		}

		return friends;
	}

	/**
	 * Returns the parsed RegistResult, or a new empty one when the reply cannot be parsed, so the
	 * result is never null.
	 */
	public static RegistResult register(String username, String pwd,
			String email) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("username", username);
		params.put("password", pwd);
		params.put("email", email);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.REGISTER), null, params);
		RegistResult result = null;
		try {
			XStream stream = createXStream(RegistResult.class);
			stream.alias("XmlResult", RegistResult.class);
			result = (RegistResult) stream.fromXML(response);
		} catch (Exception e) {
			LogUtil.debug("", e);
			e.printStackTrace();
			result = new RegistResult();
		}
		return result;
	}

	/**
	 * Asks for the current client build for the package and brand; returns null when building,
	 * sending or parsing the request fails, so callers must check for null.
	 */
	public static UpdateBean checkUpdate(String packageName) {
		UpdateBean update = null;
		try {
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			params.put("packagename", packageName);
			params.put("key", ApiUrls.APP_KEY);
			params.put("brandid", UserConfig.brand);
			String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.GAME_CLIENT),null, params);
			LogUtil.debug(response);
			XStream stream = createXStream(UpdateBean.class, UpdateItem.class);
			stream.alias("XmlResult", UpdateBean.class);
			stream.alias("item", UpdateItem.class);
			update = (UpdateBean) stream.fromXML(response);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("", e.getMessage(), e);
		}
		return update;
	}

	/**
	 * Never returns null: a failed parse gives a new, empty FeedBack.
	 */
	public static FeedBack sendFeedback(String content, String userId) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("message", content);
		params.put("uid", userId);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.FEEDBACK),null, params);
		FeedBack feedback = null;
		try {
			XStream stream = createXStream(FeedBack.class);
			stream.alias("XmlResult", FeedBack.class);
			feedback = (FeedBack) stream.fromXML(response);
		} catch (Exception e) {
			LogUtil.error("", e.getMessage());
		}
		return feedback == null ? new FeedBack() : feedback;
	}

	/**
	 * Returns null when the reply cannot be parsed; recommended games inside the detail are read
	 * through the t_item alias.
	 */
	public static GameDetail loadGameDetail(String detailId) {
		TreeMap params = new TreeMap();
		params.put("aid", detailId);
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster
				.executePost(ApiUrls.resolveUrl(ApiUrls.SOFT_INFO), null, params);
		GameDetail detail = null;
		// The order of replacements matters: &lt; and &gt; are replaced before <br>, so an escaped
		// "&lt;br&gt;" in the text first becomes "<br>" and then a CRLF line break.
		response = response.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
				.replaceAll("&nbsp;", " ").replaceAll("<br>", "\r\n")
				.replaceAll("&quot;", "\"");
		try {
			XStream stream = createXStream(GameDetail.class, TuijianItem.class);
			stream.alias("XmlResult", GameDetail.class);
			stream.alias("t_item", TuijianItem.class);
			detail = (GameDetail) stream.fromXML(response);
		} catch (Exception e) {
			LogUtil.debug("", e);
		}

		return detail;
	}


	/**
	 * Returns the registry's own installedGames list, not a copy, so changes made through it show
	 * up in the registry.
	 */
	public static ArrayList getDownloadedList() {
		return DownloadRegistry.getInstance().installedGames;
	}
	
	public static void noOpEvent(int currentPage, String type,String softId) {
		
	}

	public static void noOpList(List list) {
	}


	/**
	 * Reports an install with brand, app id, soft id, user id and the device IMEI; the reply is
	 * only logged, and any exception is logged and dropped.
	 */
	public static void reportInstall(String softid) {
		try {
			TreeMap<String, Object> params = new TreeMap<String, Object>();
			String uid = LoginResult.getInstance().getUid();
			// When login has stored no user id, a fixed fallback id is sent instead.
			if (uid == null)
				uid = "000000";
			params.put("brandid", UserConfig.brand);
			params.put("appid", AppConfig.APP_ID);
			params.put("softid", softid);
			params.put("uid", uid);
			params.put("imei",DeviceUtil.getImei(SYYApp.getInstance()));
			params.put("key", ApiUrls.APP_KEY);
			String result = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.INSTALL),null, params);
			LogUtil.debug(result);
		} catch (Exception e) {
			LogUtil.debug("", e);
		}

	}

	/**
	 * Returns the text between the first <money> and </money> tags, or "" when the reply is null
	 * or has no such tag.
	 */
	public static String queryMoney(String uid) {
		TreeMap params = new TreeMap();
		params.put("uid", uid);
		params.put("key", ApiUrls.APP_KEY);

		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.MONEY),null, params);
		String money = "";
		try {
			// For "<r><money>120</money></r>" the first split leaves "120</money></r>" at index 1
			// and the second split keeps "120"; a reply without <money> has no index 1, and the
			// caught exception leaves money as "".
			money = response.split("<money>")[1].split("</money>")[0];
			LogUtil.debug(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return money;
	}

	/**
	 * The money argument is sent as the type parameter and moneyString as the money amount.
	 */
	public static String updateMoney(String money, String moneyString, String userId) {
		TreeMap params = new TreeMap();
		params.put("type", money);
		params.put("money", moneyString);
		params.put("uid", userId);
		params.put("brand", UserConfig.brand);
		params.put("gameid", AppConfig.APP_ID);
		params.put("key", ApiUrls.APP_KEY);

		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.UPDATE_MONEY),null,
				params);
		String result = "";
		try {
			// Takes the text of the first ResultCode element with the same two splits as
			// queryMoney; a missing tag or a null reply leaves result as "".
			String[] parts = response.split("<ResultCode>");
			result = new String(parts[1].split("</ResultCode>")[0]);
			LogUtil.debug(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sends the profile fields with type 0 and the device IMEI in the only parameter; returns the
	 * ResultCode text, or "" on failure.
	 */
	public static String updateUserInfo(String nickName, String phone,
			String postCode, String address,String idCode,String email,String gender) {
		TreeMap params = new TreeMap();
		params.put("key", ApiUrls.APP_KEY);
		params.put("type", "0");
		params.put("username", nickName);
		params.put("gender",gender);
		params.put("phone", phone);
		params.put("address", address);
		params.put("cardid", idCode);
		params.put("youbian", postCode);
		params.put("only",DeviceUtil.getImei(SYYApp.getInstance()));
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.USER_INFOS),null,
				params);
		String result = "";
		try {
			String[] parts = response.split("<ResultCode>");
			result = new String(parts[1].split("</ResultCode>")[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Never returns null; a failed request or parse gives a new, empty SwitchBean.
	 */
	public static SwitchBean loadSwitch() {
		TreeMap params = new TreeMap();
		params.put("key", ApiUrls.APP_KEY);
		// The alreren=true flag is added only when the configured brand equals Brand01 exactly.
		if("Brand01".equals(UserConfig.brand)){
			params.put("alreren", "true");
		}
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.CHANGE_IMG),null, params);
		SwitchBean bean = null;
		try {
			XStream stream = createXStream(SwitchBean.class, ItemBean.class);
			stream.alias("XmlResult", SwitchBean.class);
			stream.alias("item", ItemBean.class);
			bean = (SwitchBean) stream.fromXML(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean == null ? new SwitchBean() : bean;
	}
	/**
	 * Posts device details (model, subscriber id, phone number, OS version, screen type) and
	 * returns the ResultCode text, or "" on failure.
	 */
	public static String loadGameSales(){
		TreeMap params = new TreeMap();
		params.put("key", ApiUrls.APP_KEY);
		params.put("model",DeviceUtil.getDeviceModel());
		params.put("imsi",DeviceUtil.getSubscriberId());
		params.put("phone",DeviceUtil.getPhoneNumber());
		params.put("location","");
		params.put("device",UserConfig.brand);
		// The imei parameter carries the IMEI and the MAC address joined with no separator.
		params.put("imei",DeviceUtil.getImei(SYYApp.getInstance())+DeviceUtil.getMacAddress(SYYApp.getInstance()));		
		params.put("osversion",DeviceUtil.getOsVersion());
		params.put("extend","");
		params.put("dtype",DeviceUtil.getLargeScreenFlag());//平板 手机
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.GAME_SALES), null, params);
		String result = "";
		try {
			String[] parts = response.split("<ResultCode>");
			result = new String(parts[1].split("</ResultCode>")[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Returns the parsed ad items, or an empty list rather than null when the request or the parse
	 * fails.
	 */
	public static ArrayList loadAdList(){
		TreeMap params = new TreeMap();
		params.put("key", ApiUrls.APP_KEY);
		String response = PhpPoster.executePost(ApiUrls.resolveUrl(ApiUrls.AD_LIST), null, params);
		ArrayList list = null;
		try {
			XStream stream = createXStream(ADGameItem.class);
			stream.alias("XmlResult", ArrayList.class);
			stream.alias("item", ADGameItem.class);
			list = (ArrayList) stream.fromXML(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list==null?new ArrayList():list;		
	}
}
