/*
 * Formats dates, times and durations as strings, and turns hyphenated names into Chinese year,
 * month and issue labels.
 */
package com.alreren.gamehall.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtil {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDateTime(Context context, long millis) {
        return formatDateTime(context, new Date(millis));
    }

    public static String formatDateTime(Context context, Date date) {
        // Uses short date and time styles in the locale from the context's configuration, not the
        // default locale.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, context.getResources().getConfiguration().locale).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call in the default locale; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Drops milliseconds and omits the hour part when it is zero: 3725000 gives 3725 s, so h=1,
     * m=2, s=5 and "1:02:05"; 65000 gives "01:05".
     */
    public static String formatDuration(long millis) {
        int sec = (int) (millis / 1000);
        int s = sec % 60;
        int m = sec / 60 % 60;
        int h = sec / 3600;
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        Formatter formatter = new Formatter(sb, Locale.getDefault());

        if (h > 0) {
            return formatter.format("%d:%02d:%02d", new Object[]{h, m, s}).toString();
        } else {
            return formatter.format("%02d:%02d", new Object[]{m, s}).toString();
        }
    }

    public static String formatDateTimeCompact(Context context, long millis) {
        return formatDateTimeCompact(context, new Date(millis));
    }

    public static String formatDateTimeCompact(Context context, Date date) {
        // Produces the same output as formatDateTime.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, context.getResources().getConfiguration().locale).format(date);
    }

    public static String toYearMonthLabel(String text) {
        // Needs at least two hyphen-separated pieces, or reading parts[1] throws; "A-B" becomes
        // "A年B月".
        String[] parts = text.split("-");
        return parts[0] + "年" + parts[1] + "月";
    }

    public static String toIssueLabel(String text) {
        // split takes a regular expression, so the dot matches any character; only the text before
        // the first match is passed on.
        return toIssueLabelFromName(text.split(".tar")[0]);
    }

    public static String toIssueLabelFromName(String text) {
        // Same two-piece rule; "A-B" becomes "A年 第B期".
        String[] parts = text.split("-");
        return parts[0] + "年" + " 第" + parts[1] + "期";
    }
}
