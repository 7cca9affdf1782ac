// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService, because
// firebase-messaging is not served from Maven here. A plain Service; the host delivers a message by
// calling onMessageReceived(RemoteMessage) itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Nothing calls this in the stub. With Firebase, the platform calls it for each message
     * received.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
