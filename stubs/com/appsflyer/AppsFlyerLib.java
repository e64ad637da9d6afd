// Stand-in for the AppsFlyer SDK's AppsFlyerLib: logs nothing; a deep-link listener hears, later on the main looper, that there is none.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String appInviteOneLink;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void subscribeForDeepLink(final DeepLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDeepLinking(new DeepLinkResult(null, null)));
    }

    public void setAppInviteOneLink(String oneLinkId) {
        appInviteOneLink = oneLinkId;
    }

    public String getAppInviteOneLink() {
        return appInviteOneLink;
    }
}
