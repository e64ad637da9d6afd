// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: FCM hands it new tokens and pushes; here only the
// tests and the start hand it pushes, as FCM would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
