// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage, because firebase-messaging is not
// served from Maven here. Built by the host/test: sender, data map and an optional notification body
// (getNotification() is null when no body is given).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * The real class is built from the received message's Bundle, while this stub takes its fields
     * directly. A null body leaves getNotification() null, as with a data-only message.
     */
    public RemoteMessage(String from, Map<String, String> data, String body) {
        this.from = from;
        this.data = data;
        this.notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        private Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
