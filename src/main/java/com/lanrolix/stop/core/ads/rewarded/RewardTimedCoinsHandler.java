/*
 * Coins reward whose claim is left to a subclass. On success it only raises the coins view count,
 * without calling the listener, and when the video is not rewarded it asks the subclass to finish
 * its activity. Watched, applied and closed placement events are logged here.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

abstract public class RewardTimedCoinsHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_COIN;
    }

    @Override
    void onClaimSuccess() {
        Session.getInstance().incrementRewardedCoinsVideoViews();
    }

    @Override
    void onVideoNotRewarded() {
        finishActivity();
    }

    @Override
    public void analyticsVideoWatched() {
        Analytics.logEvent(AnalyticsEvent.plcmt_dbl_watched);
        Analytics.logEvent(AnalyticsEvent.plcmt_dbl_applied);
    }


    @Override
    void analyticsOnVideoClosed(boolean noFill) {
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_dbl_closed);
        }
    }

    /**
     * Called from onVideoNotRewarded when the video ends without a reward.
     */
    public abstract void finishActivity();

    @Override
    public abstract void claim();
}
