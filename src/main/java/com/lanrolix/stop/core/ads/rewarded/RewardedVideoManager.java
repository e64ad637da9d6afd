/*
 * Ties one screen's rewarded video to its activity's lifecycle. Each resume fetches the
 * StopRewardedAd for the configured MAX ad unit, makes this object its listener and starts a load.
 * show checks readiness, marks playback and clears the reward flag. The SDK callbacks set that
 * flag, and when the ad is hidden or fails to display, the manager either claims through the
 * RewardHandler or reports no reward, then loads again. Separate checks gate lives and
 * reveal-answers videos by the daily view limits kept in Session.
 */
package com.lanrolix.stop.core.ads.rewarded;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

/**
 * The rewarded video of one screen. It binds the shared StopRewardedAd to its activity while
 * resumed, shows the video, and once the video closes has the RewardHandler claim the reward, or
 * tells it that none was earned.
 */
public class RewardedVideoManager implements LifecycleObserver, MaxRewardedAdListener {

    /**
     * 24 * 3600 * 1000 is 86,400,000, which fits in an int before it is widened to long.
     */
    private static final long REWARDED_VIDEO_COOLDOWN = 24 * 3600 * 1000; // 24h in ms
    /**
     * The fail code that isFailedNoFill treats as no fill.
     */
    private static final int MAX_NO_FILL = 204;

    /**
     * onReady comes from onAdLoaded and onVideoOpened from onAdDisplayed, each only when a
     * listener is set.
     */
    public interface Listener {
        void onReady();

        void onVideoOpened();
    }

    private final AppCompatActivity mActivity;
    private final RewardHandler mRewardHandler;
    private final IPersistenceMethod mPersistence;
    private final String mAdUnit;
    /**
     * Null until the first resume, and stays null when no MAX ad unit is configured; the checks
     * below treat null as not ready and as failed.
     */
    private StopRewardedAd mRewardedAd;
    private Listener mListener;
    /**
     * True from show until the ad is hidden or fails to display; it keeps onPause from unbinding
     * during playback.
     */
    private boolean mPlaying;
    /**
     * Set by onUserRewarded and read once in onAdHidden; show clears it, so a reward is claimed
     * only for the video just shown.
     */
    private boolean mRewarded;

    public RewardedVideoManager(AppCompatActivity activity, RewardHandler rewardHandler, IPersistenceMethod persistence) {
        mActivity = activity;
        mRewardHandler = rewardHandler;
        mPersistence = persistence;
        // Resolved once at construction, so later config changes do not reach this instance.
        mAdUnit = findAdUnit();
        // Observing the lifecycle is what calls onResume and onPause below.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * The last "max" entry of the rewarded config, or null when there is none.
     */
    private static String findAdUnit() {
        String adUnit = null;
        JsonArray units = Session.getInstance().getAndroidMaxRewardedData();
        // Later matches overwrite earlier ones: entries max (unit A), other, max (unit B) give
        // unit B. Each entry needs string server and ad_unit fields, or getAsString fails.
        for (int i = 0; i < units.size(); i++) {
            JsonObject unit = units.get(i).getAsJsonObject();
            if ("max".equals(unit.get("server").getAsString())) {
                adUnit = unit.get("ad_unit").getAsString();
            }
        }
        return adUnit;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mAdUnit == null) {
            return;
        }
        // The same ad unit gives the instance shared across screens, so each resume takes the
        // listener back for this screen.
        mRewardedAd = StopRewardedAd.getInstance(mActivity, mAdUnit);
        mRewardedAd.setListener(this);
        load();
    }

    /**
     * While the video plays this screen is paused too, so the ad keeps reporting here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Clearing the listener while idle stops callbacks from reaching a paused screen.
        if (mRewardedAd != null && !mPlaying) {
            mRewardedAd.setListener(null);
        }
    }

    public void load() {
        if (mRewardedAd != null) {
            mRewardedAd.load();
        }
    }

    public boolean isReady() {
        return mRewardedAd != null && mRewardedAd.isReady();
    }

    public boolean isLoading() {
        return mRewardedAd != null && mRewardedAd.isLoading();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isFailed() {
        // No ad at all counts as failed, so a screen without a configured unit reads as failed.
        return mRewardedAd == null || mRewardedAd.isFailed;
    }

    public boolean isFailedNoFill() {
        // True only for a loaded-then-failed ad whose fail code is the no-fill code.
        return mRewardedAd != null && mRewardedAd.isFailed && mRewardedAd.failCode == MAX_NO_FILL;
    }

    public void show() {
        // These two logs run before any check, so the counts include attempts that fail below.
        Analytics.logEvent(AnalyticsEvent.rwd_show_count);
        mRewardHandler.analyticsOnShow();
        if (mRewardedAd == null) {
            Analytics.logEvent(AnalyticsEvent.rwd_show_failed_null);
            return;
        }
        if (!isReady()) {
            Analytics.logEvent(AnalyticsEvent.rwd_show_not_ready);
            // A not-ready ad starts a new load, and the player has to tap again once it is ready.
            load();
            return;
        }
        Analytics.logEvent(AnalyticsEvent.rwd_show);
        mRewardHandler.analyticsOnShowReady();
        mPlaying = true;
        mRewarded = false;
        // Rebinds in case a pause cleared the listener since the last resume.
        mRewardedAd.setListener(this);
        mRewardedAd.showAd();
    }

    /**
     * Lives from a screen other than the lives modal: views left today, and lives not above the cap.
     */
    public boolean isLivesRewardAvailable() {
        // Differs from the modal check only by <= against <. With a cap of 5, 5 lives passes here
        // but not in the modal, and 6 fails both.
        return livesViewsLeft() && LivesManager.getInstance().getLives().available <= Session.getInstance().getLivesCap();
    }

    /**
     * Lives from the lives modal: views left today, and lives below the cap.
     */
    public boolean isModalLivesRewardAvailable() {
        return livesViewsLeft() && LivesManager.getInstance().getLives().available < Session.getInstance().getLivesCap();
    }

    public boolean isRevealAnswersAvailable() {
        Session session = Session.getInstance();
        if (System.currentTimeMillis() >= session.getRevealAnswersVideoResetTime()) {
            // Only the end of the window moves here; the view count comes from Session as it
            // stands.
            session.setRevealAnswersVideoResetTime(System.currentTimeMillis() + REWARDED_VIDEO_COOLDOWN);
        }
        // With a maximum of 3, 2 views gives true and 3 gives false.
        return session.getRevealAnswersVideoViews() < session.getMaxRevealAnswersVideoViews();
    }

    /**
     * The view count starts again 24 hours after the window opened.
     */
    private boolean livesViewsLeft() {
        Session session = Session.getInstance();
        // A reset time in the past opens a new 24-hour window from now.
        if (System.currentTimeMillis() >= session.getRewardedLivesVideoResetTime()) {
            session.setRewardedLivesVideoResetTime(System.currentTimeMillis() + REWARDED_VIDEO_COOLDOWN);
        }
        return session.getRewardedLivesVideoViews() < session.getMaxRewardedLivesVideoViews();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (mListener != null) {
            mListener.onReady();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Analytics.logEvent(AnalyticsEvent.Reward_Video_Opened);
        if (mListener != null) {
            mListener.onVideoOpened();
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Analytics.logEvent(AnalyticsEvent.rwd_started_playing);
        mRewardHandler.analyticsOnVideoStarted();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        mRewardHandler.analyticsOnVideoCompleted();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Analytics.logEvent(AnalyticsEvent.rwd_watched);
        // Only marks the reward; it is applied in onAdHidden after the video closes.
        mRewarded = true;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Analytics.logEvent(AnalyticsEvent.rwd_clicked);
    }

    /**
     * The video closed: a reward earned is claimed, otherwise the handler hears that none was.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Cleared first, so handlers called below see that no video is playing.
        mPlaying = false;
        Analytics.logEvent(AnalyticsEvent.rwd_closed);
        // false here for a normal close; onAdDisplayFailed passes true.
        mRewardHandler.analyticsOnVideoClosed(false);
        if (mRewarded) {
            // Reset before claiming, so a second hidden callback cannot claim again.
            mRewarded = false;
            // The view is counted before the handler claims the reward.
            countView();
            mRewardHandler.analyticsVideoWatched();
            mRewardHandler.analyticsOnRewarded();
            Analytics.logEvent(AnalyticsEvent.rwd_applied);
            mRewardHandler.claim();
        } else {
            mRewardHandler.onVideoNotRewarded();
        }
        // Reloads after every close so the next video can be ready.
        load();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        mPlaying = false;
        Analytics.logEvent(AnalyticsEvent.rwd_show_failed_sdk);
        mRewardHandler.analyticsOnVideoClosed(true);
        // A failed display counts as no reward; mRewarded is still false from show.
        mRewardHandler.onVideoNotRewarded();
        load();
    }

    /**
     * Counts the rewarded videos watched on this device; the third is reported once.
     */
    private void countView() {
        // Stored count plus one: the first rewarded video stores 1, and the third stores 3 and
        // sends rwd_3.
        int views = mPersistence.loadInt(SharedPreferencesKeys.REWARDED_VIDEO_COUNT, 0) + 1;
        mPersistence.saveInt(SharedPreferencesKeys.REWARDED_VIDEO_COUNT, views);
        // The exact match fires only at 3, and logOneTimeEvent also stops a resend if the stored
        // count ever starts over.
        if (views == 3) {
            Analytics.logOneTimeEvent(AnalyticsEvent.rwd_3);
        }
    }
}
