// Stand-in for the Alipay secure pay library (billing; it answers unpaid): takes a signed order and posts the
// pay result. It answers 6001 (user cancelled) unless a test has set `paid`; 4001 for an order whose sign fails.
package com.alipay.android.app.syy.gamecenter;

import android.app.Activity;
import android.os.Handler;

import java.net.URLDecoder;

public class MobileSecurePayer
{
	// set only by tests (package-private, no main code sets it)
	static boolean paid;

	// posts handler.obtainMessage(what, "resultStatus={N};memo={};result={order&success=\"..\"&sign_type=..&sign=..}")
	public boolean a( String info, Handler handler, int what, Activity activity )
	{
		int end = info.indexOf("&sign=\"");
		String order = end < 0 ? info : info.substring(0, end);
		String sign = ResultChecker.between(info, "&sign=\"", "\"");
		boolean signed = sign != null && Rsa.check(order, URLDecoder.decode(sign), PartnerConfig.PUBLIC_KEY);
		int status = !signed ? 4001 : paid ? 9000 : 6001;
		String result = order + "&success=\"" + (status == 9000) + "\"";
		result += "&sign_type=\"RSA\"&sign=\"" + Rsa.d(result, PartnerConfig.au) + "\"";
		handler.sendMessage(handler.obtainMessage(what,
				"resultStatus={" + status + "};memo={};result={" + result + "}"));
		return true;
	}
}
