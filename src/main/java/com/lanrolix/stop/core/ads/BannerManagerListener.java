/*
 * Callbacks through which BannerManager hands a loaded banner to its owner and passes on open and
 * click-out events, plus a total-failure notice.
 */
package com.lanrolix.stop.core.ads;

public interface BannerManagerListener {
    void loadedBanner(BannerManager manager, Banner banner);
    void failedToLoadAllBanners(BannerManager manager);
    void onAdOpened(BannerManager manager, Banner banner);
    void onAdLeftApplication(BannerManager manager, Banner banner);
}
