/*
 * Installs one process-wide uncaught-exception handler. install creates a CrashHandler lazily and
 * sets its CrashReporter as the default handler for all threads, and calling install again
 * re-registers the same reporter. Helpers turn a Throwable's stack trace into text and report the
 * caller's code location.
 */
package com.alreren.gamehall.common;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler {

    public static CrashHandler instance = null;
    public CrashReporter reporter;

    public CrashHandler() {
        reporter = new CrashReporter(this);
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        String trace = sw.toString();
        pw.close();
        return trace;
    }

    public static String getCallerLocation() {
        StackTraceElement[] stacks = (new Throwable()).getStackTrace();
        // Index 0 is this method itself, so index 1 is the code that called getCallerLocation.
        return stacks[1].toString();
    }

    public static void install() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        instance.registerHandler();
    }

    public void registerHandler() {
        Thread.setDefaultUncaughtExceptionHandler(reporter);
    }
}
