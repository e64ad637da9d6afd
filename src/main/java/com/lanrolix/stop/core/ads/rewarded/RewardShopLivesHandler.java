/*
 * Shop placement for lives: it claims the lives type through the server and only relays success or
 * failure to the listener, with no view counting or analytics.
 */
package com.lanrolix.stop.core.ads.rewarded;

public class RewardShopLivesHandler extends RewardHandler {

    @Override
    String getRewardToClaim() {
        return REWARD_TYPE_LIVES;
    }

    @Override
    void onClaimSuccess() {
        if (listener != null) {
            listener.onRewardClaimSuccess();
        }
    }

    @Override
    void onClaimFailed() {
        if (listener != null) {
            listener.onRewardClaimFailed();
        }
    }
}
