/*
 * Opens the push service's XMPP connection when none is open, and then always advances the
 * service's task queue. TLS is required. After a successful connect it registers a parser for
 * "notification" packets in the "androidpn:iq:notification" namespace. A failed connect is only
 * logged, and later tasks still run.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;

// 建立XMPP连接
class ConnectTask implements Runnable {
    final PushService service;

    ConnectTask(final PushService service) {
        super();
        this.service = service;
    }

    @Override
	public void run() {
        LogUtil.debug(PushService.LOGTAG, "ConnectTask.run()...");

        // 尚未连接时才建立新的连接
        if (!this.service.isConnected()) {
            // 开始新的连接
            final ConnectionConfiguration connConfig = new ConnectionConfiguration(
                    this.service.host, this.service.port);
            // Makes TLS mandatory: a server that cannot negotiate it fails the connect.
            connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            connConfig.setSASLAuthenticationEnabled(false);
            connConfig.setCompressionEnabled(false);
            final XMPPConnection xmppConnection = new XMPPConnection(connConfig);
            // Stored before connect() so the service holds this connection object even if
            // connecting throws.
            this.service.setConnection(xmppConnection);
            try {
                // On XMPPException control jumps to the catch block, so the provider is never
                // registered for a failed connect.
                xmppConnection.connect();
                LogUtil.debug(PushService.LOGTAG, "XMPP connected successfully");

                // ProviderManager is a process-wide singleton, so this parser applies to every
                // connection in the process.
                final ProviderManager pm = ProviderManager.getInstance();

                // 注册通知消息的解析器
                pm.addIQProvider("notification", "androidpn:iq:notification",
					 new NotificationIQProvider());
            } catch (final XMPPException e) {
                LogUtil.error(PushService.LOGTAG, "XMPP connection failed", e);
            }
            // Called on both success and failure, so the next queued task runs either way.
            this.service.nextTask();
        } else {
            LogUtil.debug(PushService.LOGTAG, "XMPP connected already");
            this.service.nextTask();
        }
    }
}
