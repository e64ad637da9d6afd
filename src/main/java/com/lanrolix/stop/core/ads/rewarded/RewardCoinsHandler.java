/*
 * Coins variant of the reward handler: it claims the coins reward type, and on a granted claim
 * raises the session's rewarded coins view count before notifying the listener. The other
 * overrides log coins placement analytics for each stage of the video.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

public class RewardCoinsHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_COIN;
    }

    @Override
    void onClaimSuccess() {
        // Counted only after the server grants coins, so failed claims leave the count unchanged.
        Session.getInstance().incrementRewardedCoinsVideoViews();
        if (listener != null) {
            listener.onRewardClaimSuccess();
        }
    }

    @Override
    void analyticsOnShow() {
        Analytics.logEvent(AnalyticsEvent.plcmt_coins_show);
    }

    @Override
    public void analyticsOnVideoStarted() {
        Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Started);
    }

    @Override
    public void analyticsOnVideoClosed(boolean noFill) {
        // When noFill is true only the ended event is logged.
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_coins_closed);
        }

        Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Ended);
    }

    @Override
    public void analyticsVideoWatched() {
        // Sent through logOneTimeEvent, unlike the other stages.
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Rewarded_Coins_Watched);
    }

    @Override
    public void analyticsOnVideoCompleted() {
        Analytics.logEvent(AnalyticsEvent.plcmt_coins_watched);
    }

    @Override
    public void analyticsOnRewarded() {
        Analytics.logEvent(AnalyticsEvent.plcmt_coins_applied);
    }
}
