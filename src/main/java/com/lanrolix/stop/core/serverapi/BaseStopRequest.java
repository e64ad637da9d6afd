/*
 * Adds the device identity fields to a request's form data just before BaseRequest's connectivity
 * check and send, so each request built on this class carries the device id, device type, locale
 * and app version.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.lanrolix.stop.core.Session;

/**
 * Base class for public requests; adds the device information to the request data
 */
public abstract class BaseStopRequest extends BaseRequest {

    public BaseStopRequest(Application application) {
        super(application);
    }

    @CallSuper
    @Override
    public void load() {
        mRequestData.put("DeviceId", Session.getInstance().getDeviceId());
        // PlayGamesId is set only when the user is signed in and an id exists; otherwise the key
        // is left unset, or keeps the value from an earlier load.
        if (Session.getInstance().isGoogleSignedIn() && Session.getInstance().getGoogleId() != null) {
            mRequestData.put("PlayGamesId", Session.getInstance().getGoogleId());
        }
        mRequestData.put("DeviceType", Session.getInstance().getDeviceType());
        mRequestData.put("DeviceLocale", Session.getInstance().getCultureId());
        mRequestData.put("AppVersion", Session.getInstance().getAppVersion());

        super.load();
    }
}
