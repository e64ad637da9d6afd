/*
 * Keeps at most one pending banner for an activity and relays its events to a
 * BannerManagerListener. The constructor picks the ad unit from the session's banner list, and
 * load creates a banner only when none is pending. The banner reports back through the
 * BannerListener methods here. A successful load hands the banner to the listener and empties the
 * pending slot so a later load can create another. Load and failure events from any other banner
 * are ignored. Request, success, failure and click analytics go through Analytics.
 */
package com.lanrolix.stop.core.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BannerManager implements BannerListener {

    private AppCompatActivity activity;
    private AdUnit adUnit;
    private Banner currentBanner;
    private BannerManagerListener listener;

    public BannerManager(AppCompatActivity activity, BannerManagerListener listener) {
        this.listener = listener;
        this.activity = activity;

        JsonArray banners = Session.getInstance().getAndroidMaxBannerData();

        // Scans every entry; if several have server "max" the last one wins, and if none does
        // adUnit stays null and createBanner never builds a banner.
        for (int counter = 0; counter < banners.size(); counter ++) {
            JsonObject object = banners.get(counter).getAsJsonObject();
            if (object.get("server").getAsString().equals("max")) {
                this.adUnit = new AdUnit(object);
            }
        }
    }

    public void load() {
        logToFile("BANNER_MANAGER", "load banner");

        // A non-null currentBanner means a request is pending, so repeated load calls don't stack
        // requests.
        if (isLoading()) {
            logToFile("BANNER_MANAGER", "was already loading.");
            return;
        }

        // Dates compare as "yyyy.MM.dd" strings in the device's default time zone; on a new day
        // today's date is saved to the session.
        if (!hoje().equals(getLastDate())) {
            logToFile("BANNER_MANAGER", " number of daily impression reseted.");
            this.updateLastDate();
        }
        this.createBanner();
    }

    private void createBanner() {
        if (adUnit == null) {
            return;
        }

        logToFile("BANNER_MANAGER", "create banner.");

        if (this.currentBanner == null) {
            // Banner.create returns null for an unknown server; the slot then stays empty and the
            // next load tries again.
            this.currentBanner = Banner.create(adUnit, this, activity);
            if (this.currentBanner != null) {
                logToFile("BANNER_MANAGER", "created: " + this.currentBanner.getAdUnit());
                this.logRequestEvent(this.currentBanner.getAdUnit());
            }
            else {
                logToFile("BANNER_MANAGER", "create failed: " + this.adUnit);
            }
        }
    }

    private boolean isLoading() {
        return this.currentBanner != null;
    }

    private String hoje() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(now);
    }

    private String getLastDate() {
        return Session.getInstance().getBannerLastDate();
    }

    private void updateLastDate() {
        Session.getInstance().setBannerLastDate(hoje());
    }

    @Override
    public void onAdLoaded(Banner banner) {
        // Identity check: a late callback from a banner that is no longer pending is dropped.
        if (this.currentBanner != banner) {
            logToFile("BANNER_MANAGER", "onAdLoaded ignored from " + banner.getAdUnit());
            return;
        }

        logToFile("BANNER_MANAGER", "onAdLoaded received from " + banner.getAdUnit());

        this.logRequestSuccessEvent(banner.getAdUnit());
        // The listener runs before the slot is cleared, so a load() called from inside
        // loadedBanner still finds a pending banner and returns early.
        this.listener.loadedBanner(this, banner);
        this.currentBanner = null;
    }

    @Override
    public void onAdFailedToLoad(Banner banner) {
        if (this.currentBanner != banner) {
            logToFile("BANNER_MANAGER", "onAdFailedToLoad ignored from " + banner.getAdUnit());
            return;
        }

        logToFile("BANNER_MANAGER", "onAdFailedToLoad received from " + banner.getAdUnit());

        this.logRequestFailedEvent(banner.getAdUnit());
        this.createBanner();
    }

    @Override
    public void onAdOpened(Banner banner) {
        logToFile("BANNER_MANAGER", "onAdOpened received from " + banner.getAdUnit());

        // Open and click-out events are forwarded whichever banner sends them, with no
        // pending-banner check.
        this.listener.onAdOpened(this, banner);
    }

    @Override
    public void onAdClosed(Banner banner) {
        logToFile("BANNER_MANAGER", "onAdClosed received from " + banner.getAdUnit());
    }

    @Override
    public void onAdLeftApplication(Banner banner) {
        logToFile("BANNER_MANAGER", "onAdLeftApplication received from " + banner.getAdUnit());

        this.logClickedEvent(banner.getAdUnit());
        this.listener.onAdLeftApplication(this, banner);
    }

    // File logging is disabled.
    private void logToFile(String tag, String message) {
    }

    private void logRequestEvent(AdUnit adUnit) {
        Analytics.logBannerRequestEvent(adUnit.getServer(), adUnit.getAdUnit());
    }

    private void logRequestSuccessEvent(AdUnit adUnit) {
        Analytics.logBannerRequestSuccessEvent(adUnit.getServer(), adUnit.getAdUnit());
    }

    private void logRequestFailedEvent(AdUnit adUnit) {
        // For units built by the JSON-only constructor, impression and tier are logged as 0.
        Analytics.logBannerRequestFailedEvent(adUnit.getImpression(), adUnit.getTier(), adUnit.getServer(), adUnit.getAdUnit());
    }

    private void logClickedEvent(AdUnit adUnit) {
        Analytics.logBannerClickedEvent(adUnit.getImpression(), adUnit.getTier(), adUnit.getServer(), adUnit.getAdUnit());
    }

    public enum BannerManagerSize {
        BANNER,
        RECTANGLE
    }
}
