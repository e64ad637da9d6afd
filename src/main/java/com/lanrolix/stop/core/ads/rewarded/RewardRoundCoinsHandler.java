/*
 * Coins reward tied to a game round: claim sends the round id and reward amount from the subclass,
 * with the secret string, through claimRewardedCoins rather than the generic claim. Success raises
 * the coins view count and notifies the listener, with the result still arriving through the
 * inherited event handler. Watching the video also clears the session's interstitial flag.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

abstract public class RewardRoundCoinsHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_COIN;
    }

    @Override
    void onClaimSuccess() {
        Session.getInstance().incrementRewardedCoinsVideoViews();
        if (listener != null) {
            listener.onRewardClaimSuccess();
        }
    }

    @Override
    void onClaimFailed() {
        super.onClaimFailed();
        if (listener != null) {
            listener.onRewardClaimSuccess();
        }
    }

    @Override
    public void claim() {
        // getReward is sent as decimal text; for example, 50 becomes "50".
        mPlayerClaimReward.claimRewardedCoins(generateSecretString(), getRoundId(), String.valueOf(getReward()));
    }

    @Override
    public void analyticsVideoWatched() {
        Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_watched);
        Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_applied);
        // Cleared as soon as the video is watched, before any claim result is known.
        Session.getInstance().setShouldShowInterstitial(false);
    }


    @Override
    void analyticsOnVideoClosed(boolean noFill) {
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_results_rwd_coins_closed);
        }
    }

    public abstract String getRoundId();

    public abstract int getReward();
}
