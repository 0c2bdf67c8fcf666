/*
 * Starts a BaseCallback: stores the loading message on it, clears its loadingDialog, and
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

    public static void startTask(Context context, String loadingMessage, BaseCallback callback) {
        callback.loadingMessage = loadingMessage;
        // With loadingDialog null, no loading dialog is attached to this task.
        callback.loadingDialog = null;
        new SyncTaskSimpleWrap(context, callback).execute(new Void[0]);
    }
}
