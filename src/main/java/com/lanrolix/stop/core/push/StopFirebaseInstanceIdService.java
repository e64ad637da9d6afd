package com.lanrolix.stop.core.push;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.NotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;

public class StopFirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        CCLog.logDebug("[FCM] Token Refreshed: " + token);

        // FCM calls this whenever it issues a new token, so it can run repeatedly.
        NotificationService.instance().onTokenRefresh(token);
    }
}
