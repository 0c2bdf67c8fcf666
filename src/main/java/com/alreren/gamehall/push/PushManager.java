/*
 * Starts and stops the push service. The push server's address is a setting: the system
 * properties gamehall.push_host and gamehall.push_port (default push.gamehall.example:5222), so a
 * run can point the app at the XMPP stand-in on this machine.
 */
package com.alreren.gamehall.push;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private final Context context;

    public PushManager(final Context context) {
        this.context = context;
    }

    // 启动推送服务
    public void start() {
        final Intent intent = new Intent(this.context, PushService.class);
        intent.putExtra(PushService.EXTRA_HOST,
                System.getProperty("gamehall.push_host", "push.gamehall.example"));
        intent.putExtra(PushService.EXTRA_PORT, Integer.getInteger("gamehall.push_port", 5222));
        this.context.startService(intent);
    }

    // 停止推送服务，服务销毁时断开连接
    public void stop() {
        this.context.stopService(new Intent(this.context, PushService.class));
    }
}
