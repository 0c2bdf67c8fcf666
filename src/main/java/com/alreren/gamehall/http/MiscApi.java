/*
 * Defines four more endpoints and the calls that use them: three reports (login activity, ad
 * click, error text) that post and ignore the reply, and a name-suggestion search. Every request
 * carries the app key, and every address passes through resolveUrl before posting.
 */
package com.alreren.gamehall.http;

import static com.alreren.gamehall.http.ApiUrls.APP_KEY;
import static com.alreren.gamehall.http.ApiUrls.BASE_URL;
import static com.alreren.gamehall.http.ApiUrls.resolveUrl;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.util.DeviceUtil;
import com.alreren.gamehall.util.LogUtil;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.TreeMap;

public class MiscApi {
  public static final String IN_LOGIN = BASE_URL + "/game/inlogin.php";// 活跃用户
  public static final String SEARCH_LIST = BASE_URL + "/game/searchlist.php";
  public static final String AD_CLICK = BASE_URL + "/game/ad_click.php";
  public static final String BUG_REPORT = BASE_URL + "/game/bug.php";

  public static void reportLogin(String uid, long time) {
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("key", APP_KEY);
    params.put("uid", uid);
    params.put("time", time);
    // The imei value is the IMEI and the MAC address concatenated.
    params.put("imei", DeviceUtil.getImei(SYYApp.getInstance()) + DeviceUtil.getMacAddress(SYYApp.getInstance()));
    PhpPoster.executePost(resolveUrl(IN_LOGIN), null, params);
  }

  /**
   * Asks for 5 names starting at offset 0 and parses them into an ArrayList of String; XStream's
   * default security already permits lists and strings, so no extra types are allowed. Returns
   * null on any failure.
   */
  public static ArrayList searchSoftNames(String keyword) {
    ArrayList result = null;
    try {
      TreeMap<String, Object> params = new TreeMap<String, Object>();
      params.put("keyword", keyword);
      params.put("key", APP_KEY);
      params.put("start", 0);
      params.put("count", 5);
      String response = PhpPoster.executePost(resolveUrl(SEARCH_LIST), null, params);
      XStream stream = new XStream();
      XStream.setupDefaultSecurity(stream);
      stream.alias("XmlResult", ArrayList.class);
      stream.alias("softname", String.class);
      result = (ArrayList) stream.fromXML(response);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.error("", e.getMessage(), e);
    }
    return result;

  }

  public static void reportAdClick(String softId, String target) {
    TreeMap params = new TreeMap();
    params.put("softid", softId);
    params.put("key", APP_KEY);
    // The target argument is sent as the type parameter.
    params.put("type", target);
    PhpPoster.executePost(resolveUrl(AD_CLICK), null, params);
  }

  public static void reportBug(String version, String errorinfo) {
    TreeMap params = new TreeMap();
    params.put("key", ApiUrls.APP_KEY);
    params.put("version", version);
    params.put("errorinfo", errorinfo);
    PhpPoster.executePost(ApiUrls.resolveUrl(BUG_REPORT), null, params);
  }

}
