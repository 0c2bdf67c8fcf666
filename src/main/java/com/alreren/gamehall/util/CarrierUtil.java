/*
 * Classifies the SIM subscriber by matching the IMSI read from the phone service against fixed
 * prefixes, and returns one of the OperatorType int constants.
 */
package com.alreren.gamehall.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alreren.gamehall.common.SYYApp;

public class CarrierUtil {

	/**
	 * Returns UNKNOWN for null or for any prefix not matched below; two different prefixes both
	 * map to MOBILE.
	 */
	public static int getOperatorType(String imsi) {
		int type = OperatorType.UNKNOWN;
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				type = OperatorType.MOBILE;
			} else if (imsi.startsWith("46001")) {
				type = OperatorType.UNICOM;
			} else if (imsi.startsWith("46003")) {
				type = OperatorType.TELECOM;
			}
		}
		return type;
	}

	public static String getImsi() {
		// Uses the application instance, so callers need no Context.
		TelephonyManager mTelephonyManager = ((TelephonyManager) SYYApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
		return mTelephonyManager.getSubscriberId();
	}
}
