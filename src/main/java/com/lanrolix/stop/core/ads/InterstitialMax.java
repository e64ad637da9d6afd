/*
 * Drives an interstitial through the MAX mediation SDK. It loads as soon as it is built and
 * retries failed loads with the configured delays. It preloads the next ad when one is displayed.
 * SDK callbacks are forwarded to the listener, and loaded revenue and no-fill results go to
 * CpmManager. Each load arms the base timeout, which is cancelled when the load succeeds or fails.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.domain.usecases.CpmManager;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InterstitialMax extends Interstitial implements MaxAdListener, MaxAdRevenueListener {
    @Inject CpmManager cpmManager;

    private MaxInterstitialAd interstitialAd;
    /**
     * Index into intervals for the next retry. It returns to 0 after a successful load or once all
     * retries are used.
     */
    private int retryAttempt = 0;
    private List<Integer> intervals;
    /**
     * Stays true through the whole retry chain and only turns false on success or after the last
     * retry fails.
     */
    private boolean isLoading;

    /**
     * Injection has to happen before load, because the load callbacks use cpmManager.
     */
    protected InterstitialMax(AdUnit adUnit, InterstitialListener listener, Activity context, long timeoutInterval, List<Integer> retryIntervals) {
        super(adUnit, listener, context, timeoutInterval);

        intervals = retryIntervals;

        this.interstitialAd = new MaxInterstitialAd(adUnit.getAdUnit(), context);
        this.interstitialAd.setListener(this);
        this.interstitialAd.setRevenueListener(this);

        Injector.mComponent.inject(this);

        load();
    }

    @Override
    public void load() {
        isLoading = true;
        this.interstitialAd.loadAd();

        listener.onAdRequest(this);

        startTimeoutTimer(new TimeoutTimer(this));
    }

    @Override
    public void show(Context context) {
        interstitialAd.showAd();
    }

    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    protected void timeout() {
        listener.onAdTimedOut(this);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        cpmManager.onInterstitialRevenueResult(ad.getRevenue());
        isLoading = false;
        retryAttempt = 0;
        cancelTimeoutTimer();
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        CCLog.logInfo("[max_interstitial] onAdLoadFailed code:" + error);

        cancelTimeoutTimer();

        // 204: no fill
        if(error.getCode() == 204)
            cpmManager.onInterstitialNoFill();

        // Example with intervals [2, 5]: the first failure retries after 2000 ms and the second
        // after 5000 ms. The third reports onAdFailedToLoad and resets the counter.
        if( retryAttempt < intervals.size() ) {
            long delayMillis = TimeUnit.SECONDS.toMillis( intervals.get(retryAttempt) );

            CCLog.logInfo("[max_interstitial] onAdLoadFailed retry in " + delayMillis + " ms");

            // A no-argument Handler is bound to the looper of the thread running this callback.
            new Handler().postDelayed( this::load, delayMillis );

            retryAttempt++;
        } else {
            CCLog.logInfo("[max_interstitial] onAdLoadFailed stop retrying");

            isLoading = false;
            listener.onAdFailedToLoad(context, this);
            retryAttempt = 0;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        listener.onAdOpened(this);
        // Starts the next request as soon as the ad is on screen, so a new one can be ready by the
        // time this one closes.
        load();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        listener.onAdClosed(this);
        // Starts loading the next ad on hide only if none is already loading or ready.
        if (!isLoading && !isReady())
            load();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        listener.onAdClick(this);
    }
    
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        load();
    }

    /**
     * Fires on the Timer's background thread. It posts timeout() to the main looper so the
     * listener runs on the main thread, and any exception from posting is dropped.
     */
    class TimeoutTimer extends TimerTask
    {
        private Interstitial interstitial;

        TimeoutTimer(Interstitial i) {
            interstitial = i;
        }

        public void run() {
            try {
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(() -> {
                    interstitial.timeout();
                });
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Analytics.logRevenue(ad);
    }
}
