/*
 * Sends consent-dialog analytics events through one AnalyticsTrackA created from the application,
 * and logs each event name at debug level.
 */
package com.lanrolix.stop.core;

import android.app.Application;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.serverapi.AnalyticsTrackA;

import java.util.HashMap;

import javax.inject.Inject;

public class AnonymousAnalytics {
    private AnalyticsTrackA mAnalyticsTrackA;

    @Inject
    public AnonymousAnalytics(Application app) {
        mAnalyticsTrackA = new AnalyticsTrackA(app);
    }

    /**
     * Passes the enum's name string and the caller's parameter map to load unchanged.
     */
    public void logEvent(AnonymousAnalyticsEvent event, HashMap<String, String> params) {
        mAnalyticsTrackA.load(event.name, params);
        CCLog.logDebug("[ANALYTICS] Event Logged: (ANONYMOUS) " + event.name);
    }
}
