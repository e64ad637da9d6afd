/*
 * Callbacks an interstitial sends to its owner as it moves through request, load or failure or
 * timeout, open, click and close.
 */
package com.lanrolix.stop.core.ads;

import android.content.Context;

public interface InterstitialListener {
    void onAdTimedOut(Interstitial sender);
    void onAdRequest(Interstitial sender);
    void onAdLoaded(Interstitial sender);
    void onAdFailedToLoad(Context context, Interstitial sender);
    void onAdOpened(Interstitial sender);
    void onAdClosed(Interstitial sender);
    void onAdClick(Interstitial sender);
}
