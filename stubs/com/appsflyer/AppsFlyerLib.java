// Stand-in for the AppsFlyer SDK's AppsFlyerLib: logs nothing. Once started, it tells the subscribed deep-link listener,
// later on the main looper, how the app was opened, from the intent of the next activity that comes to the front: FOUND
// with the link as the deep link's value (or the link's own deep_link_value parameter, as on the invites the app
// shares) when a VIEW intent that one of that activity's filters in the manifest takes opened it, else NOT_FOUND.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String appInviteOneLink;
    private DeepLinkListener deepLinkListener;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    /** The key would sign the SDK's reports to its servers; this stand-in sends none. */
    public void start(Context context, String devKey) {
        if (started) {
            return;
        }
        started = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                answer(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    /** Each subscription hears once, of the first activity that comes to the front after it and the start. */
    private void answer(Activity activity) {
        final DeepLinkListener listener = deepLinkListener;
        if (listener == null) {
            return;
        }
        deepLinkListener = null;
        DeepLink deepLink = null;
        Intent intent = activity.getIntent();
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // the intent as the system matched it against the manifest's filters, before it named this activity
            Intent link = new Intent(intent).setComponent(null).setPackage(activity.getPackageName());
            for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (info.activityInfo.name.equals(activity.getComponentName().getClassName())) {
                    try {
                        // the link's parameters, as on a OneLink (the invites the app shares name their deep link value)
                        JSONObject clickEvent = new JSONObject().put("link", intent.getData().toString()).put("is_deferred", false);
                        for (String name : intent.getData().getQueryParameterNames()) {
                            clickEvent.put(name, intent.getData().getQueryParameter(name));
                        }
                        deepLink = new DeepLink(clickEvent.has("deep_link_value") ? clickEvent
                                : clickEvent.put("deep_link_value", intent.getData().toString()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        final DeepLinkResult result = new DeepLinkResult(deepLink, null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDeepLinking(result));
    }

    public void setAppInviteOneLink(String oneLinkId) {
        appInviteOneLink = oneLinkId;
    }

    public String getAppInviteOneLink() {
        return appInviteOneLink;
    }
}
