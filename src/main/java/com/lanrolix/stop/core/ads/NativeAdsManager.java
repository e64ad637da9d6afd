/*
 * Prefetches one AdMob unified native ad and hands it out on request. loadAd stores the unit and
 * starts a request whose callback keeps the result in ad. getCurrentAd moves that ad into
 * currentAd, destroys the one handed out before and immediately starts the next load with the
 * stored unit. isLoading is set when a request starts and cleared when an ad arrives or a load
 * fails.
 */
package com.lanrolix.stop.core.ads;

import android.content.Context;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdsManager
{
    private Context context;
    private UnifiedNativeAd ad;
    private UnifiedNativeAd currentAd;
    private boolean isLoading;
    private String adUnit;

    public NativeAdsManager(Context context)
    {
        this.isLoading = false;
        this.context = context;
    }

    public void init()
    {
        String adUnit = Session.getInstance().getNativeAdUnit();
        // No load happens for a null or empty unit, and adUnit stays unset, so getCurrentAd starts
        // no loads unless loadAd is called directly.
        if (adUnit == null || adUnit.equals("")) return;
        loadAd(adUnit);
    }

    public void loadAd(String adUnit)
    {
        // With ads disabled, the unit is not stored either.
        if (!Session.getInstance().shouldShowAds()) return;

        this.adUnit = adUnit;
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnit);

        builder.forUnifiedNativeAd(ad ->
        {
            // A buffered ad that was never handed out is destroyed when a newer one replaces it.
            if (this.ad != null && this.ad != ad) this.ad.destroy();
            this.ad = ad;
            this.isLoading = false;
        });

        builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                CCLog.logError("[native_ad] " + errorCode);
                Analytics.logEvent(AnalyticsEvent.native_request_failed);
                Analytics.logEvent(AnalyticsEvent.native_all_failed);
                isLoading = false;
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
                Analytics.logEvent(AnalyticsEvent.native_clicked);
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                Analytics.logEvent(AnalyticsEvent.native_request_success);
            }
        });

        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(options);

        AdRequest request = new AdRequest.Builder().build();
        AdLoader loader = builder.build();
        loader.loadAd(request);
        Analytics.logEvent(AnalyticsEvent.native_request);

        this.isLoading = true;
    }

    public UnifiedNativeAd getCurrentAd()
    {
        // The ad returned by the previous call is destroyed here, so callers must stop showing it
        // before asking again; the result is null when nothing has loaded.
        if (this.currentAd != null) this.currentAd.destroy();
        this.currentAd = this.ad;
        if (currentAd != null) this.ad = null;

        if (this.adUnit != null) this.loadAd(this.adUnit);

        return this.currentAd;
    }

    public boolean isLoading()
    {
        return this.isLoading;
    }
}
