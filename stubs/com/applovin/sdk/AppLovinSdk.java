// Stand-in for the AppLovin SDK's AppLovinSdk: initialises at once (later on the main looper); no mediation debugger.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk sInstance;

    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();

    public static AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk();
        }
        return sInstance;
    }

    /**
     * Ignored.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    /**
     * Always succeeds, with an empty configuration.
     */
    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() { }));
    }

    /**
     * Opens nothing here.
     */
    public void showMediationDebugger() {
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }
}
