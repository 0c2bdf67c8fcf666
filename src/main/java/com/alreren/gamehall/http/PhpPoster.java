/*
 * Sends every form POST of the HTTP layer through one lazily created HttpClient, with all calls
 * serialized on a single lock so that the shared client and request fields are used by one thread
 * at a time. executePost encodes the parameters as a UTF-8 form, adds any headers, and returns the
 * body for status 200, "" for any other status, or null when an I/O or protocol exception is
 * caught. close shuts the connection manager down and clears the client, so the next executePost
 * builds a new one.
 */
package com.alreren.gamehall.http;

import com.alreren.gamehall.common.ProxyConfig;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.util.LogUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 多线程访问HTTP数据
 * 
 */
public class PhpPoster {
	/**
	 * In milliseconds; applied on every call, replacing the 20-second timeouts set when the client
	 * is created.
	 */
	public static final int DEFAULT_TIMEOUT = 10000;

	private static HttpClient client = null;
	private static HttpPost post = null;
	private static HttpResponse response = null;
	/**
	 * Zero-length array used only as the monitor shared by executePost and close.
	 */
	private static byte lock[] = new byte[0];

	public static String executePost(String url, Map header, Map params) {
		synchronized (lock) {

			if (client == null) {
				HttpParams httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
				HttpConnectionParams.setSoTimeout(httpParams, 20000);
				HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

				// Nagle's algorithm stays on, stale-connection checks are skipped and redirects
				// are not followed, so a 3xx reply falls into the non-200 branch and returns "".
				HttpConnectionParams.setTcpNoDelay(httpParams, false);
				HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

				HttpClientParams.setRedirecting(httpParams, false);

				client = new DefaultHttpClient(httpParams);
			}
			// Cleared so the finally block cannot abort a request left over from an earlier call.
			post = null;
			response = null;

			try {
				client.getParams().setParameter(
						"http.connection.timeout",
						Integer.valueOf(DEFAULT_TIMEOUT));
				client.getParams().setParameter("http.socket.timeout",
						Integer.valueOf(DEFAULT_TIMEOUT));

				post = new HttpPost(url);

				if (header != null) {
					for (Iterator header_iter = header.entrySet().iterator(); header_iter
							.hasNext();) {
						java.util.Map.Entry entry = (java.util.Map.Entry) header_iter
								.next();
						post.addHeader((String) entry.getKey(),
								(String) entry.getValue());
					}

				}

				List nvps = new ArrayList();
				Object params_obj = params;
				if (params_obj == null)
					params_obj = new HashMap();
				for (Iterator params_iter = ((Map) params_obj).keySet()
						.iterator(); params_iter.hasNext();) {
					String key = (String) params_iter.next();
					// Values are sent through toString, so a null value throws a
					// NullPointerException that none of the catch blocks handle and that reaches
					// the caller; fields follow the map's key order, which is sorted for the
					// TreeMap callers.
					String value = ((Map) params_obj).get(key)
							.toString();
					nvps.add(new BasicNameValuePair(key, value));
				}
				// only parameter names are logged, values may hold passwords
				LogUtil.info("请求参数："+url+"*"+((Map) params_obj).keySet());
				UrlEncodedFormEntity nvpEntity = new UrlEncodedFormEntity(nvps,
						"UTF-8");

				post.setEntity(nvpEntity);
				response = client.execute(post);
				if (response.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(response.getEntity(),
							"UTF-8");
					LogUtil.info("http result : " + result);
					return result;
				}
				return "";
			} catch (MalformedURLException e) {
				LogUtil.debug("PHPPost", e);
				e.printStackTrace();
			} catch (ProtocolException e) {
				LogUtil.debug("PHPPost", e);
			} catch (ConnectTimeoutException e) {
				LogUtil.debug("PHPPost", e);
			} catch (IOException e) {
				LogUtil.debug("PHPPost", e);
			} finally {
				// The body is fully read before returning, so aborting here only releases the
				// connection, after success and failure alike.
				if (post != null) {
					post.abort();
				}
			}
			return null;
		}
	}

	/**
	 * On a WAP network, routes requests through the proxy host and port that ProxyConfig gives;
	 * otherwise clears the default proxy.
	 */
	@SuppressWarnings("deprecation")
	private static void configureProxy(HttpClient client) {
		SYYApp app = SYYApp.getInstance();
		if (ProxyConfig.isWapNetwork(SYYApp.getInstance())) {
			String proxyHost = ProxyConfig.getProxy(app);
			int proxyPort = ProxyConfig.getPortValue(app);
			LogUtil.debug("*taln**" + proxyHost + proxyPort);
			HttpHost proxy = new HttpHost(proxyHost, proxyPort);
			client.getParams().setParameter("http.route.default-proxy", proxy);
		} else {
			LogUtil.debug("*taln**");
			client.getParams().setParameter("http.route.default-proxy", null);
		}
	}

	public static void close() {
		synchronized (lock) {
			if (client != null)
				client.getConnectionManager().shutdown();
			client = null;
		}
	}
}
