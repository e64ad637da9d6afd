/*
 * Lives claim for a modal placement: it claims the lives type through the server, and on success
 * raises the lives view count, logs the modal applied event and notifies the listener. It also
 * logs modal events when the ad is ready, watched and closed.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;

public class RewardLivesModalHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_LIVES;
    }

    @Override
    void onClaimSuccess() {
        Session.getInstance().incrementRewardedLivesVideoViews();
        Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_applied);
        listener.onRewardClaimSuccess();
    }

    @Override
    public void analyticsOnShowReady() {
        Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_show);
    }

    @Override
    public void analyticsVideoWatched() {
        Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_watched);
    }

    @Override
    void analyticsOnVideoClosed(boolean noFill) {
        // The closed event is skipped when noFill is true.
        if (!noFill) {
            Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_closed);
        }
    }
}
