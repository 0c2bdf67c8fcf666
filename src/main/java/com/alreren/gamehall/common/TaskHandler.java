/*
 * Handler on a supplied looper that runs a BaseCallback's doInBackground on that looper's thread
 * for MESSAGE_RUN_TASK, then forwards a copy of the message to the app-wide handler.
 */
package com.alreren.gamehall.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
    public static final int MESSAGE_RUN_TASK = 5;

    public TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_RUN_TASK /*5*/:
                ((BaseCallback) msg.obj).doInBackground();
                // A copy of the message, with what and obj unchanged, is sent after the work has
                // finished; the message itself is still being dispatched.
                SYYApp.getInstance().handler.sendMessage(Message.obtain(msg));
                break;
        }
        super.handleMessage(msg);
    }
}
