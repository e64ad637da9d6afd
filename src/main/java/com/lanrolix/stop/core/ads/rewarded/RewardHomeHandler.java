/*
 * Forwards claims, claim results, analytics hooks and server events to one of two inner handlers,
 * coins or lives, chosen by the current reward type. getRewardType suggests a type from coin
 * balance, lives and session caps but does not store it; a caller has to pass it to
 * setCurrentReward before claim or any hook does anything. With TYPE_UNKNOWN or TYPE_REMOVE_ADS
 * every forwarded call is dropped. Listeners are set on each inner handler, so results reach the
 * listener given for that reward kind.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;

public abstract class RewardHomeHandler extends RewardHandler {

    public enum HomeRewardType {
        TYPE_UNKNOWN, TYPE_LIVES, TYPE_COINS, TYPE_REMOVE_ADS
    }

    /**
     * Starts as unknown, so nothing is forwarded until setCurrentReward is called.
     */
    private HomeRewardType currentReward = HomeRewardType.TYPE_UNKNOWN;

    /**
     * Each inner handler is itself a RewardClaimer, so constructing it also injects it and
     * registers it on the event bus.
     */
    RewardCoinsHandler rewardCoinsHandler = new RewardCoinsHandler();
    RewardLivesHandler rewardLivesHandler = new RewardLivesHandler();

    @Override
    String getRewardToClaim() {
        // Lives and coins map to their constants; unknown and remove-ads give an empty string.
        String r = "";
        if (currentReward == HomeRewardType.TYPE_LIVES) {
            r = REWARD_TYPE_LIVES;
        } else if (currentReward == HomeRewardType.TYPE_COINS) {
            r = REWARD_TYPE_COIN;
        }
        return r.toLowerCase();
    }

    /**
     * Rules in order: with coins above the coin cap, infinite lives lead to remove-ads (or unknown
     * if the player already has it), and otherwise to lives. At or below the cap, lives above the
     * lives cap lead to coins, else lives. Example: coins 100 with cap 500 and lives 6 with cap 5
     * give TYPE_COINS; lives 5 gives TYPE_LIVES, since the test is strictly greater.
     */
    public HomeRewardType getRewardType() {
        int playerCoins = StopBillingManager.getInstance().getCoinBalance();
        int playerLives = LivesManager.getInstance().getLives().available;
        boolean childOverridesLives = LivesManager.getInstance().hasInfiniteLives();
        int livesCap = Session.getInstance().getLivesCap();

        int maxCoins = Session.getInstance().getMaxCoinsCap();
        if (playerCoins > maxCoins) {
            if (childOverridesLives) {
                return Session.getInstance().playerHasRemoveAds() ?
                        HomeRewardType.TYPE_UNKNOWN :
                        HomeRewardType.TYPE_REMOVE_ADS;
            }
            return HomeRewardType.TYPE_LIVES;
        }

        if (playerLives > livesCap) {
            return HomeRewardType.TYPE_COINS;
        } else {
            return HomeRewardType.TYPE_LIVES;
        }
    }

    private RewardHandler getCurrentHandler() {
        switch (currentReward) {
            // default sits before the named cases and falls into the null return, so any other
            // value also maps to no handler.
            default:
            case TYPE_UNKNOWN:
            case TYPE_REMOVE_ADS:
                return null;
            case TYPE_COINS:
                return rewardCoinsHandler;
            case TYPE_LIVES:
                return rewardLivesHandler;
        }
    }

    @Override
    void onClaimSuccess() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.onClaimSuccess();
        }
    }

    @Override
    void onClaimFailed() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.onClaimFailed();
        }
    }

    @Override
    public void claim() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.claim();
        }
    }

    @Override
    void analyticsOnShow() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnShow();
        }
    }

    @Override
    void analyticsOnShowReady() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnShowReady();
        }
    }

    @Override
    void analyticsOnVideoCompleted() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnVideoCompleted();
        }
    }

    @Override
    void analyticsOnVideoStarted() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnVideoStarted();
        }
    }

    @Override
    void analyticsOnVideoClosed(boolean noFill) {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnVideoClosed(noFill);
        }
    }

    @Override
    void analyticsOnRewarded() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsOnRewarded();
        }
    }

    @Override
    void analyticsVideoWatched() {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.analyticsVideoWatched();
        }
    }

    /**
     * Left for concrete subclasses to define; no inner handler is consulted.
     */
    @Override
    public abstract void onVideoNotRewarded();

    public void setCoinsClaimerListener(Listener listener) {
        rewardCoinsHandler.setListener(listener);
    }

    public void setLivesClaimerListener(Listener listener) {
        rewardLivesHandler.setListener(listener);
    }

    public void setCurrentReward(HomeRewardType type) {
        currentReward = type;
    }

    @Override
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
        RewardHandler handler = getCurrentHandler();
        if (handler != null) {
            handler.onPlayerClaimRewardEvent(event);
        }
    }
}
