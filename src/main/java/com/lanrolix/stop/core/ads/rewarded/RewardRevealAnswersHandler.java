/*
 * Reveal-answers reward that never contacts the server: claim calls onClaimSuccess directly, which
 * raises the session's reveal-answers view count and notifies the listener.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

public class RewardRevealAnswersHandler extends RewardHandler {
    @Override
    String getRewardToClaim() {
        // No server reward type exists for this reward; claim below bypasses claimRemote, so this
        // value is not sent.
        return null;
    }

    @Override
    void onClaimSuccess() {
        Session.getInstance().incrementRevealAnswersVideoViews();
        listener.onRewardClaimSuccess();
    }

    @Override
    public void analyticsVideoWatched() {
        // Watched and applied are logged together here, since no later server answer arrives to
        // log applied from.
        Analytics.logEvent(AnalyticsEvent.plcmt_answer_watched);
        Analytics.logEvent(AnalyticsEvent.plcmt_answer_applied);
    }

    @Override
    void analyticsOnVideoClosed(boolean noFill) {
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_answer_closed);
        }
    }

    @Override
    public void claim() {
        onClaimSuccess();
    }
}
