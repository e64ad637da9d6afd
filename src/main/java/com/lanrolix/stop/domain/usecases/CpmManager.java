package com.lanrolix.stop.domain.usecases;

import javax.inject.Inject;

/**
 * Follows the CPM each ad format fills at and turns it into targeting keywords, one per format,
 * e.g. "rwd_10", "int_8", "ban_1". A no fill moves the format one floor down; a paid impression
 * moves it to the highest floor its CPM reaches.
 */
public class CpmManager {
    static final String REWARDED = "rewarded";
    static final String INTERSTITIAL = "interstitial";
    static final String BANNER = "banner";

    private final CPMRepository cpmRepository;
    private final CpmRemoteConfig cpmRemoteConfig;
    private KeywordsHandler keywordsHandler;

    @Inject
    public CpmManager(CPMRepository cpmRepository, CpmRemoteConfig cpmRemoteConfig) {
        this.cpmRepository = cpmRepository;
        this.cpmRemoteConfig = cpmRemoteConfig;
    }

    /**
     * Keywords reach the ad SDK only once a handler is set; the current ones are applied at once.
     */
    public void setKeywordsHandler(KeywordsHandler keywordsHandler) {
        this.keywordsHandler = keywordsHandler;
        updateKeywords();
    }

    public void onBannerNoFill() {
        onNoFill(BANNER);
    }

    public void onInterstitialNoFill() {
        onNoFill(INTERSTITIAL);
    }

    public void onRewardNoFill() {
        onNoFill(REWARDED);
    }

    public void onBannerRevenueResult(double revenue) {
        onRevenueResult(BANNER, revenue);
    }

    public void onInterstitialRevenueResult(double revenue) {
        onRevenueResult(INTERSTITIAL, revenue);
    }

    public void onRewardRevenueResult(double revenue) {
        onRevenueResult(REWARDED, revenue);
    }

    private void onNoFill(String format) {
        int floors = cpmRemoteConfig.getFloors(format).length;
        int index = getFloorIndex(format, floors);
        if (index < floors - 1) {
            cpmRepository.saveFloorIndex(format, index + 1);
            updateKeywords();
        }
    }

    /**
     * The revenue is per impression, so the CPM is 1000 times it. Below every floor, the lowest
     * floor is kept.
     */
    private void onRevenueResult(String format, double revenue) {
        String[] floors = cpmRemoteConfig.getFloors(format);
        if (floors.length == 0) {
            return;
        }
        double cpm = revenue * 1000;
        int index = floors.length - 1;
        for (int i = 0; i < floors.length; i++) {
            if (Double.parseDouble(floors[i]) <= cpm) {
                index = i;
                break;
            }
        }
        if (index != getFloorIndex(format, floors.length)) {
            cpmRepository.saveFloorIndex(format, index);
            updateKeywords();
        }
    }

    private int getFloorIndex(String format, int floors) {
        return Math.max(0, Math.min(cpmRepository.getFloorIndex(format), floors - 1));
    }

    private String getKeyword(String format, String prefix) {
        String[] floors = cpmRemoteConfig.getFloors(format);
        if (floors.length == 0) {
            return null;
        }
        return prefix + "_" + floors[getFloorIndex(format, floors.length)];
    }

    /**
     * Without a floor for each of the three formats no keyword is set.
     */
    private void updateKeywords() {
        if (keywordsHandler == null) {
            return;
        }
        String rewarded = getKeyword(REWARDED, "rwd");
        String interstitial = getKeyword(INTERSTITIAL, "int");
        String banner = getKeyword(BANNER, "ban");
        if (rewarded == null || interstitial == null || banner == null) {
            keywordsHandler.cleanTags();
        } else {
            keywordsHandler.updateTags(rewarded, interstitial, banner);
        }
    }
}
