/*
 * Formats millisecond durations, date-times and hyphenated year-month strings for display.
 */
package com.alreren.gamehall.util;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormatUtil {

	public static String formatDuration(long timeMs) {
		// Milliseconds are truncated to whole seconds. For example, 3725000 ms gives 1 h, 2 min
		// and 5 s, printed as "1:02:05", while 65000 ms prints "01:05".
		int totalSeconds = (int) (timeMs / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		StringBuffer sb = new StringBuffer();
		sb.setLength(0);
		Formatter formatter = new Formatter(sb, Locale.getDefault());
		if (hours > 0) {
			return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return formatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}

	public static String formatDate(Context context, long timeMs) {
		return formatDateTime(context, new Date(timeMs));
	}

	public static String formatDateTime(final Context context, Date date) {
		// Uses the short date and time styles of the locale in the context's configuration.
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, context.getResources().getConfiguration().locale).format(date);
	}
	
	public static String formatYearMonth(String date){
		// The input must contain "-", or yearMonth[1] throws. The method appends 年 after the first
		// part and 月 after the second.
		String[] yearMonth = date.split("-");
		return new StringBuilder(yearMonth[0]).append("年").append(yearMonth[1]).append("月").toString();
	}
}
