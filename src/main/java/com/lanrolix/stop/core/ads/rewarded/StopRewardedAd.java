/*
 * Wraps one AppLovin MAX rewarded ad in a process-wide singleton that loads on request and
 * forwards the ad's callbacks to a single optional listener. Each getInstance call rebinds the MAX
 * ad to the given activity and ad unit. load then starts a request only when nothing is ready or
 * in flight. Load results are reported to analytics and to CpmManager. On failure, retries are
 * scheduled from the session's interval list; once that list runs out, the wrapper records the
 * failure and resets its attempt count.
 */
package com.lanrolix.stop.core.ads.rewarded;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.domain.usecases.CpmManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StopRewardedAd implements MaxRewardedAdListener, MaxAdRevenueListener {
    MaxRewardedAd rewardedAd;
    MaxRewardedAdListener listener;
    /**
     * Cleared by load results and, as a side effect, by isReady and isLoading whenever the MAX ad
     * reports it is ready.
     */
    boolean isLoading = false;
    /**
     * Set only after every retry interval has been used up; failCode then holds the error code of
     * that last failure.
     */
    boolean isFailed = false;
    int failCode ;

    /**
     * Start time of the request in flight, or -1 when none; both load callbacks compute a duration
     * from it and then reset it to -1.
     */
    long requestStartTime = -1;

    /**
     * Shared by every caller, so the listener and the retry state also carry over between screens.
     */
    static StopRewardedAd instance;

    @Inject
    CpmManager cpmManager;

    /** List of retry intervals in seconds to be used in fault cases. */
    List<Integer> retryIntervals;

    /** Kept for accounting retry attempts. Reset after each retry phase. */
    private int retryAttempt;

    private StopRewardedAd() {
        // Injection runs first so cpmManager is set before any load callback can use it.
        Injector.mComponent.inject(this);

        retryIntervals = Session.getInstance().getRewardedRetryIntervals();
    }


    /**
     * Creates the singleton on first use. Every call then replaces the MAX ad with the one for
     * this unit and activity.
     */
    public static StopRewardedAd getInstance(Activity activity, String adUnitId) {

        if(instance == null)
            instance = new StopRewardedAd();

        instance.updateAd(activity, adUnitId);

        return instance;
    }

    public void load() {

        // This guard keeps a second load() from issuing a duplicate request. It also lets a
        // delayed retry do nothing if an ad arrived in the meantime.
        if(!isReady() && !isLoading())
        {

            Analytics.logEvent(AnalyticsEvent.rwd_request);

            requestStartTime = System.currentTimeMillis();

            rewardedAd.setListener(this);
            // The revenue listener is attached only here, so revenue callbacks start after the
            // first load().
            rewardedAd.setRevenueListener(this);
            rewardedAd.loadAd();

            isLoading = true;
            isFailed = false;

        }
    }

    /**
     * Has a side effect: a ready ad also clears isLoading, so a stale flag cannot block later
     * loads.
     */
    public boolean isReady() {

        if(rewardedAd != null && rewardedAd.isReady())
        {
            isLoading = false;
            return true;
        }

        return false;
    }

    public boolean isLoading() {

        // No null check; this relies on getInstance having already run updateAd.
        if(rewardedAd.isReady())
            isLoading = false;

        return isLoading;
    }

    private void updateAd(Activity activity, String adUnitId) {
        rewardedAd = MaxRewardedAd.getInstance( adUnitId, activity );
        rewardedAd.setListener(this);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        if(listener != null)
            listener.onRewardedVideoStarted(ad);

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        if(listener != null)
            listener.onRewardedVideoCompleted(ad);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

        if(listener != null)
            listener.onUserRewarded(ad, reward);

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        cpmManager.onRewardRevenueResult(ad.getRevenue());
        CCLog.logInfo("[RewardedMax] onAdLoaded");
        Analytics.logEvent(AnalyticsEvent.Reward_Video_Loaded);

        // For example, a request started at 10,000 ms and loaded at 12,500 ms logs a duration of
        // 2.5 seconds.
        float duration = (System.currentTimeMillis() - requestStartTime)/1000f;
        CCLog.logInfo("[RewardedMax] onAdLoaded duration: " + duration);
        Analytics.logEventWithDuration(AnalyticsEvent.rwd_request_success, duration);
        requestStartTime = -1;

        isLoading = false;
        // A success resets the retry sequence, so the next failure starts again from the first
        // interval.
        retryAttempt = 0;

        if(listener != null)
            listener.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, final MaxError error) {
        CCLog.logInfo("[RewardedMax] onAdLoadFailed");

        // Error code 204 is the only one routed to CpmManager's no-fill handler; every code is
        // still logged below.
        if(error.getCode() == 204)
            cpmManager.onRewardNoFill();


        isLoading = false;

        // Log the request duration.
        float duration = (System.currentTimeMillis() - requestStartTime)/1000f;
        CCLog.logInfo("[RewardedMax] onAdLoadFailed duration: " + duration);
        requestStartTime = -1;

        Analytics.logEventWithDuration(AnalyticsEvent.rwd_request_failed, duration);
        Analytics.logEvent(new ParameterizedAnalyticsEvent(
                AnalyticsEvent.Reward_Video_Failed_Code_VARIABLE,
                ""+error.getCode()));
                
        // Proceed with the retry mechanism if there are any retry attempts left
        if (retryAttempt < retryIntervals.size()) {
            long delayMillis = TimeUnit.SECONDS.toMillis(retryIntervals
                .get(retryAttempt));

            CCLog.logInfo("[RewardedMax] onAdLoadFailed retry in "+delayMillis+" ms");
            // Handler() binds to the calling thread's looper. The delayed load() re-checks
            // readiness before it requests anything.
            new Handler().postDelayed(this::load, delayMillis);

            retryAttempt++;
        }

        else {
            // finish retry loading and reset the retry attempt count
            CCLog.logInfo("[RewardedMax] onAdLoadFailed stop retrying");
            isLoading = false;
            isFailed = true;
            failCode = error.getCode();
            // Reset so that a later manual load() gets the full retry sequence again.
            retryAttempt = 0;
        }



    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if(listener != null)
            listener.onAdDisplayed(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if(listener != null)
            listener.onAdHidden(ad);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

        if(listener != null)
            listener.onAdClicked(ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if(listener != null)
            listener.onAdDisplayFailed(ad, error);
    }

    public void showAd() {
        // Does not check readiness; callers should confirm isReady() first.
        rewardedAd.showAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Analytics.logRevenue(ad);
    }

}
