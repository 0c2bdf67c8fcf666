/*
 * Registers a new account on the XMPP server when the service has none. It makes a fresh username
 * and password, attaches a RegisterListener that carries them, filtered to reply packets for this
 * request. Only then does it send the registration. The registration branch does not call nextTask
 * itself.
 */
package com.alreren.gamehall.push;

import com.alreren.gamehall.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Registration;

class RegisterTask implements Runnable {
    final PushService service;

    RegisterTask(final PushService service) {
        super();
        this.service = service;
    }

    @Override
	public void run() {
        LogUtil.debug(PushService.LOGTAG, "RegisterTask.run()...");

        // 尚未注册时发送注册请求，并监听服务器的回应
        if (!this.service.isRegistered()) {
            // Two separate newCredential() calls, so the username and password come from
            // independent calls.
            final String newUsername = this.service.newCredential();
            final String newPassword = this.service.newCredential();

            final Registration registration = new Registration();
            // Matches only packets that pass both the filter built from this request's packet ID
            // and the type filter.
            final AndFilter packetFilter = new AndFilter(
					 new PacketIDFilter(
						 registration.getPacketID()),
						 new PacketTypeFilter(
					 IQ.class));
            final RegisterListener packetListener = new RegisterListener(this,
                    newUsername, newPassword);

            // The listener is added before the request is sent, so a fast server reply cannot
            // arrive before anyone is listening.
            this.service.xmppConnection.addPacketListener(packetListener, packetFilter);

            registration.setType(IQ.Type.SET);
            final Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("username", newUsername);
            attributes.put("password", newPassword);
            registration.setAttributes(attributes);

            this.service.xmppConnection.sendPacket(registration);
        } else {
            LogUtil.debug(PushService.LOGTAG, "Account registered already");
            this.service.nextTask();
        }
    }
}
