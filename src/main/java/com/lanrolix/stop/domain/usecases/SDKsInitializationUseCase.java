package com.lanrolix.stop.domain.usecases;

import android.app.Application;

import javax.inject.Inject;

/**
 * Starts what must wait for the player's consent. Only the first run() does anything.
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
    }
}
