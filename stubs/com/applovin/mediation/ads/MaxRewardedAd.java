// Stand-in for AppLovin MAX's MaxRewardedAd: one per ad unit; a show starts, completes and rewards the video before it is hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAdListener rewardedListener;

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd();
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        this.rewardedListener = listener;
    }

    /**
     * Every show grants the reward, posting started, completed and rewarded before hidden.
     */
    @Override
    void onShown() {
        Ads.post(() -> rewardedListener.onRewardedVideoStarted(ad));
        Ads.post(() -> rewardedListener.onRewardedVideoCompleted(ad));
        Ads.post(() -> rewardedListener.onUserRewarded(ad, new MaxReward() { }));
    }
}
