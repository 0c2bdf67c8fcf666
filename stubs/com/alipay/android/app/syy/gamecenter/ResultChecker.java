// Stand-in for the Alipay secure pay library (billing; it answers unpaid): checks the signature of a pay result.
package com.alipay.android.app.syy.gamecenter;

public class ResultChecker
{
	private final String result;

	public ResultChecker( String result )
	{
		this.result = result;
	}

	// 0: invalid parameter, 1: signature check failed, 2: signature checked
	public int i()
	{
		String body = result == null ? null : between(result, "result={", "}");
		int end = body == null ? -1 : body.indexOf("&sign_type=\"");
		if (end < 0 || !"RSA".equals(between(body, "&sign_type=\"", "\"")))
		{
			return 0;
		}
		String sign = between(body, "&sign=\"", "\"");
		if (sign == null)
		{
			return 0;
		}
		return Rsa.check(body.substring(0, end), sign, PartnerConfig.PUBLIC_KEY) ? 2 : 1;
	}

	// the text between begin and the next end after it, or null
	static String between( String s, String begin, String end )
	{
		int from = s.indexOf(begin);
		int to = from < 0 ? -1 : s.indexOf(end, from + begin.length());
		return to < 0 ? null : s.substring(from + begin.length(), to);
	}
}
