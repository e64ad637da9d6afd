// Stand-in for AppLovin MAX's MaxAdFormat.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    public static final MaxAdFormat LEADER = new MaxAdFormat(90);

    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    /**
     * Fixed height; the activity's screen width is ignored.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(height);
    }
}
