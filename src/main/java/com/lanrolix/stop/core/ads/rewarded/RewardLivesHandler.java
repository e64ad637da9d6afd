/*
 * Lives variant of the reward handler: it claims the lives reward type, and on a granted claim
 * raises the session's rewarded lives view count, logs the lives reward applied event and tells
 * the listener. The other overrides log lives placement analytics for each stage of the video,
 * matching the coins handler but with lives events.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

public class RewardLivesHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_LIVES;
    }

    @Override
    void onClaimSuccess() {
        // Counted only on server success, before the listener callback.
        Session.getInstance().incrementRewardedLivesVideoViews();
        Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Reward_Applied);
        if (listener != null) {
            listener.onRewardClaimSuccess();
        }
    }

    @Override
    void analyticsOnShow() {
        Analytics.logEvent(AnalyticsEvent.plcmt_lives_show);
    }

    @Override
    public void analyticsOnVideoStarted() {
        Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Started);
    }

    @Override
    public void analyticsOnVideoClosed(boolean noFill) {
        // With noFill true only the ended event is logged.
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_lives_closed);
        }

        Analytics.logEvent(AnalyticsEvent.Rewarded_Lives_Ended);
    }

    @Override
    public void analyticsVideoWatched() {
        // Sent through logOneTimeEvent rather than logEvent.
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Rewarded_Live_Watched);
    }

    @Override
    public void analyticsOnVideoCompleted() {
        Analytics.logEvent(AnalyticsEvent.plcmt_lives_watched);
    }

    @Override
    public void analyticsOnRewarded() {
        Analytics.logEvent(AnalyticsEvent.plcmt_lives_applied);
    }
}
