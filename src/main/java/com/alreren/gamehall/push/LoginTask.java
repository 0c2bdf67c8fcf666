/*
 * Logs in with the stored account when the connection is open and not yet logged in, then
 * listens for notification packets. Always advances the service's task queue.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;

// 登录
class LoginTask implements Runnable {
    static final String RESOURCE = "gamehall";

    final PushService service;

    LoginTask(final PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LogUtil.debug(PushService.LOGTAG, "LoginTask.run()...");
        if (this.service.isConnected() && this.service.isRegistered()
                && !this.service.xmppConnection.isAuthenticated()) {
            try {
                this.service.xmppConnection.login(this.service.getUsername(),
                        this.service.getPassword(), RESOURCE);
                LogUtil.debug(PushService.LOGTAG, "Logged in");
                // 监听推送的通知
                this.service.xmppConnection.addPacketListener(this.service.getListener(),
                        new PacketTypeFilter(NotificationIQ.class));
            } catch (final XMPPException e) {
                LogUtil.error(PushService.LOGTAG, "XMPP login failed", e);
            }
        }
        this.service.nextTask();
    }
}
