// Stand-in for the Alipay secure pay library (billing; it answers unpaid): its progress and message dialogs.
package com.alipay.android.app.syy.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseHelper
{
	public static ProgressDialog a( Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable )
	{
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	// a message dialog with one OK button
	public static void a( Activity context, String title, String message, int icon )
	{
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
