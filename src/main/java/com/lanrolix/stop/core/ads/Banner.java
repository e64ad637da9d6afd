/*
 * Base for a displayable banner ad. It holds the ad unit, the listener told about load and click
 * events, and the host activity. create picks the subclass from the unit's server string, "max" or
 * "admob", and returns null for any other value, so callers must check for null.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Banner {
    protected AdUnit adUnit;
    protected BannerListener listener;
    protected Activity activity;

    public Banner(AdUnit adUnit, BannerListener listener, Activity activity) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.activity = activity;
    }

    public static Banner create(AdUnit adUnit, BannerListener listener, AppCompatActivity activity) {
        switch (adUnit.getServer()) {
            case "max":
                return new BannerMax(adUnit, listener, activity);
            case "admob":
                return new BannerAdMob(adUnit, listener, activity);
            default:
                return null;
        }
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public abstract View getView();
}
