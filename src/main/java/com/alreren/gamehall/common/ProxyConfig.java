/*
 * Works out the active network's type from ConnectivityManager's type name and APN, and reads the
 * preferred APN's name, proxy and port from the telephony carriers provider. getNetType does the
 * core work: Wi-Fi is chosen by type name, then APN prefixes decide, and a #777 APN is split into
 * the two CT types by whether a proxy is set. The other getters turn its result into a name, a
 * flag or a byte code, each through its own table. byteToFlag and flagToByte convert between type
 * constants and byte codes without any network lookup.
 */
package com.alreren.gamehall.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alreren.gamehall.util.LogUtil;

public class ProxyConfig {

	private final static String TAG="APNUtil";
	public static final int TYPE_CMWAP_BYTE_FLAG = 0x01;
	public static final int TYPE_WIFI_BYTE_FLAG = 0x02;
	public static final int TYPE_CMNET_BYTE_FLAG = 0x04;
	public static final int TYPE_UNINET_BYTE_FLAG = 0x08;
	public static final int TYPE_UNIWAP_BYTE_FLAG = 0x10;
	public static final int TYPE_NET_BYTE_FLAG = 0x20;
	public static final int TYPE_WAP_BYTE_FLAG = 0x40;
	public static final int TYPE_OTHER_BYTE_FLAG = 0x80;
	public static final int TYPE_CTNET_BYTE_FLAG = 0x100;
	public static final int TYPE_CTWAP_BYTE_FLAG = 0x200;

	public static final String WIFI_NAME = "wifi";
	public static final String CMWAP_NAME = "cmwap";
	public static final String CMNET_NAME = "cmnet";
	public static final String UNIWAP_NAME = "uniwap";
	public static final String UNINET_NAME = "uninet";
	public static final String WAP_NAME = "wap";
	public static final String NET_NAME = "net";
	public static final String CT_WAP_LABEL = "中国电信ctwap服务器列表";
	public static final String CT_NET_LABEL = "中国电信ctnet服务器列表";
	public static final String NONE_NAME = "none";
	

	public static final String APN_COLUMN = "apn";
	public static final String PROXY_COLUMN = "proxy";
	public static final String PORT_COLUMN = "port";
	 
	public static final byte BYTE_TYPE_0 = 0;
	public static final byte BYTE_TYPE_1 = 1;
	public static final byte BYTE_TYPE_2 = 2;
	public static final byte BYTE_TYPE_3 = 3;
	public static final byte BYTE_TYPE_4 = 4;
	public static final byte BYTE_TYPE_5 = 5;
	public static final byte BYTE_TYPE_6 = 6;
	public static final byte BYTE_TYPE_7 = 7;
	public static final byte BYTE_TYPE_8 = 8;
	public static final byte BYTE_TYPE_9 = 9;
	
	public static final int TYPE_UNKNOWN = 0;
	public static final int TYPE_CMWAP = 1;
	public static final int TYPE_WIFI = 2;
	public static final int TYPE_CMNET = 4;
	public static final int TYPE_UNINET = 8;
	public static final int TYPE_UNIWAP = 16;
	public static final int TYPE_NET = 32;
	public static final int TYPE_WAP = 64;
	public static final int TYPE_OTHER = 128;
	//电信
	public static final int TYPE_CTWAP = 512;
	public static final int TYPE_CTNET = 256;

	private static Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * 由8位byte返回网络类型
	 */
	public static int byteToFlag(byte netByte) {
		// Byte 0 and bytes outside 1 to 9 yield TYPE_UNKNOWN. Byte 4 yields TYPE_CMWAP, 8 yields
		// TYPE_CTNET and 9 yields TYPE_CTWAP.
		int netType = TYPE_UNKNOWN;
		if (netByte != BYTE_TYPE_0) {
			if (netByte == BYTE_TYPE_4) {
				netType = TYPE_CMWAP;
			} else if (netByte == BYTE_TYPE_1) {
				netType = TYPE_WIFI;
			} else if (netByte == BYTE_TYPE_2) {
				netType = TYPE_CMNET;
			} else if (netByte == BYTE_TYPE_3) {
				netType = TYPE_UNINET;
			} else if (netByte == BYTE_TYPE_4) {
				netType = TYPE_UNIWAP;
			} else if (netByte == BYTE_TYPE_5) {
				netType = TYPE_NET;
			} else if (netByte == BYTE_TYPE_6) {
				netType = TYPE_WAP;
			} else if (netByte == BYTE_TYPE_7) {
				netType = TYPE_OTHER;
			} else if (netByte == BYTE_TYPE_9) {
				netType = TYPE_CTWAP;
			} else if (netByte == BYTE_TYPE_8) {
				netType = TYPE_CTNET;
			}
		}
		return netType;
	}

	/**
	 * 返回8位byte
	 */
	public static byte flagToByte(int netFlag) {
		// TYPE_CMWAP and TYPE_UNIWAP both encode to 4, so passing either back through byteToFlag
		// gives TYPE_CMWAP. Unlisted flags, including TYPE_UNKNOWN, encode to 0.
		byte netByte = 0;
		switch (netFlag) {
		case TYPE_CMWAP:
			netByte = BYTE_TYPE_4;
			break;
		case TYPE_UNIWAP:
			netByte = BYTE_TYPE_4;
			break;
		case TYPE_CMNET:
			netByte = BYTE_TYPE_2;
			break;
		case TYPE_WIFI:
			netByte = BYTE_TYPE_1;
			break;
		case TYPE_UNINET:
			netByte = BYTE_TYPE_3;
			break;
		case TYPE_WAP:
			netByte = BYTE_TYPE_6;
			break;
		case TYPE_NET:
			netByte = BYTE_TYPE_5;
			break;
		case TYPE_OTHER:
			netByte = BYTE_TYPE_7;
			break;
		case TYPE_CTNET:
			netByte = BYTE_TYPE_8;
			break;
		case TYPE_CTWAP:
			netByte = BYTE_TYPE_9;
			break;
		default:
			netByte = BYTE_TYPE_0;
			break;
		}
		return netByte;
	}

	/**
	 * 返回flag
	 */
	public static int getNetFlag(Context context) {
		int netType = getNetType(context);
		// Each type returns the flag named in its case, which is not always the same-named flag.
		// For example, TYPE_CMWAP gives TYPE_CMNET_BYTE_FLAG (4). Types with no case, including
		// TYPE_OTHER, keep this starting value, TYPE_CMWAP_BYTE_FLAG (1).
		int result = TYPE_CMWAP_BYTE_FLAG;
		switch (netType) {
		case TYPE_CMWAP:
			result = TYPE_CMNET_BYTE_FLAG;
			break;
		case TYPE_UNIWAP:
			result = TYPE_NET_BYTE_FLAG;
			break;
		case TYPE_CMNET:
			result = TYPE_WIFI_BYTE_FLAG;
			break;
		case TYPE_WIFI:
			result = TYPE_UNINET_BYTE_FLAG;
			break;
		case TYPE_UNINET:
			result = TYPE_UNIWAP_BYTE_FLAG;
			break;
		case TYPE_WAP:
			result = TYPE_OTHER_BYTE_FLAG;
			break;
		case TYPE_NET:
			result = TYPE_WAP_BYTE_FLAG;
			break;
		case TYPE_CTWAP:
			result = TYPE_CTWAP_BYTE_FLAG;
			break;
		case TYPE_CTNET:
			result = TYPE_CTNET_BYTE_FLAG;
			break;
		}
		return result;
	}

	public static String getApnName(Context context) {
		int netType = getNetType(context);
		String name = CMWAP_NAME;
		switch (netType) {
		case TYPE_CMWAP:
			name = CMWAP_NAME;
			break;
		case TYPE_UNIWAP:
			name = UNIWAP_NAME;
			break;
		case TYPE_CMNET:
			name = CMNET_NAME;
			break;
		case TYPE_WIFI:
			name = WIFI_NAME;
			break;
		case TYPE_UNINET:
			name = UNINET_NAME;
			break;
		case TYPE_WAP:
			name = WAP_NAME;
			break;
		case TYPE_NET:
			name = NET_NAME;
			break;
		case TYPE_CTNET:
			// The CT types return the longer display labels, not short APN names.
			name = CT_NET_LABEL;
			break;
		case TYPE_CTWAP:
			name = CT_WAP_LABEL;
			break;
		default:
			// Types with no case, including TYPE_OTHER, fall back to the preferred APN from the
			// carriers provider.
			String defaultApn = getDefaultApn(context);
			name = defaultApn;
			if (defaultApn == null || defaultApn.length() == 0) {
				name = NONE_NAME;
			}
			break;
		}
		return name;
	}

	/**
	 * 返回8位byte
	 */
	public static byte getNetByte(Context ctx) {
		int netType = getNetType(ctx);
		// This table is separate from flagToByte. For example, TYPE_WIFI gives 3 here but 1 from
		// flagToByte, so bytes from the two methods cannot be swapped for each other.
		int netByte = 0;
		switch (netType) {
		case TYPE_CMWAP:
			netByte = BYTE_TYPE_2;
			break;
		case TYPE_UNIWAP:
			netByte = BYTE_TYPE_5;
			break;
		case TYPE_CMNET:
			netByte = BYTE_TYPE_1;
			break;
		case TYPE_WIFI:
			netByte = BYTE_TYPE_3;
			break;
		case TYPE_UNINET:
			netByte = BYTE_TYPE_4;
			break;
		case TYPE_WAP:
			netByte = BYTE_TYPE_7;
			break;
		case TYPE_NET:
			netByte = BYTE_TYPE_6;
			break;
		case TYPE_OTHER:
			netByte = BYTE_TYPE_0;
			break;
		case TYPE_CTNET:
			netByte = BYTE_TYPE_8;
			break;
		case TYPE_CTWAP:
			netByte = BYTE_TYPE_9;
			break;
		default:
			netByte = BYTE_TYPE_0;
			break;
		}
		return (byte)netByte;
	}
	
	public static String getDefaultApn(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(PREFER_APN_URI, null, null, null, null);
		try {
			// moveToFirst followed by isAfterLast detects an empty result, and then null is returned.
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				return cursor.getString(cursor.getColumnIndex(APN_COLUMN));
			}
			return null;
		} finally {
			cursor.close();
		}
	}
	
	public static String getProxy(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(PREFER_APN_URI, null, null, null, null);
		try {
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				return cursor.getString(cursor.getColumnIndex(PROXY_COLUMN));
			}
			return null;
		} finally {
			cursor.close();
		}
	}

	public static String getPort(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(PREFER_APN_URI, null, null, null, null);
		try {
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				return cursor.getString(cursor.getColumnIndex(PORT_COLUMN));
			}
			return null;
		} finally {
			cursor.close();
		}
	}
	
	public static int getPortValue(Context context) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(PREFER_APN_URI, null, null, null, null);
		try {
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				return cursor.getInt(cursor.getColumnIndex(PORT_COLUMN));
			}
			// -1 means the preferred-APN query returned no row.
			return -1;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * @Description 是否为wap网络
	 * @param context
	 * @return boolean
	 */
	public static boolean isWapNetwork(Context context) {
		int netType = getNetType(context);
		LogUtil.debug(TAG, "netType:" + netType);

		// True only for the four WAP types, which include a #777 APN with a proxy set
		// (TYPE_CTWAP).
		return (netType == TYPE_CMWAP || netType == TYPE_UNIWAP
				|| netType == TYPE_WAP || netType == TYPE_CTWAP);
	}

	/**
	 * 根据当前活动网络的类型名和APN判断网络类型
	 */
	public static int getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network the result is TYPE_OTHER, the same as for an unrecognised APN.
		if (networkInfo != null) {
			String netName = networkInfo.getTypeName();
			String apnName = networkInfo.getExtraInfo();

			// A missing APN becomes "unknown", which matches none of the prefixes below and so
			// ends at TYPE_OTHER. Lowercasing makes the prefix tests ignore case.
			if (apnName == null)
				apnName = "unknown";
			else
				apnName = apnName.toLowerCase();

			LogUtil.info("APN", netName + apnName);

			// Wi-Fi is decided by type name alone, before any APN check.
			if (netName.toUpperCase().equals("WIFI"))
				return TYPE_WIFI;

			// These are prefix matches, so an APN name with extra text after "cmwap" still counts
			// as TYPE_CMWAP.
			if (apnName.startsWith(CMWAP_NAME))
				return TYPE_CMWAP;
			if (apnName.startsWith(CMNET_NAME) || apnName.startsWith("epc.tmobile.com"))
				return TYPE_CMNET;
			if (apnName.startsWith(UNIWAP_NAME))
				return TYPE_UNIWAP;
			if (apnName.startsWith(UNINET_NAME))
				return TYPE_UNINET;
			if (apnName.startsWith(WAP_NAME))
				return TYPE_WAP;
			if (apnName.startsWith(NET_NAME))
				return TYPE_NET;
			// 设有代理时视为ctwap，否则为ctnet
			if (apnName.startsWith("#777")) { 
				String proxy = getProxy(context);
				if (proxy != null && proxy.length() > 0) {
					return TYPE_CTWAP;
				} else {
					return TYPE_CTNET;
				}
			}
			if (apnName.startsWith("ctwap")) {
				return TYPE_CTWAP;
			}
			if (apnName.startsWith("ctnet")) {
				return TYPE_CTNET;
			}
		}
		return TYPE_OTHER;
	}
	
	public static String getNetTypeName(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null) {
			// Returns the platform type name, or "MOBILE" when no network is active.
			return networkInfo.getTypeName();
		}else{
			return "MOBILE";
		}
	}

	/**
	 * <p/>
	 * 判断网络是否在线
	 * </p>
	 * @Description
	 * @param context
	 * @return boolean
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
		Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null) { 
			// True only when there is an active network in the CONNECTED state; any other state,
			// or no network, gives false.
			if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
				return true;
		}
		return false;
	}

	public static boolean isAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
		Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// No active network gives false; otherwise the platform's isAvailable answer is returned.
		if (networkInfo != null)
			return networkInfo.isAvailable();
		return false;
	}

}
