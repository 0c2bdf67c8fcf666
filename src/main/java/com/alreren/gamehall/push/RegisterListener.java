/*
 * Receives the server's answer to RegisterTask's registration. On a result it stores the new
 * account and moves the service on to the next step (the login). On an error (409: the name is
 * taken) it logs the error and moves on too, so the queue does not stall; the login step then
 * finds no account and is skipped.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

class RegisterListener implements PacketListener {
    final RegisterTask task;
    private final String username;
    private final String password;

    RegisterListener(final RegisterTask task, final String username, final String password) {
        this.task = task;
        this.username = username;
        this.password = password;
    }

    @Override
    public void processPacket(final Packet packet) {
        if (packet instanceof IQ) {
            final IQ response = (IQ) packet;
            if (response.getType() == IQ.Type.ERROR) {
                LogUtil.error(PushService.LOGTAG, "Registration failed: " + response.getError());
                this.task.service.nextTask();
            } else if (response.getType() == IQ.Type.RESULT) {
                LogUtil.debug(PushService.LOGTAG, "Account registered: " + this.username);
                this.task.service.storeAccount(this.username, this.password);
                this.task.service.nextTask();
            }
        }
    }
}
