/*
 * Shows an AppLovin MAX adaptive banner tied to an activity's lifecycle. The constructor injects
 * CpmManager, creates the MaxAdView, starts the first load and observes the activity. Resume
 * starts auto-refresh and recreates the view if pause destroyed it. Pause stops refresh once an ad
 * has loaded, or else destroys the unloaded view, and destroy releases it. MAX callbacks pass
 * revenue and no-fill results to CpmManager, log first-request or refresh analytics depending on
 * isRefresh, and forward events to the BannerListener; a successful load arriving while paused
 * only stops refresh.
 */
package com.lanrolix.stop.core.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.domain.usecases.CpmManager;

import javax.inject.Inject;

public class BannerMax extends Banner implements MaxAdViewAdListener, MaxAdRevenueListener, LifecycleObserver {

    @Inject
    CpmManager cpmManager;

    private MaxAdView adView;
    /**
     * False until the first load result, success or failure; every later result is logged as a
     * refresh.
     */
    boolean isRefresh;
    boolean isPaused;

    /**
     * Time in ms of the latest view creation's request; getDuration reads it and sets it back to
     * -1.
     */
    long requestStarted = -1;

    /**
     * Decides what onPause does: a view with a loaded ad is kept with refresh stopped, and one
     * without is destroyed.
     */
    boolean hasLoadedAd;

    public BannerMax(AdUnit adUnit, BannerListener listener, AppCompatActivity activity) {
        super(adUnit, listener, activity);
        isRefresh = false;

        Injector.mComponent.inject(this);

        this.adUnit = adUnit;
        this.createAdViewAd(MaxAdFormat.BANNER);
        // If the activity is already started or resumed, the lifecycle sends the catch-up events
        // at once, so onResume can run during this call.
        activity.getLifecycle().addObserver(this);
    }

    void createAdViewAd(final MaxAdFormat adFormat)
    {
        // Only the banner and leader formats build a new view; the load below uses whatever adView
        // holds.
        if (adFormat == MaxAdFormat.BANNER || adFormat == MaxAdFormat.LEADER)
        {
            adView = new MaxAdView( adUnit.getAdUnit(), activity );
            adView.setListener( this );
            adView.setRevenueListener( this );

            // Banner and leader height is adaptive.
            int heightDp = MaxAdFormat.BANNER.getAdaptiveSize( activity ).getHeight();
            // The height comes from the BANNER format's adaptive size even for LEADER; it is
            // converted to pixels while the width matches the parent.
            int heightPx = AppLovinSdkUtils.dpToPx( activity, heightDp );

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            adView.setLayoutParams( params );

            // Enable adaptive banners.
            adView.setExtraParameter( "adaptive_banner", "true" );
        }

        // Load the ad
        requestStarted = System.currentTimeMillis();
        // Every creation records a new start time and logs a request, including the recreation in
        // onResume.
        adView.loadAd();
        Analytics.logEvent(AnalyticsEvent.banner_request);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

        CCLog.logInfo( "[BannerMax] onResume" );

        if (adView == null) {
            CCLog.logInfo( "[BannerMax] onResume banner is not created" );
            createAdViewAd(MaxAdFormat.BANNER);
            CCLog.logInfo( "[BannerMax] onResume banner new banner created" );
            // Reset so that pausing before this new view loads destroys it again.
            hasLoadedAd = false;
        }

        isPaused = false;
        Analytics.logEvent(AnalyticsEvent.banner_show_count);
        CCLog.logInfo( "[BannerMax] onResume startAutoRefresh()" );
        // Refresh resumes here on each resume, pairing with the stop in onPause or in the paused
        // callbacks.
        adView.startAutoRefresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

        CCLog.logInfo( "[BannerMax] onPause" );

        isPaused = true;

        CCLog.logInfo( "[BannerMax] onPause hasLoadedAd " + this.hasLoadedAd );

        if (this.hasLoadedAd) {
            CCLog.logInfo( "[BannerMax] onPause stopAutoRefresh() " );
            adView.stopAutoRefresh();
        }
        else {
            CCLog.logInfo( "[BannerMax] onPause destroy() " );
            // The unloaded view is dropped; onResume will build and load a fresh one.
            adView.destroy();
            adView = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {

        CCLog.logInfo( "[BannerMax] onActivityDestroy" );

        ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    // MAX Ad Listener
    @Override
    public void onAdExpanded(MaxAd ad) {
        listener.onAdOpened(this);
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        listener.onAdClosed(this);
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Revenue goes to CpmManager on every successful load, refreshes and paused loads
        // included.
        cpmManager.onBannerRevenueResult(ad.getRevenue());
        this.hasLoadedAd = true;
        CCLog.logInfo( "[BannerMax] onAdLoaded" );

        // A load finishing while paused only stops refresh; analytics and the listener are
        // skipped.
        if (isPaused) {
            CCLog.logInfo( "[BannerMax] onAdLoaded paused" );
            CCLog.logInfo( "[BannerMax] onAdLoaded stopAutoRefresh() " );
            adView.stopAutoRefresh();
            return;
        }

        if (isRefresh) {
            Analytics.logEvent(AnalyticsEvent.banner_request_refresh);
            Analytics.logEvent(AnalyticsEvent.banner_request_success_refresh);
            Analytics.logEvent(AnalyticsEvent.banner_show_refresh);
        } else {
            isRefresh = true;
            // Only the first result carries a duration: a request at 1000 ms answered at 3500 ms
            // logs 2.5 seconds.
            Analytics.logEventWithDuration(AnalyticsEvent.banner_request_success, getDuration());
        }
        listener.onAdLoaded(this);
    }

    /**
     * Milliseconds since requestStarted, divided by 1000 to give seconds; requestStarted is reset
     * to -1 after reading.
     */
    float getDuration() {
        long total = System.currentTimeMillis() - requestStarted;
        requestStarted = -1;
        CCLog.logDebug("[BannerMax][Duration] duration:" + total);
        return total / 1000f;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        CCLog.logInfo( "[BannerMax] onAdLoadFailed" );

        // Once an ad has loaded, a failed refresh while paused only stops refresh; before any
        // load, a paused failure is still handled below.
        if (isPaused && this.hasLoadedAd) {
            CCLog.logInfo( "[BannerMax] onAdLoadFailed paused" );
            adView.stopAutoRefresh();
            return;
        }

        // Error code 204 is reported to CpmManager as no fill; other codes are not.
        if (error.getCode() == 204) {
            cpmManager.onBannerNoFill();
        }

        if (isRefresh) {
            Analytics.logEvent(AnalyticsEvent.banner_request_refresh);
            Analytics.logEvent(AnalyticsEvent.banner_request_failed_refresh);
            Analytics.logEvent(AnalyticsEvent.banner_show_failed_refresh);
        } else {
            isRefresh = true;
            Analytics.logEventWithDuration(AnalyticsEvent.banner_request_failed, getDuration());
            Analytics.logEvent(AnalyticsEvent.banner_all_failed);
        }
        // Every failure that gets this far reaches the listener, refresh failures included, so
        // BannerManager sees them too.
        listener.onAdFailedToLoad(this);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        Analytics.logEvent(AnalyticsEvent.banner_show);
    }

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        // A click is reported as leaving the application, which BannerManager logs as a click
        // event.
        listener.onAdLeftApplication(this);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        Analytics.logEvent(AnalyticsEvent.banner_show_failed);
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Paid revenue goes only to Analytics; load revenue went to CpmManager in onAdLoaded.
        Analytics.logRevenue(maxAd);
    }
}
