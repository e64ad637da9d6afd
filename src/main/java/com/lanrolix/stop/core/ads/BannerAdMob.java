/*
 * Wraps a Google Mobile Ads AdView as a Banner. The constructor sizes the view from the unit's
 * "size" setting, attaches an inner listener, builds one request and starts loading, so a new
 * instance is already requesting. The inner listener logs analytics and forwards each ad event to
 * the BannerListener held by the base class.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdMob extends Banner {
    protected com.google.android.gms.ads.AdView adView;
    protected com.google.android.gms.ads.AdRequest request;

    public BannerAdMob(AdUnit adUnit, BannerListener listener, Activity activity) {
        super(adUnit, listener, activity);
        this.adView = new com.google.android.gms.ads.AdView(activity);

        // Settings must hold a string "size": "rectangle" gives the 300x250 medium rectangle,
        // "banner" a smart banner, and any other value leaves the size unset.
        if (adUnit.getSettings().get("size").getAsString().equals("rectangle")) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        else if (adUnit.getSettings().get("size").getAsString().equals("banner")) {
            adView.setAdSize(AdSize.SMART_BANNER);
        }

        this.adView.setAdUnitId(adUnit.getAdUnit());
        this.adView.setAdListener(new AdListener(this));
        // Built once and reused by load.
        this.request = new com.google.android.gms.ads.AdRequest.Builder().build();

        Analytics.logEvent(AnalyticsEvent.banner_request);
        // Loading starts inside the constructor, so the listener passed in must be ready for
        // callbacks as soon as this object exists.
        this.load();
    }

    public com.google.android.gms.ads.AdView getView() {
        return this.adView;
    }

    private void load() {
        this.adView.loadAd(this.request);
    }

    /**
     * Holds the banner so each callback can reach the banner's listener and pass the banner itself
     * as the source.
     */
    private class AdListener extends com.google.android.gms.ads.AdListener {

        private BannerAdMob banner;

        AdListener(BannerAdMob banner) {
            this.banner = banner;
        }

        @Override
        public void onAdLoaded() {
            Analytics.logEvent(AnalyticsEvent.banner_request_success);
            this.banner.listener.onAdLoaded(this.banner);
        }

        /**
         * Logs both the request-failed and all-failed events before notifying the listener.
         */
        public void onAdFailedToLoad(int errorCode) {
            Analytics.logEvent(AnalyticsEvent.banner_request_failed);
            Analytics.logEvent(AnalyticsEvent.banner_all_failed);
            this.banner.listener.onAdFailedToLoad(this.banner);
        }

        @Override
        public void onAdOpened() {
            this.banner.listener.onAdOpened(this.banner);
        }

        @Override
        public void onAdClosed() {
            this.banner.listener.onAdClosed(this.banner);
        }

        public void onAdLeftApplication() {
            this.banner.listener.onAdLeftApplication(this.banner);
        }
    }
}
