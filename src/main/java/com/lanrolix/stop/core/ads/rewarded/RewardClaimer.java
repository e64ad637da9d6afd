/*
 * Base for rewarded-video claims: a subclass names the reward kind, claimRemote sends it to the
 * server through the injected PlayerClaimReward with a hash of the active user's id and access
 * token, and the answer comes back later as a PlayerClaimReward.Event on the event bus.
 * onPlayerClaimRewardEvent reads the first response record's claimStatus and turns it into a call
 * of onClaimSuccess or onClaimFailed, logging analytics on the way. The constructor's injection
 * and bus registration must happen before either path can work.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.squareup.otto.Subscribe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

abstract public class RewardClaimer {

    /**
     * Reward kind strings sent to the server as the claim type.
     */
    public static final String REWARD_TYPE_COIN = "coins";
    public static final String REWARD_TYPE_LIVES = "lives";

    @Inject
    protected PlayerClaimReward mPlayerClaimReward;

    /**
     * Fills mPlayerClaimReward through the injector and subscribes this object to the shared event
     * bus; claimRemote needs the first step and the event handler needs the second.
     */
    public RewardClaimer() {
        Injector.mComponent.inject(this);
        EventBus.getInstance().register(this);
    }

    abstract String getRewardToClaim();

    abstract void onClaimSuccess();

    abstract void onClaimFailed();

    /**
     * Builds the request proof: user id, access token and a fixed suffix are concatenated, hashed
     * with SHA-256 and hex-encoded, so the 32 digest bytes become 64 lowercase hex characters.
     */
    public String generateSecretString() {
        // concat the three strings
        String userId = Session.getInstance().getActiveUser().getUserId();
        String accessToken = Session.getInstance().getActiveUser().getAccessToken();
        // The leading empty string makes + a string concatenation; a null id or token would be
        // appended as the text null.
        String rawStr = "" + userId + accessToken + "SALT_PLACEHOLDER";

        // hash to sha256
        byte[] dataBytes = rawStr.getBytes();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // If SHA-256 is unavailable, this marker text goes to the server in place of a hash.
            return "[ERROR]";
        }
        byte[] sha256bytes = md.digest(dataBytes);

        // hex encode result
        StringBuilder sb = new StringBuilder();

        for (byte aByte : sha256bytes) {
            // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes ff rather
            // than a sign-extended value; byte 10 gives a, which the next step pads to 0a to keep
            // two characters per byte.
            String hex = Integer.toHexString(0xff & aByte);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    /**
     * The request does not return a result here; the outcome arrives later through
     * onPlayerClaimRewardEvent.
     */
    void claimRemote() {
        mPlayerClaimReward.claim(generateSecretString(), getRewardToClaim());
    }

    void claimLocal() {
    }

    @Subscribe
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
        CCLog.logDebug("[REWARD] Reward event with status " + event.getStatus().toString());
        switch (event.getStatus()) {
            case LOADED: {
                String claimStatus = "";
                // With no records or an empty array, claimStatus stays empty, reaches the default
                // branch and is logged as an unknown status.
                if (mPlayerClaimReward.getResponse().records != null && mPlayerClaimReward.getResponse().records.length != 0) {
                    claimStatus = mPlayerClaimReward.getResponse().records[0].claimStatus;
                }

                switch (claimStatus) {
                    case "life_granted":
                        CCLog.logDebug("[REWARD] Reward event - Status life_granted");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status life_granted");
                        onClaimSuccess();
                        break;
                    case "coins_granted":
                        CCLog.logDebug("[REWARD] Reward event - Status coins_granted");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status coins_granted");
                        Analytics.logEvent(AnalyticsEvent.Rewarded_Coins_Reward_Applied);
                        onClaimSuccess();
                        break;
                    case "too_many_requests":
                        CCLog.logDebug("[REWARD] Reward event - Status too_many_requests");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status too_many_requests");
                        Analytics.logEvent(AnalyticsEvent.Rewarded_Reward_Too_Many);
                        // Setting both view counters to their maximums marks the lives and coins
                        // video limits as used up after the server refuses.
                        Session.getInstance().setRewardedLivesVideoViews(Session.getInstance().getMaxRewardedLivesVideoViews());
                        Session.getInstance().setRewardedCoinsVideoViews(Session.getInstance().getMaxRewardedCoinsVideoViews());
                        onClaimFailed();
                        break;
                    case "validation_error":
                        CCLog.logDebug("[REWARD] Reward event - Status validation_error");
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status validation_error");
                        Analytics.logEvent(AnalyticsEvent.Reward_Invalid_Request_Token);
                        onClaimFailed();
                        break;
                    default:
                        CCLog.logDebug("[REWARD] Reward event - Status " + claimStatus);
                        Analytics.crashlyticsLog("[REWARD] Reward event - Status " + claimStatus);
                        Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Reward_Unknown_Request_Status, claimStatus));
                        onClaimFailed();
                        break;
                }
                break;
            }
            // Statuses other than LOADED and ERROR are only logged above and trigger no callback.
            case ERROR: {
                onClaimFailed();
                Analytics.logEvent(AnalyticsEvent.Rewarded_Reward_Error);
                Analytics.crashlyticsLog("[REWARD] Reward event - Request Error");
                break;
            }
        }
    }
}
