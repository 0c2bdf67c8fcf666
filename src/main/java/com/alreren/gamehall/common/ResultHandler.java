/*
 * Handler that hands finished DelayedTasks back to their owners: for a message code in range it
 * calls handle with that code and the task's obj, then clears the task.
 */
package com.alreren.gamehall.common;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final SYYApp app;

    ResultHandler(SYYApp app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages in this range carry a finished task to hand back to its owner.
        if (msg.what >= DelayedTask.MIN_ID && msg.what < DelayedTask.MAX_ID) {
            // For any code in this range, obj must be a DelayedTask, or the cast throws.
            DelayedTask task = (DelayedTask) msg.obj;
            task.handle(msg.what, task.obj);
            // Cleared only after handle returns, so the handler still sees the task's obj.
            task.clear();
        }
        super.handleMessage(msg);
    }
}
