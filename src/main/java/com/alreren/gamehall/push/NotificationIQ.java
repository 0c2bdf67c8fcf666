/*
 * A push notification: <notification xmlns="androidpn:iq:notification"> with the children id,
 * apiKey, title, message and uri. The uri carries the soft id of the game that the notification
 * is about; a tap on the notification opens that game's detail page.
 */
package com.alreren.gamehall.push;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class NotificationIQ extends IQ {
    private String id;
    private String apiKey;
    private String title;
    private String message;
    private String uri;

    public void setId(final String id) {
        this.id = id;
    }

    public void setApiKey(final String apiKey) {
        this.apiKey = apiKey;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(final String uri) {
        this.uri = uri;
    }

    @Override
    public String getChildElementXML() {
        final StringBuilder buf = new StringBuilder("<notification xmlns=\"androidpn:iq:notification\">");
        append(buf, "id", this.id);
        append(buf, "apiKey", this.apiKey);
        append(buf, "title", this.title);
        append(buf, "message", this.message);
        append(buf, "uri", this.uri);
        return buf.append("</notification>").toString();
    }

    private static void append(final StringBuilder buf, final String name, final String value) {
        if (value != null) {
            buf.append('<').append(name).append('>').append(StringUtils.escapeForXML(value))
                    .append("</").append(name).append('>');
        }
    }
}
