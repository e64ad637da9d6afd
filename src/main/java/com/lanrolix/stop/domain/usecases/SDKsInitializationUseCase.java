package com.lanrolix.stop.domain.usecases;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.lanrolix.stop.R;

import javax.inject.Inject;

/**
 * Starts what must wait for the player's consent: AppLovin's keywords and AppsFlyer. Only the first
 * run() does anything.
 */
public class SDKsInitializationUseCase {
    private final Application application;
    private final CpmManager cpmManager;
    private boolean initialized;

    @Inject
    public SDKsInitializationUseCase(Application application, CpmManager cpmManager) {
        this.application = application;
        this.cpmManager = cpmManager;
    }

    public void run() {
        if (initialized) {
            return;
        }
        initialized = true;
        cpmManager.setKeywordsHandler(new AppLovingKeywordsHandler(application));
        AppsFlyerLib.getInstance().start(application, application.getString(R.string.appsflyer_dev_key));
    }
}
