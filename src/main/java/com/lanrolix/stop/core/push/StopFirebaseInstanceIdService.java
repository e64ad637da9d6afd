package com.lanrolix.stop.core.push;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.NotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class StopFirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        CCLog.logDebug("[FCM] Token Refreshed: " + token);

        // FCM calls this whenever it issues a new token, so it can run repeatedly.
        NotificationService.instance().onTokenRefresh(token);
    }

    /**
     * A push naming a chat group ("groupId", as a tapped one brings to IntroActivity) waits as that
     * group's chat message; any other push waits as a match message. The open screen hears of it by
     * the broadcast StopBaseActivity listens for: "chat" for a chat push, "title" and "msg" else.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        CCLog.logDebug("[FCM] Message received: " + data);

        NotificationMessage message = new NotificationMessage();
        message.groupId = data.get("groupId");
        message.type = message.groupId != null ? NotificationMessage.TYPE_CHAT : NotificationMessage.TYPE_MATCH;
        message.msg = data.get("msg");

        Intent intent = new Intent("com.lanrolix.stop.pushbroadcast");
        if (message.groupId != null) {
            intent.putExtra("chat", message.groupId);
        }
        intent.putExtra("title", data.get("title"));
        intent.putExtra("msg", message.msg);

        // FCM calls this on a worker thread; the waiting messages belong to the main one.
        new Handler(Looper.getMainLooper()).post(() -> {
            StopApplication.getInstance().addMessage(message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        });
    }
}
