// Stand-in for the Alipay secure pay library (billing; it answers unpaid): the secure-pay plug-in check.
package com.alipay.android.app.syy.gamecenter;

import android.content.Context;

public class MobileSecurePayHelper
{
	public MobileSecurePayHelper( Context context )
	{
	}

	// whether the secure-pay plug-in is present: the stand-in is its own plug-in, so always
	public boolean d()
	{
		return true;
	}
}
