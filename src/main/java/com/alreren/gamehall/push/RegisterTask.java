/*
 * Registers a new account on the XMPP server when the service has none. It makes a fresh username
 * and password, attaches a RegisterListener that carries them, filtered to reply packets for this
 * request. Only then does it send the registration. The registration branch does not call nextTask
 * itself.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

import org.jivesoftware.smack.filter.PacketTypeFilter;

class RegisterTask implements Runnable {
    final PushService connection;

    RegisterTask(final PushService service) {
        super();
        this.connection = service;
    }

    @Override
	public void run() {
        LogUtil.debug(PushService.LOGTAG, "RegisterTask.run()...");

        // 尚未注册时发送注册请求，并监听服务器的回应
        if (!this.connection.isRegistered()) {
            // Two separate newCredential() calls, so the username and password come from
            // independent calls.
            final String newUsername = this.connection.newCredential();
            final String newPassword = this.connection.newCredential();

            final org.jivesoftware.smack.packet.n registration = new org.jivesoftware.smack.packet.n();
            // Matches only packets that pass both the filter built from this request's nu() value
            // and the type filter.
            final org.jivesoftware.smack.filter.a packetFilter = new org.jivesoftware.smack.filter.a(
					 new org.jivesoftware.smack.filter.j(
						 registration.nu()),
						 new PacketTypeFilter(
					 org.jivesoftware.smack.packet.d.class));
            final RegisterListener packetListener = new RegisterListener(this,
                    newUsername, newPassword);

            // The listener is added before the request is sent, so a fast server reply cannot
            // arrive before anyone is listening.
            this.connection.xmppConnection.a(packetListener, packetFilter);

            registration.a(org.jivesoftware.smack.packet.g.JM);
            registration.G("username", newUsername);
            registration.G("password", newPassword);

            this.connection.xmppConnection.c(registration);
        } else {
            LogUtil.debug(PushService.LOGTAG, "Account registered already");
            this.connection.nextTask();
        }
    }
}
