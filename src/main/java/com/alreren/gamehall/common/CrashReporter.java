/*
 * Default uncaught-exception handler that sends the full stack trace text to MiscApi.reportBug
 * with a fixed version tag, then passes the crash on to the handler that was the default before
 * it, which ends the process.
 */
package com.alreren.gamehall.common;

import com.alreren.gamehall.http.MiscApi;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	final CrashHandler owner;
	final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

	public CrashReporter(CrashHandler owner) {
		this.owner = owner;
	}

	public void uncaughtException(Thread thread, Throwable throwable) {
		try {
			String trace = CrashHandler.stackTraceToString(throwable);
			if (trace == null) {
				trace = "";
			}
			MiscApi.reportBug("V2.1.5", trace);
		} finally {
			if (previous != null)
				previous.uncaughtException(thread, throwable);
		}
	}
}
