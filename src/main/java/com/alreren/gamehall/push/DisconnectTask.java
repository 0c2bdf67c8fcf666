/*
 * Runs as one queued step that closes the push service's XMPP connection when one is open, then
 * always hands control to the service's next task.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

// 断开已建立的连接
class DisconnectTask implements Runnable {
    final PushService service;

    DisconnectTask(final PushService service) {
        super();
        this.service = service;
    }

    @Override
	public void run() {
        if (this.service.isConnected()) {
            LogUtil.info(PushService.LOGTAG, "terminatePersistentConnection()... run()");

            this.service.getConnection().removePacketListener(this.service.getListener());
            this.service.getConnection().disconnect();
        }

        // Runs even when nothing was connected, so the task queue keeps moving.
        this.service.nextTask();
    }
}
