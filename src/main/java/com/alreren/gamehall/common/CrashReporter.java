/*
 * Default uncaught-exception handler that sends the full stack trace text to MiscApi.reportBug
 * with a fixed version tag. It does not pass the crash on to any other handler.
 */
package com.alreren.gamehall.common;

import com.alreren.gamehall.http.MiscApi;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	final CrashHandler owner;

	public CrashReporter(CrashHandler owner) {
		this.owner = owner;
	}

	public void uncaughtException(Thread thread, Throwable throwable) {
		String trace = CrashHandler.stackTraceToString(throwable);
		if (trace == null) {
			trace = "";
		}
		MiscApi.reportBug("V2.1.5", trace);
	}
}
