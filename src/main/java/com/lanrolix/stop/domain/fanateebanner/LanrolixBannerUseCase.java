/*
 * Decides which home banner to show and reports it through one of three callback methods. The
 * remote switch is checked first, so coins are requested only when the coins banner is on. A coin
 * count of zero or less and a failed request both fall back to the same secondary-or-hide choice.
 */
package com.lanrolix.stop.domain.fanateebanner;

import com.lanrolix.stop.data.LanrolixCoinsAvailableRepository;
import com.lanrolix.stop.data.RemoteConfigRepository;

/**
 * The home banner: the coins banner while it is on and the player has coins to collect, else the
 * other games banner while that is on, else none.
 */
public class LanrolixBannerUseCase {

    public interface LanrolixBannerCallback {
        void showLanrolixBanner(int amount);

        void showSecundaryBanner();

        void hideBanner();
    }

    private final RemoteConfigRepository remoteConfigRepository;
    private final LanrolixCoinsAvailableRepository lanrolixCoinsAvailableRepository;

    public LanrolixBannerUseCase(RemoteConfigRepository remoteConfigRepository,
                                 LanrolixCoinsAvailableRepository lanrolixCoinsAvailableRepository) {
        this.remoteConfigRepository = remoteConfigRepository;
        this.lanrolixCoinsAvailableRepository = lanrolixCoinsAvailableRepository;
    }

    public void verifyShouldShowLanrolixBanner(LanrolixBannerCallback callback) {
        if (!remoteConfigRepository.isLanrolixBannerEnabled()) {
            showSecondaryOrHide(callback);
            return;
        }
        // The answer arrives later through the repository's bus event, so the callback may run
        // after this method has returned.
        lanrolixCoinsAvailableRepository.loadCoinsAvailable(new LanrolixCoinsAvailableRepository.Callback() {
            @Override
            public void onCoinsAvailable(int coins) {
                if (coins > 0) {
                    callback.showLanrolixBanner(coins);
                } else {
                    showSecondaryOrHide(callback);
                }
            }

            @Override
            public void onError() {
                showSecondaryOrHide(callback);
            }
        });
    }

    /**
     * The switch is read at call time, so a fallback after a slow request uses its value at that
     * moment.
     */
    private void showSecondaryOrHide(LanrolixBannerCallback callback) {
        if (remoteConfigRepository.isOtherGamesBannerEnabled()) {
            callback.showSecundaryBanner();
        } else {
            callback.hideBanner();
        }
    }
}
