/*
 * Runs as one queued step that closes the push service's XMPP connection when one is open, then
 * always hands control to the service's next task.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

// 断开已建立的连接
class DisconnectTask implements Runnable {
    final PushService connection;

    DisconnectTask(final PushService service) {
        super();
        this.connection = service;
    }

    @Override
	public void run() {
        if (this.connection.isConnected()) {
            LogUtil.info(PushService.LOGTAG, "terminatePersistentConnection()... run()");

            this.connection.getConnection().removePacketListener(this.connection.getListener());
            this.connection.getConnection().disconnect();
        }

        // Runs even when nothing was connected, so the task queue keeps moving.
        this.connection.nextTask();
    }
}
