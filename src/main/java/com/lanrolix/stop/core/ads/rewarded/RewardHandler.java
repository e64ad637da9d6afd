/*
 * Adds a listener and a public claim entry point to RewardClaimer, plus empty analytics hooks that
 * subclasses override for the video stages they track. By default claim goes to the server, and
 * failures are reported to the listener if one is set.
 */
package com.lanrolix.stop.core.ads.rewarded;

abstract public class RewardHandler extends RewardClaimer {

    public interface Listener {
        void onRewardClaimSuccess();

        void onRewardClaimFailed();
    }

    /**
     * Package-visible so subclasses can notify it; it may be null, so the calls in this class
     * check it first.
     */
    Listener listener;

    public void claim() {
        claimRemote();
    }

    @Override
    void onClaimFailed() {
        if (listener != null) {
            listener.onRewardClaimFailed();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void analyticsOnShow() {
    }

    void analyticsOnVideoStarted() {
    }

    void analyticsOnShowReady() {
    }

    void analyticsOnVideoClosed(boolean noFill) {
    }

    void analyticsOnVideoCompleted() {
    }

    void analyticsVideoWatched() {
    }

    void analyticsOnRewarded() {
    }

    void onVideoNotRewarded() {
    }
}
