package com.lanrolix.stop.core.ads;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.lanrolix.stop.domain.usecases.CpmManager;
import com.velbevel.cclib.util.CCLog;

import javax.inject.Inject;

/**
 * Starts the AppLovin SDK with MAX mediation. The CpmManager is the one shared with the MAX ads;
 * it sets their targeting keywords once consent allows.
 */
public class AppLovingInitializer {

    private final Application mApplication;
    private final CpmManager mCpmManager;

    @Inject
    public AppLovingInitializer(Application application, CpmManager cpmManager) {
        mApplication = application;
        mCpmManager = cpmManager;
    }

    public void initialize() {
        AppLovinSdk sdk = AppLovinSdk.getInstance(mApplication);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(configuration -> CCLog.logDebug("[ADS] AppLovin initialized"));
    }
}
