/*
 * Keeps one static BannerManager for the home screen and places each loaded banner into the
 * adViewHolder view. createMatchesAds builds the manager with a listener and starts loading. A
 * loaded banner goes into the holder only while the session still wants ads, and the caller's
 * BannerListener is told once it is placed. removeAdsIfNeeded empties and hides the holder once
 * ads are off.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Session;
import com.velbevel.cclib.util.CCLog;

import javax.inject.Inject;

/**
 * Starts the ad SDKs and places the home screen banner in its adViewHolder.
 */
public class AdsManager {

    /**
     * Static, so each createMatchesAds call replaces the previous manager, and the manager
     * outlives the call that built it.
     */
    private static BannerManager sBannerManager;

    private final AppLovingInitializer mAppLovingInitializer;

    /**
     * Told when a banner is in place. Subclasses call super.onLoaded().
     */
    public static class BannerListener {
        public void onLoaded() {
            CCLog.logDebug("[ADS] Banner loaded");
        }
    }

    @Inject
    public AdsManager(AppLovingInitializer appLovingInitializer) {
        mAppLovingInitializer = appLovingInitializer;
    }

    public static void initSDKs(Activity activity) {
        // Only gets the SDK instance for the application context; AppLovingInitializer.initialize
        // is what sets MAX mediation and starts the SDK.
        AppLovinSdk.getInstance(activity.getApplicationContext());
    }

    public static void createMatchesAds(final AppCompatActivity activity, final BannerListener listener) {
        // Looked up once, so the activity's layout must contain adViewHolder or the later addView
        // throws.
        final ViewGroup holder = activity.findViewById(R.id.adViewHolder);
        sBannerManager = new BannerManager(activity, new BannerManagerListener() {
            @Override
            public void loadedBanner(BannerManager manager, Banner banner) {
                // Checked on every load, so a banner that arrives after ads were turned off stays
                // out of the layout.
                if (!Session.getInstance().shouldShowAds()) {
                    return;
                }
                View view = banner.getView();
                // A view can have only one parent; addView throws IllegalStateException for a view
                // still attached elsewhere.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Clears any earlier banner so the holder shows one at a time.
                holder.removeAllViews();
                holder.addView(view);
                holder.setVisibility(View.VISIBLE);
                // Reached only when the banner was actually placed; the listener must not be null.
                listener.onLoaded();
            }

            // Failures, opens and leaving the app change nothing on screen.
            @Override
            public void failedToLoadAllBanners(BannerManager manager) {
            }

            @Override
            public void onAdOpened(BannerManager manager, Banner banner) {
            }

            @Override
            public void onAdLeftApplication(BannerManager manager, Banner banner) {
            }
        });
        sBannerManager.load();
    }

    /**
     * Takes the banner off the screen once the player owns remove-ads.
     */
    public static void removeAdsIfNeeded(Activity activity) {
        // While ads should still show, the holder is left as it is.
        if (Session.getInstance().shouldShowAds()) {
            return;
        }
        ViewGroup holder = activity.findViewById(R.id.adViewHolder);
        // The null check lets this run on screens that have no ad holder.
        if (holder != null) {
            holder.removeAllViews();
            holder.setVisibility(View.GONE);
        }
    }
}
