/*
 * Parses a <notification xmlns="androidpn:iq:notification"> packet into a NotificationIQ.
 */
package com.alreren.gamehall.push;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class NotificationIQProvider implements IQProvider {

    @Override
    public IQ parseIQ(final XmlPullParser parser) throws Exception {
        final NotificationIQ notification = new NotificationIQ();
        // Steps through events until the end tag named notification. Children other than the five
        // known names are passed over, a missing child leaves its field null, and a repeated one
        // keeps its last text.
        while (true) {
            final int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                final String name = parser.getName();
                if ("id".equals(name)) {
                    // nextText returns the child's text and leaves the parser on that child's end
                    // tag, so the next event read is whatever follows it.
                    notification.setId(parser.nextText());
                } else if ("apiKey".equals(name)) {
                    notification.setApiKey(parser.nextText());
                } else if ("title".equals(name)) {
                    notification.setTitle(parser.nextText());
                } else if ("message".equals(name)) {
                    notification.setMessage(parser.nextText());
                } else if ("uri".equals(name)) {
                    notification.setUri(parser.nextText());
                }
            } else if (eventType == XmlPullParser.END_TAG
                    && "notification".equals(parser.getName())) {
                // Returns once the notification element closes, leaving the parser on that end
                // tag.
                return notification;
            }
        }
    }
}
