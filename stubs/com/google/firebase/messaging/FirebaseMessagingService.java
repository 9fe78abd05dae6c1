// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not
// served by any registry): the Service base class that receives push messages. With no push
// server, messages reach it only when something calls onMessageReceived (e.g. a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
