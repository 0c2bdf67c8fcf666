/*
 * Shows each pushed NotificationIQ as a status-bar notification with its title and message. A
 * tap opens the launcher with is_push=true and soft_id=<the notification's uri>, which leads to
 * that game's detail page.
 */
package com.alreren.gamehall.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alreren.gamehall.lanuch.LanucherActivity;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.util.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class NotificationPacketListener implements PacketListener {
    // 每条通知用不同的编号，点击时各自打开自己的游戏
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;

    NotificationPacketListener(final Context context) {
        this.context = context;
    }

    @Override
    public void processPacket(final Packet packet) {
        if (packet instanceof NotificationIQ) {
            final NotificationIQ notification = (NotificationIQ) packet;
            LogUtil.debug(PushService.LOGTAG, "Notification: " + notification.toXML());
            final int notifyId = NEXT_ID.getAndIncrement();

            final Intent intent = new Intent(this.context, LanucherActivity.class);
            intent.putExtra("is_push", true);
            intent.putExtra("soft_id", notification.getUri());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final PendingIntent contentIntent = PendingIntent.getActivity(this.context, notifyId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                    .setSmallIcon(R.drawable.icon).setTicker(notification.getTitle())
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getMessage()).setContentIntent(contentIntent)
                    .setAutoCancel(true);
            final NotificationManager manager = (NotificationManager) this.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The tag keeps these apart from the download notifications, which use soft ids as ids.
            manager.notify(PushService.LOGTAG, notifyId, builder.getNotification());
        }
    }
}
