/*
 * Manages one rewarded video ad for a screen. It loads the ad through the Mobile Ads SDK and shows
 * it on a button click, or as soon as a pending load finishes. When the window regains focus after
 * a video, it decides whether the viewer earned a reward. The SDK listener callbacks and the
 * lifecycle methods share flags such as mVideoStarted, mRewardEarned, showAdNow and the load
 * state; the load paths update mIsRewardedVideoLoading and showAdNow under mLock.
 * checkShouldReward either grants reveal-answers and timed-coins rewards through subclass hooks or
 * sends a server claim. The claim's result comes back on the event bus while the controller is
 * registered between onResume and onPause.
 */
package com.lanrolix.stop.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.CustomEvent;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.otto.Subscribe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * Abstract so that subclasses supply the button-hiding and ad-ready hooks, and may override
 * onVideoRewarded and onVideoNotRewarded for rewards granted locally.
 */
public abstract class RewardedVideoAdController {
    /**
     * Reward type codes held in mCurrentRewardType and saved in the instance-state bundle. Only
     * LIVES and COINS have their own server name in getRewardTypeName.
     */
    public static final int REWARD_TYPE_LIVES = 1;
    public static final int REWARD_TYPE_COINS = 2;
    public static final int REWARD_TYPE_REMOVE_ADS = 3;
    public static final int REWARD_TYPE_REVEAL_ANSWERS = 4;
    public static final int REWARD_TYPE_TIMED_COINS = 5;
    /**
     * Zero is also the restore default and the value set after every claim response.
     */
    public static final int REWARD_TYPE_UNKNOWN = 0;

    /**
     * Created in setupRewardedVideoAd; loadRewardedVideoAd recreates it if it or its listener is
     * null.
     */
    protected RewardedVideoAd mRewardedVideoAd;

    protected final Context mContext;

    /**
     * True from the loadAd call until the loaded or failed callback, so repeated load calls do not
     * send a second request while one is in flight.
     */
    protected boolean mIsRewardedVideoLoading;
    protected int mCurrentRewardType;
    /**
     * Only toggled, saved, restored and logged in this class; no decision here reads it.
     */
    protected boolean mShouldShowCoinRewardButton;
    /**
     * Set when show() is called and cleared by checkShouldReward; onWindowFocusChanged runs the
     * reward check only while it is true.
     */
    protected boolean mVideoStarted;
    /**
     * Set by the SDK's onRewarded callback; a reward is granted only if this is true and at least
     * 5000 ms have passed.
     */
    protected boolean mRewardEarned;
    /**
     * Wall-clock milliseconds at the moment show() was called, used for the 5000 ms minimum.
     */
    protected long mVideoStartTime;
    /**
     * Only read here: while true, shouldDisplayRewardedVideoAds reports false whatever the load
     * state.
     */
    protected boolean mSkipNextAd;
    /**
     * Set by a failed load or by a click with nothing loaded, and cleared by a successful load.
     * While it is set, clicks do not show the ad and shouldDisplayRewardedVideoAds returns false.
     */
    protected boolean rewardedVideoLoadingFailure;
    /**
     * Asks the next successful load to show the ad at once. A click with no ad ready sets it;
     * onRewarded, a load failure and the pause, stop, destroy and back-press paths clear it.
     */
    private boolean showAdNow;

    private final Object mLock = new Object();

    /**
     * 24 * 3600 * 1000 = 86,400,000 ms. It is computed in int arithmetic but stays below
     * Integer.MAX_VALUE, so it does not overflow.
     */
    public static final long REWARDED_VIDEO_COOLDOWN = 24 * 3600 * 1000; // 24h in ms

    /**
     * Filled by the injector in the constructor before any claim can be made.
     */
    @Inject
    PlayerClaimReward mPlayerClaimReward;

    /**
     * A click with no type given asks for a lives reward.
     */
    protected void onRewardedVideoClick() {
        onRewardedVideoClick(REWARD_TYPE_LIVES);
    }

    /**
     * Logs the click, then either shows a loaded ad at once or queues a show for when the next
     * load succeeds. In both cases the type is stored for the reward check and the analytics
     * callbacks.
     */
    protected void onRewardedVideoClick(int rewardType) {
        CCLog.logDebug("[REWARD] Button clicked.");

        if (rewardType == REWARD_TYPE_COINS) {
            Analytics.logEvent(AnalyticsEvent.Rewarded_Coins);
        } else if (rewardType == REWARD_TYPE_LIVES) {
            Analytics.logEvent(AnalyticsEvent.Rewarded_Lives);
        }

        // Both conditions are needed: an ad is not shown while the failure flag is set, even if
        // the SDK reports it loaded.
        if (mRewardedVideoAd.isLoaded() && !rewardedVideoLoadingFailure) {
            // Start time is stamped and mRewardEarned cleared before show(), so the later reward
            // check measures this video only.
            mVideoStartTime = System.currentTimeMillis();
            CCLog.logDebug("[REWARD] Set mVideoStarted to " + "TRUE");
            mVideoStarted = true;
            mRewardEarned = false;
            CCLog.logDebug("[REWARD.TIME] Ad ready to be displayed ( t = " + mVideoStartTime + " )");
            mCurrentRewardType = rewardType;
            // Tells InterstitialManager an ad is being shown now; the same call happens again when
            // the ad closes.
            InterstitialManager.getInstance().updateLastShowTimeStamp();
            mRewardedVideoAd.show();
        } else {
            CCLog.logDebug("[REWARD] Trying to show an ad when none was loaded!!");
            // With nothing ready, a pending show is recorded and the button hidden. Then a load is
            // requested; onRewardedVideoAdLoaded shows the ad itself if showAdNow is still set by
            // then.
            showAdNow = true;
            mCurrentRewardType = rewardType;
            // Stays set until a load succeeds, so further clicks also take this path instead of
            // calling show().
            rewardedVideoLoadingFailure = true;
            hideRewardedVideoAdButton();
            loadRewardedVideoAd(mContext);
        }
    }

    protected abstract void hideRewardedVideoAdButton();

    protected abstract void rewardedVideoAdLoaded();

    /**
     * Injection must run first so mPlayerClaimReward is set before any claim. Then the ad instance
     * and listener are built and a first load is requested with the given context.
     */
    public RewardedVideoAdController(Context context) {
        Injector.mComponent.inject(this);
        mContext = context;
        mCurrentRewardType = REWARD_TYPE_UNKNOWN;
        setupRewardedVideoAd();
        loadRewardedVideoAd(mContext);
    }

    private void setupRewardedVideoAd() {
        // Each call attaches a new listener to the instance returned here, replacing the previous
        // one.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                Analytics.logEvent(AnalyticsEvent.Reward_Video_Loaded);
                // A successful load clears the failure flag, so clicks and
                // shouldDisplayRewardedVideoAds accept the ad again.
                rewardedVideoLoadingFailure = false;
                synchronized (mLock) {
                    mIsRewardedVideoLoading = false;
                    // A click arrived while nothing was loaded. The ad is shown with the same
                    // bookkeeping as onRewardedVideoClick and keeps the reward type stored at
                    // click time.
                    if (showAdNow) {
                        showAdNow = false;
                        mVideoStartTime = System.currentTimeMillis();
                        mVideoStarted = true;
                        mRewardEarned = false;
                        InterstitialManager.getInstance().updateLastShowTimeStamp();
                        mRewardedVideoAd.show();
                    }
                }
                // The subclass hook runs after any pending show has started.
                rewardedVideoAdLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Analytics.logEvent(AnalyticsEvent.Reward_Video_Opened);
                // The loaded ad is now in use, so the button is hidden; a new load starts when the
                // ad closes or the user leaves the app.
                hideRewardedVideoAdButton();
            }

            @Override
            public void onRewardedVideoStarted() {
                if (mCurrentRewardType == REWARD_TYPE_COINS) {
                    Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Started);
                } else if (mCurrentRewardType == REWARD_TYPE_LIVES) {
                    Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Started);
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The reward decision is not made here; it waits for the window focus callback.
                // Reloading right away lets a fresh ad be ready for the next click.
                InterstitialManager.getInstance().updateLastShowTimeStamp();
                loadRewardedVideoAd(mContext);
                switch(mCurrentRewardType) {
                    case REWARD_TYPE_LIVES:
                        Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Ended);
                        break;

                    case REWARD_TYPE_COINS:
                        Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Ended);
                        break;
                }
                CCLog.logDebug("[REWARD] onRewardedVideoAdClosed");
                // Debug output of the same 5000 ms test that checkShouldReward applies.
                CCLog.logDebug("[REWARD.TIME]     " + mVideoStartTime + " + 5000 = " + (mVideoStartTime + 5000));
                CCLog.logDebug("[REWARD.TIME]     " + (mVideoStartTime + 5000) + " < " + System.currentTimeMillis());
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // Only records that the SDK granted the reward; checkShouldReward does the
                // granting and also enforces the 5000 ms minimum.
                showAdNow = false;
                mRewardEarned = true;
                Analytics.logEvent(AnalyticsEvent.Reward_Reward_Item_Generated);
                CCLog.logDebug("[REWARD] onRewarded");
                CCLog.logDebug("[REWARD.TIME]     " + mVideoStartTime + " + 5000 = " + (mVideoStartTime + 5000));
                CCLog.logDebug("[REWARD.TIME]     " + (mVideoStartTime + 5000) + " < " + System.currentTimeMillis());
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Analytics.logEvent(AnalyticsEvent.Reward_Left_Application);
                // A reload is requested when an ad click leaves the app.
                loadRewardedVideoAd(mContext);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // The SDK error code is attached to the event as a string.
                Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Reward_Video_Failed_Code_VARIABLE, errorCode + ""));
                rewardedVideoLoadingFailure = true;
                // Under the lock, the pending show is dropped and the loading flag cleared so a
                // later call can retry; the button is hidden because no ad can be shown.
                synchronized (mLock) {
                    showAdNow = false;
                    mIsRewardedVideoLoading = false;
                    hideRewardedVideoAdButton();
                }

                if (mCurrentRewardType == REWARD_TYPE_COINS) {
                    Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Failed_Load);
                } else if (mCurrentRewardType == REWARD_TYPE_LIVES) {
                    Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Failed_Load);
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
    }

    /**
     * Requests a new ad only when none is in flight and none is loaded, so calling it from resume,
     * close and click paths is harmless. The context argument is used only for the log tag.
     */
    protected void loadRewardedVideoAd(Context context) {
        // Recreates the ad and its listener if either is missing, so the load below has somewhere
        // to report.
        if (mRewardedVideoAd == null || mRewardedVideoAd.getRewardedVideoAdListener() == null) {
            setupRewardedVideoAd();
        }
        synchronized (mLock) {
            if (!mIsRewardedVideoLoading && !mRewardedVideoAd.isLoaded()) {
                CCLog.logDebug("[REWARD] " + context.getClass().getSimpleName() + ": making rewarded video ad request.");

                // The flag is set before loadAd so that a concurrent caller, blocked on mLock,
                // sees the request already in flight.
                mIsRewardedVideoLoading = true;
                AdRequest adRequest = AdsManager.getRewardedVideoRequest();
                try {
                    // The ad unit id comes from the Session for the REWARDED type.
                    String videoAdUnit = Session.getInstance().getAdUnit(Session.ADUNIT_TYPE.REWARDED);
                    mRewardedVideoAd.loadAd(videoAdUnit, adRequest);
                } catch (Exception e) {
                    mIsRewardedVideoLoading = false;
                    CCLog.logDebug("[REWARD] PackageManager.NameNotFoundException during making rewarded video ad request. ");
                    Analytics.crashlyticsLog("Error occurred when loading rewarded video. WebView might have been updated?");
                    Crashlytics.logException(e);
                    Analytics.crashlyticsLog("Caught crash on RewardedVideoAdController during load. Maybe WebView was updated?");
                }
            }
        }
    }

    /**
     * Reports false rather than throwing when the ad instance is missing.
     */
    protected boolean isRewardedVideoLoaded() {
        return mRewardedVideoAd == null ? false : mRewardedVideoAd.isLoaded();
    }

    /**
     * Decides whether the reward button may be offered: not while mSkipNextAd is set, and
     * otherwise only with a loaded ad and no failure flag.
     */
    protected boolean shouldDisplayRewardedVideoAds() {
        if (mSkipNextAd) {
            CCLog.logDebug("[REWARD] A rewarded ad has just been displayed, skipping next one");
            return false;
        }

        try {
            CCLog.logDebug("[REWARD] RewardedVideoAd.isLoaded(): " + mRewardedVideoAd.isLoaded());
            CCLog.logDebug("[REWARD] rewardedVideoLoadingFailure: " + rewardedVideoLoadingFailure);

            CCLog.logDebug("[REWARD] Checking whether to reset video view cooldown...");

            CCLog.logDebug("[REWARD] Checking whether to display rewarded video button...");

            if (!rewardedVideoLoadingFailure && mRewardedVideoAd.isLoaded()) {
                CCLog.logDebug("[REWARD] SUCCESS - Rewarded video should be good to go!");
                return true;
            } else {
                CCLog.logDebug("[REWARD] FAILURE - Video not properly loaded.");
                return false;
            }
        } catch(NullPointerException e) {
            return false;
        }
    }

    /**
     * Picks the reward to offer from the coin and lives state, with strict greater-than tests.
     * Example: coins 500 over a cap of 300 without infinite lives gives LIVES. Coins 100 under a
     * cap of 300 with 6 lives over a cap of 5 gives COINS, but exactly 5 lives gives LIVES.
     * UNKNOWN means there is nothing to offer.
     */
    protected int getRewardType() {
        int coinBalance = StopBillingManager.getInstance().getCoinBalance();
        int playerLivesAvailable = LivesManager.getInstance().getLives().available;
        boolean hasInfiniteLives = LivesManager.getInstance().hasInfiniteLives();
        int playerLivesCap = Session.getInstance().getLivesCap();
        int coinCap = Session.getInstance().getMaxCoinsCap();

        // The inline notes follow the branch structure: coins above the cap, then infinite lives,
        // then ads already removed.
        if (coinBalance > coinCap) {                            // Has enough coins
            if(hasInfiniteLives) {                              // Has enough lives
                if(Session.getInstance().playerHasRemoveAds()) {// Already has ads removed
                    // Fail, all conditions met, no video to show
                    return REWARD_TYPE_UNKNOWN;
                } else {
                    // Show video for removing ads
                    return REWARD_TYPE_REMOVE_ADS;
                }
            } else {
                // Show video for lives
                return REWARD_TYPE_LIVES;
            }
        } else {                                                        // Can get more coins
            if(playerLivesAvailable > playerLivesCap) {                 // Lives above the cap
                // Show video for coins
                return REWARD_TYPE_COINS;
            } else {
                // Show video for lives
                return REWARD_TYPE_LIVES;
            }
        }
    }

    /**
     * Lives reward check. It allows a video while the view count is under the maximum and lives
     * are at or below the cap; for example, 4 lives with a cap of 4 is still allowed. It also
     * moves the reset time 24 h ahead once that time has passed.
     */
    protected boolean isLivesRewardAvailable() {
        long currentTime = System.currentTimeMillis();
        long rewardResetTime = Session.getInstance().getRewardedLivesVideoResetTime();
        int rewardViews = Session.getInstance().getRewardedLivesVideoViews();
        int maxRewardViews = Session.getInstance().getMaxRewardedLivesVideoViews();

        if (currentTime >= rewardResetTime) {
            CCLog.logDebug("[REWARD] Resetting rewarded lives video view cooldown.");

            // Side effect of a plain availability query: the new reset time is written back to the
            // Session. The view count read earlier is used as it stands.
            Session.getInstance().setRewardedLivesVideoResetTime(currentTime + REWARDED_VIDEO_COOLDOWN);
        } else {
            CCLog.logDebug("[REWARD] NOT resetting rewarded lives video view cooldown.");
        }

        int remainingLives = LivesManager.getInstance().getLives().available;
        int playerCurrentMaxLives = Session.getInstance().getLivesCap();
        // Uses <= so a player exactly at the cap can still earn a life.
        boolean canAddMoreLives = remainingLives <= playerCurrentMaxLives;

        CCLog.logDebug("[REWARD] Lives Views: current / max: " + rewardViews + "/" + maxRewardViews);
        CCLog.logDebug("[REWARD] Lives: current / cap: " + remainingLives + "/" + playerCurrentMaxLives);
        boolean canDisplayRewarded = ((rewardViews < maxRewardViews) && canAddMoreLives);

        CCLog.logDebug("[REWARD] Lives Available: " + canDisplayRewarded);
        return canDisplayRewarded;
    }

    /**
     * Reveal-answers check. Once the reset time has passed, it is moved 24 h ahead and the view
     * count is read again, so any count the Session holds after the update is what gets compared.
     */
    protected boolean isRevealAnswersAvailable() {
        long currentTime = System.currentTimeMillis();
        long rewardResetTime = Session.getInstance().getRevealAnswersVideoResetTime();
        int rewardViews = Session.getInstance().getRevealAnswersVideoViews();
        int maxRewardViews = Session.getInstance().getMaxRevealAnswersVideoViews();

        if (currentTime >= rewardResetTime) {
            CCLog.logDebug("[REWARD] Resetting rewarded lives video view cooldown.");

            Session.getInstance().setRevealAnswersVideoResetTime(currentTime + REWARDED_VIDEO_COOLDOWN);
            rewardViews = Session.getInstance().getRevealAnswersVideoViews();
        } else {
            CCLog.logDebug("[REWARD] NOT resetting rewarded lives video view cooldown.");
        }

        return (rewardViews < maxRewardViews);
    }

    /**
     * Casts mContext to Activity, so it needs an Activity context whose layout contains the
     * reward_life_banner view. It plays the drop-in animation on that view.
     */
    private void showLifeGrantedBanner() {
        View banner = ((Activity)mContext).findViewById(R.id.reward_life_banner);
        Animation animFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.banner_from_top_quick);
        banner.startAnimation(animFadeIn);
    }

    /**
     * Coin and lives views are logged as one-time events. Timed-coins and reveal-answers views are
     * logged on every call; remove-ads and unknown types log nothing.
     */
    void analyticsVideoWatched() {
        switch (mCurrentRewardType) {
            case REWARD_TYPE_COINS:
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Rewarded_Coins_Watched);
                break;
            case REWARD_TYPE_LIVES:
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Rewarded_Live_Watched);
                break;
            case REWARD_TYPE_TIMED_COINS:
                Analytics.logEvent(AnalyticsEvent.plcmt_dbl_watched);
                break;
            case REWARD_TYPE_REVEAL_ANSWERS:
                Analytics.logEvent(AnalyticsEvent.plcmt_answer_watched);
                break;
            case REWARD_TYPE_REMOVE_ADS:
            default:
                break;
        }
    }

    protected void onVideoNotRewarded() {}

    protected void onVideoRewarded() {}

    /**
     * Runs when focus returns after a video. A reward needs both the SDK reward flag and at least
     * 5000 ms since show(). Example: started at 10,000 and back in focus at 14,000 is too soon
     * even if onRewarded fired, while 15,000 passes.
     */
    protected void checkShouldReward() {
        if (mVideoStarted) {
            if (mRewardEarned && System.currentTimeMillis() >= mVideoStartTime + 5000) {
                CCLog.logDebug("[REWARD.TIME] Claim made just in time");

                analyticsVideoWatched();

                hideRewardedVideoAdButton();
                // Reveal-answers and timed-coins rewards are granted on the device through
                // onVideoRewarded. Every other type is claimed from the server.
                if (mCurrentRewardType == REWARD_TYPE_REVEAL_ANSWERS || mCurrentRewardType == REWARD_TYPE_TIMED_COINS) {
                    switch (mCurrentRewardType) {
                        case REWARD_TYPE_REVEAL_ANSWERS:
                            Analytics.logEvent(AnalyticsEvent.plcmt_answer_applied);
                            break;
                        case REWARD_TYPE_TIMED_COINS:
                            Analytics.logEvent(AnalyticsEvent.plcmt_dbl_applied);
                            break;
                        // Not reachable, given the if test above.
                        case REWARD_TYPE_COINS:
                        case REWARD_TYPE_LIVES:
                        case REWARD_TYPE_REMOVE_ADS:
                        default:
                            break;
                    }
                    onVideoRewarded();
                } else {
                    // The proof string and type name go to the server. getRewardTypeName sends
                    // coins for any type other than lives, remove-ads included. The result arrives
                    // on onPlayerClaimRewardEvent.
                    mPlayerClaimReward.claim(generateSecretString(), getRewardTypeName(mCurrentRewardType));
                }
            } else {
                CCLog.logDebug("[REWARD.TIME] Claim made too soon!");
                // Only timed coins calls onVideoNotRewarded on an early close; the other types
                // only log or do nothing.
                switch (mCurrentRewardType) {
                    case REWARD_TYPE_REVEAL_ANSWERS:
                        Analytics.logEvent(AnalyticsEvent.plcmt_answer_closed);
                        break;
                    case REWARD_TYPE_TIMED_COINS:
                        Analytics.logEvent(AnalyticsEvent.plcmt_dbl_closed);
                        onVideoNotRewarded();
                        break;
                    case REWARD_TYPE_COINS:
                    case REWARD_TYPE_LIVES:
                    case REWARD_TYPE_REMOVE_ADS:
                    default:
                        break;
                }
            }
            CCLog.logDebug("[REWARD] Set mVideoStarted to " + "FALSE");
            // Both flags are cleared in every outcome, so a later focus change does not check or
            // claim the same video twice.
            mVideoStarted = false;
            mRewardEarned = false;
        }
    }

    /**
     * On return to the screen, the button is hidden if no ad is usable. The controller registers
     * for claim results, another load is requested, and the coin button flag is flipped.
     */
    public void onResume() {
        if (!shouldDisplayRewardedVideoAds()) {
            hideRewardedVideoAdButton();
        }

        boolean focusGained = ((Activity)mContext).hasWindowFocus();
        CCLog.logDebug("[REWARD] Resuming " + getClass().getSimpleName());
        CCLog.logDebug("[REWARD]     Has focus? " + focusGained);
        CCLog.logDebug("[REWARD]     Has video started? " + mVideoStarted);
        CCLog.logDebug("[REWARD.TIME]     " + mVideoStartTime + " + 5000 = " + (mVideoStartTime + 5000));
        CCLog.logDebug("[REWARD.TIME]     " + (mVideoStartTime + 5000) + " < " + System.currentTimeMillis());

        // Matches the unregister in onPause, so claim results reach onPlayerClaimRewardEvent only
        // while the screen is resumed.
        EventBus.getInstance().register(this);

        loadRewardedVideoAd(mContext);

        mShouldShowCoinRewardButton = !mShouldShowCoinRewardButton;
    }

    public void onPause() {
        // Cancels any queued show so an ad finishing its load later does not pop up on a paused
        // screen.
        showAdNow = false;
        EventBus.getInstance().unregister(this);
    }

    public void onStart() {

    }

    /**
     * The reward check runs only when focus comes back while a video is marked as started; the
     * focus change that starts the video does not trigger it.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        CCLog.logDebug("[REWARD] onWindowFocusChanged: hasFocus = " + hasFocus);
        if (mVideoStarted && hasFocus) {
            CCLog.logDebug("[REWARD] Activity regained focus after a video ad.");
            checkShouldReward();
        }
    }

    public void onStop() {
        showAdNow = false;
    }

    public void onDestroy() {
        showAdNow = false;
    }

    public boolean onBackPressed() {
        showAdNow = false;
        return false;
    }


    /**
     * Builds the claim proof as the lowercase hex of SHA-256 over user id, access token and a
     * fixed suffix, giving 32 bytes or 64 characters. It returns "[ERROR]" if SHA-256 is
     * unavailable. getBytes uses the platform default charset.
     */
    private String generateSecretString() {
        String userId = Session.getInstance().getActiveUser().getUserId();
        String auth = Session.getInstance().getActiveUser().getAccessToken();
        String requestData;
        MessageDigest digest;

        byte[] messageDigest;
        try {
            requestData = userId + auth + "SALT_PLACEHOLDER";
            digest = MessageDigest.getInstance("SHA-256");
            messageDigest = digest.digest(requestData.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return "[ERROR]";
        }

        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest) {
            // The 0xFF mask stops sign extension: byte -1 becomes "ff" rather than "ffffffff".
            String hex = Integer.toHexString(0xFF & b);
            // Pads single digits so every byte takes two characters; byte 0x0A becomes "0a".
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }

        return hexString.toString();
    }


    /**
     * Handles the server's answer to a claim from checkShouldReward. Request errors are only
     * logged. For loaded responses, the first record's claimStatus chooses the action.
     */
    @Subscribe
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
        CCLog.logDebug("[REWARD] Reward event with status " + event.getStatus().toString());
        switch (event.getStatus()) {
            case ERROR:
                Analytics.logEvent(AnalyticsEvent.Rewarded_Reward_Error);
                Analytics.crashlyticsLog("[REWARD] Reward event - Request Error");
                break;
            case LOADED:
                String rewardResult = "";
                // A null or empty record list leaves the status as "", which falls to the default
                // branch and is logged as an unknown status.
                if (mPlayerClaimReward.getResponse().records == null || mPlayerClaimReward.getResponse().records.length == 0) {
                    // no action needed, fallback to empty string
                } else {
                    rewardResult = mPlayerClaimReward.getResponse().records[0].claimStatus;
                }
                switch (rewardResult) {
                    case "life_granted":
                        CCLog.logDebug("[REWARD] Reward event - Status " + "life_granted");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + "life_granted");
                        showLifeGrantedBanner();
                        // The lives view count rises only after the server grants the life, not
                        // when the video closes.
                        Session.getInstance().incrementRewardedLivesVideoViews();

                        Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Reward_Applied);
                        break;
                    case "coins_granted":
                        CCLog.logDebug("[REWARD] Reward event - Status " + "coins_granted");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + "coins_granted");

                        Session.getInstance().incrementRewardedCoinsVideoViews();
                        Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Reward_Applied);
                        break;
                    case "too_many_requests":
                        CCLog.logDebug("[REWARD] Reward event - Status " + "too_many_requests");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + "too_many_requests");

                        Analytics.logEvent(AnalyticsEvent.Rewarded_Reward_Too_Many);

                        // The server refused further claims, so both local view counts are set to
                        // their maximums. This makes the lives availability check report none
                        // left.
                        Session.getInstance().setRewardedLivesVideoViews(Session.getInstance().getMaxRewardedLivesVideoViews());
                        Session.getInstance().setRewardedCoinsVideoViews(Session.getInstance().getMaxRewardedCoinsVideoViews());
                        break;
                    case "validation_error":
                        CCLog.logDebug("[REWARD] Reward event - Status " + "validation_error");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + "validation_error");

                        Analytics.logEvent(AnalyticsEvent.Reward_Invalid_Request_Token);
                        break;
                    default:
                        CCLog.logDebug("[REWARD] Reward event - Status " + rewardResult);
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + rewardResult);

                        Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Reward_Unknown_Request_Status, rewardResult));
                        break;
                }
                break;
        }
        // The type is reset after every status, including errors and unknown results, so a later
        // claim cannot reuse it.
        mCurrentRewardType = REWARD_TYPE_UNKNOWN;
    }

    /**
     * Maps a type to the server's name: lives gives "lives" and coins gives "coins". Any other
     * type is reported to Crashlytics and falls back to "coins".
     */
    protected String getRewardTypeName(int type) {
        String name;
        if (type == REWARD_TYPE_LIVES) {
            name = "lives";
        } else if (type == REWARD_TYPE_COINS) {
            name = "coins";
        } else {
            Analytics.crashlyticsLog("[REWARD] UNKNOWN REWARD TYPE being asked for! Type: " + type);
            Crashlytics.getInstance()
                    .answers
                    .logCustom(new CustomEvent("Rewarded Video UnknownType")
                    .putCustomAttribute("Type", type));

            name = "coins";
        }

        return name.toLowerCase();
    }

    /**
     * Saves the in-flight video state, so a check after the activity is recreated still knows a
     * video was started, when it started and what it was for.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("hasStartedRewardedVideo", mVideoStarted);
        outState.putBoolean("hasEarnedRewardedVideoReward", mRewardEarned);
        outState.putBoolean("shouldShowCoinRewardButton", mShouldShowCoinRewardButton);
        outState.putLong("videoStartTime", mVideoStartTime);
        outState.putInt("rewardType", mCurrentRewardType);

        CCLog.logDebug("[REWARD] onSaveInstanceState SAVE. ");
        CCLog.logDebug("[REWARD]  - mVideoStarted: " + mVideoStarted);
        CCLog.logDebug("[REWARD]  - mShouldShowCoinRewardButton: " + mShouldShowCoinRewardButton);
        CCLog.logDebug("[REWARD]  - mCurrentRewardType: " + mCurrentRewardType);
        CCLog.logDebug("[REWARD]  - mVideoStartTime: " + mVideoStartTime);
    }

    /**
     * Missing keys restore as false or zero, which leaves no video marked as started and the type
     * UNKNOWN.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        CCLog.logDebug("[REWARD] OnRestoreInstanceState RESTORE. ");
        mVideoStarted = savedInstanceState.getBoolean("hasStartedRewardedVideo");
        mRewardEarned = savedInstanceState.getBoolean("hasEarnedRewardedVideoReward", false);
        mShouldShowCoinRewardButton = savedInstanceState.getBoolean("shouldShowCoinRewardButton", false);
        mCurrentRewardType = savedInstanceState.getInt("rewardType", 0);
        mVideoStartTime = savedInstanceState.getLong("videoStartTime", 0);

        CCLog.logDebug("[REWARD]  - mVideoStarted: " + mVideoStarted);
        CCLog.logDebug("[REWARD]  - mShouldShowCoinRewardButton: " + mShouldShowCoinRewardButton);
        CCLog.logDebug("[REWARD]  - mCurrentRewardType: " + mCurrentRewardType);
        CCLog.logDebug("[REWARD]  - mVideoStartTime: " + mVideoStartTime);
    }
}
