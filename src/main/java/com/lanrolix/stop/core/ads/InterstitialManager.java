/*
 * Keeps one app-wide interstitial and lets screens load and show it. Ad unit, timeout and retry
 * intervals come from Session in reloadConfig. load creates an Interstitial whose constructor
 * starts the request, and show displays it once ready. The manager passes itself as the listener,
 * so ad events come back here. There they are turned into analytics events, load durations and the
 * isPlaying flag, which is true between a show call and onAdClosed.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.content.Context;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InterstitialManager implements InterstitialListener {
    private static InterstitialManager instance = null;
    private Interstitial currentInterstitial;

    private Activity context;
    private AdUnit adUnit;

    /**
     * Holds the time of the last onAdRequest, used to time the load, and is set to -1 once a load
     * ends.
     */
    private long mStartLoadTime = System.currentTimeMillis();
    /**
     * Set from Session by reloadConfig. A value of -1 makes Interstitial skip its timeout timer.
     */
    private long interstitialTimeout = -1;

    private boolean isPlaying;

    List<Integer> retryIntervals;

    private InterstitialManager() {
        reloadConfig();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Lazy singleton, and the first call reads the config through the constructor. It is
     * synchronized so two threads cannot build two managers.
     */
    public static synchronized InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }

        return instance;
    }

    /**
     * If several entries have server "max", the last one wins. If none has it, adUnit keeps its
     * old value, which is null on the first load.
     */
    public void reloadConfig() {
        interstitialTimeout = Session.getInstance().getInterstitialTimeout();
        retryIntervals = Session.getInstance().getInterstitialRetryIntervals();

        JsonArray jsonArray = Session.getInstance().getInterstitialMaxAdUnit();
        for(int i=0; i<jsonArray.size(); i++) {
            JsonObject object = jsonArray.get(i).getAsJsonObject();
            if(object.get("server").getAsString().equals("max")) {
                adUnit = new AdUnit(object);
            }
        }
    }

    /**
     * Keeps the activity for later reloads. Does nothing while an ad is ready or still loading, so
     * repeated calls do not start parallel requests.
     */
    public void load(Activity context) {
        this.context = context;

        logToFile("INTERSTITIAL_V2","load started, timeout is: " +  interstitialTimeout + " seconds.");

        if (this.isReady()) {
            logToFile("INTERSTITIAL_V2","interstitial is already available");
            return;
        }

        if (this.isLoading()) {
            logToFile("INTERSTITIAL_V2","interstitial is already loading, will not load again. Time passed: " + (System.currentTimeMillis() - mStartLoadTime));
            return;
        }

        // Stores today's date string in Session whenever it differs from the stored one.
        String todayStr = this.hoje();
        if(!todayStr.equals(this.getLastDate())) {
            this.updateLastDate();
        }

        this.createInterstitial(context);
    }

    /**
     * The new InterstitialMax starts its own load in its constructor. Its onAdRequest callback
     * therefore arrives before it is assigned to currentInterstitial.
     */
    private void createInterstitial(Activity context) {
        logToFile("INTERSTITIAL_V2","createInterstitial");
        if(currentInterstitial != null) {
            currentInterstitial.load();
        }
        if(adUnit != null) {
            currentInterstitial = Interstitial.create(adUnit, this, context, interstitialTimeout, retryIntervals);
            if (currentInterstitial != null) {
                logToFile("INTERSTITIAL_V2", "created: " + currentInterstitial.getAdUnit());
            } else {
                logToFile("INTERSTITIAL_V2", "create failed: " + adUnit);
            }
        }
    }

    /**
     * Returns true only when a ready ad was handed to the SDK without an exception. Otherwise it
     * logs why it could not show and returns false.
     */
    public boolean show(Activity context) {
        try {
            Analytics.logInterstitialShowCount();

            logToFile("INTERSTITIAL_V2","interstitial will show");

            if(currentInterstitial != null && currentInterstitial.isReady() ) {
                Analytics.logInterstitialShowEvent(currentInterstitial.getAdUnit().getServer(), currentInterstitial.getAdUnit().getAdUnit());
                Analytics.logInterstitialReady(currentInterstitial.getAdUnit().getServer(), currentInterstitial.getAdUnit().getAdUnit());
                Analytics.logAdsAnywere();
                Analytics.logEvent(AnalyticsEvent.ad_show);

                // Set before showing. It is cleared in onAdClosed, or if showing throws.
                isPlaying = true;
                currentInterstitial.show(context);
                return true;
            } else if(currentInterstitial != null && currentInterstitial.isLoading() ) {
                Analytics.logInterstitialShowNotReadyEvent(currentInterstitial.adUnit.getServer(), currentInterstitial.adUnit.getAdUnit());
            } else {
                Analytics.logInterstitialShowFailedNullEvent();
            }
            if (currentInterstitial != null) {
                Analytics.logInterstitialNotReady(currentInterstitial.getAdUnit().getServer(), currentInterstitial.getAdUnit().getAdUnit());
            }
        } catch (Exception exc) {
            isPlaying = false;
            logToFile("INTERSTITIAL_V2","show exc " + exc.toString());

            Analytics.crashlyticsLog("[INTERSTITIAL_V2] interstitial show exc");
            FirebaseCrashlytics.getInstance().recordException(exc);
            Analytics.crashlyticsLog("[INTERSTITIAL_V2] continuing from interstitial show exc");

            // Drops the failed instance so the load call below does not return early on isReady or
            // isLoading, and builds a fresh one.
            currentInterstitial = null;
            this.load(context);
        }

        return false;
    }

    private boolean isReady() {
        if(currentInterstitial == null) return false;
        return currentInterstitial.isReady();
    }

    private boolean isLoading() {
        if(currentInterstitial == null) return false;
        return currentInterstitial.isLoading();
    }

    private String getLastDate() {
        return Session.getInstance().getInterstitialLastDate();
    }

    private void updateLastDate() {
        String todayStr = hoje();
        Session.getInstance().setInterstitialLastDate(todayStr);
    }

    /**
     * Formats the current date as yyyy.MM.dd in the default time zone. The string only changes
     * once a day, so the date comparison in load tracks days.
     */
    private String hoje() {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }

    @Override
    public void onAdTimedOut(Interstitial sender) {
        // Only logs and reports the timeout. The SDK request and its retries go on, and no state
        // here is reset.
        logToFile("INTERSTITIAL_V2","onAdFailedToLoad timed out received from: " + sender.getAdUnit());
        sendToast("Ad load timed out");

        Analytics.logInterstitialLoadTimedOutEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit());
    }

    @Override
    public void onAdRequest(Interstitial sender) {
        logToFile("INTERSTITIAL_V2","onAdRequest: " + sender.getAdUnit());
        Analytics.logInterstitialLoadEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit());

        mStartLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoaded(Interstitial sender) {
        logToFile("INTERSTITIAL_V2","onAdLoaded received from: " + sender.getAdUnit());
        sendToast("Ad loaded");

        // Example: onAdRequest at 1000 ms and onAdLoaded at 3500 ms give 2.5 seconds.
        float seconds = (System.currentTimeMillis()-mStartLoadTime)/1000.f;
        CCLog.logDebug("[INTERSTITIAL][DURATION] onAdLoaded duration:" + seconds);

        Analytics.logInterstitialLoadedEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit(), seconds);

        mStartLoadTime = -1;
    }

    @Override
    public void onAdFailedToLoad(Context context,Interstitial sender) {
        logToFile("INTERSTITIAL_V2","onAdFailedToLoad received from: " + sender.getAdUnit());
        sendToast("Ad load failed");

        // Each retry calls load again, which fires onAdRequest and resets mStartLoadTime. So this
        // measures only the final attempt, not the whole retry chain.
        float seconds = (System.currentTimeMillis()-mStartLoadTime)/1000.f;
        CCLog.logDebug("[INTERSTITIAL][DURATION] onAdFailedToLoad duration:" + seconds);

        Analytics.logInterstitialLoadFailedEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit(), seconds);

        mStartLoadTime = -1;

        Analytics.logInterstitialAllFailed();
    }

    @Override
    public void onAdOpened(Interstitial sender) {
        logToFile("INTERSTITIAL_V2","onAdOpened received from: " + sender.getAdUnit());

        Analytics.logInterstitialShowSDKEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit());
    }

    @Override
    public void onAdClosed(Interstitial sender) {
        // Clears the flag set in show, so isPlaying tells callers whether an interstitial is on
        // screen.
        isPlaying = false;

        logToFile("INTERSTITIAL_V2","onAdClosed received from: " + sender.getAdUnit());

        Analytics.logInterstitialClosedEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit());
    }

    @Override
    public void onAdClick(Interstitial sender) {
        logToFile("INTERSTITIAL_V2","onAdLeftApplication received from: " + sender.getAdUnit());

        Analytics.logInterstitialClickedEvent(sender.getAdUnit().getServer(), sender.getAdUnit().getAdUnit());
    }

    private void sendToast(String toastText) {
    }

    private void logToFile(String tag, String msg) {
    }
}
