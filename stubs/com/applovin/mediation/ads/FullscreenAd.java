// Stand-in for AppLovin MAX's full-screen ad: loads at once; a show reports displayed, revenue, (reward,) hidden, each later on the main looper.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class FullscreenAd {
    final MaxAd ad;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loading;
    private boolean ready;

    FullscreenAd() {
        ad = Ads.ad();
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Every load succeeds, later on the main looper; nothing is fetched.
     */
    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        Ads.post(() -> {
            loading = false;
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing appears on screen; the callbacks are only posted.
     */
    public void showAd() {
        if (!ready) {
            Ads.post(() -> listener.onAdDisplayFailed(ad, Ads.error(-24, "Ad not ready")));
            return;
        }
        ready = false;
        Ads.post(() -> listener.onAdDisplayed(ad));
        Ads.post(() -> {
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        onShown();
        Ads.post(() -> listener.onAdHidden(ad));
    }

    void onShown() {
    }
}
