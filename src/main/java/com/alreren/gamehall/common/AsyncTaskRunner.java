/*
 * Starts a BaseCallback: stores the target host on it, clears its LoadingDialog listener, and
 * hands it to SyncTaskSimpleWrap to execute.
 */
package com.alreren.gamehall.common;

import android.content.Context;

public final class AsyncTaskRunner {
    public static final boolean debugEnabled = true;
    public static TaskHandler taskHandler;

    static {
        taskHandler = null;
    }

    public static void startTask(Context context, String host, BaseCallback callback) {
        callback.targetUrl = host;
        // With listener null, no loading dialog is attached to this task.
        callback.listener = null;
        new SyncTaskSimpleWrap(context, callback).execute(new Void[0]);
    }
}
