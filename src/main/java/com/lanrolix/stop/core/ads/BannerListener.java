/*
 * Callbacks a Banner uses to report each stage of its ad back to its owner: load, failure, open,
 * close and click-out.
 */
package com.lanrolix.stop.core.ads;

public interface BannerListener {
    void onAdLoaded(Banner banner);
    void onAdFailedToLoad(Banner banner);
    void onAdOpened(Banner banner);
    void onAdClosed(Banner banner);
    void onAdLeftApplication(Banner banner);
}
