/*
 * Decides whether the community modal and the drawer links show, from remote JSON parsed once at
 * construction, the active user's level and culture, and persisted flags. shouldShowLinks and
 * shouldShowModal route every exception to Crashlytics and answer false, so a config missing any
 * key that isEnabled reads hides both. onModalShown and onLinkClicked write the flags that
 * shouldShowModal reads back: the shown flag and timestamp gate the interval, and a click ends the
 * modal for good.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Decides on the community modal and the drawer's community links from the "community_config"
 * remote JSON, e.g. {"disabled":false,"min_level":3,"display_interval_days":7,
 * "languages":{"pt":{"enabled":true}}}. A blank or malformed config shows neither.
 */
public class CommunityModalUseCase {
    private static final String TAG = "[CommunityModalUseCase]";

    private final IPersistenceMethod persistenceMethod;
    /**
     * Null when parsing throws or Gson yields null for an empty value; isEnabled treats null as
     * disabled.
     */
    private JsonObject jsonConfig;

    @Inject
    public CommunityModalUseCase(IPersistenceMethod persistenceMethod, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.persistenceMethod = persistenceMethod;
        try {
            // Read only here, so remote config values fetched after construction are not seen by
            // this instance.
            jsonConfig = new Gson().fromJson(firebaseRemoteConfig.getString("community_config"), JsonObject.class);
        } catch (Exception e) {
            CCLog.logInfo(TAG + " config not loaded");
        }
    }

    /**
     * The first language key that prefixes the culture id decides, e.g. "pt" for "pt-BR".
     */
    private boolean isEnabled() {
        if (jsonConfig == null || jsonConfig.get("disabled").getAsBoolean()) {
            return false;
        }
        // A level below min_level hides everything, e.g. level 2 with min_level 3.
        if (jsonConfig.get("min_level").getAsInt() > Session.getInstance().getActiveUser().getLevel()) {
            return false;
        }
        String cultureId = Session.getInstance().getCultureId();
        // A culture id that no key prefixes, e.g. "ru" when only "pt" is listed, falls through to
        // false.
        for (Map.Entry<String, JsonElement> language : jsonConfig.getAsJsonObject("languages").entrySet()) {
            if (cultureId.startsWith(language.getKey())) {
                return language.getValue().getAsJsonObject().get("enabled").getAsBoolean();
            }
        }
        return false;
    }

    public boolean shouldShowLinks() {
        try {
            return isEnabled();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Not once a community link was clicked; otherwise every display_interval_days whole days.
     */
    public boolean shouldShowModal() {
        try {
            if (!isEnabled() || persistenceMethod.loadBoolean(SharedPreferencesKeys.COMMUNITY_MODAL_WAS_CLICKED)) {
                return false;
            }
            if (!persistenceMethod.loadBoolean(SharedPreferencesKeys.COMMUNITY_MODAL_WAS_EVER_SHOWN)) {
                return true;
            }
            long lastShownDate = persistenceMethod.loadLong(SharedPreferencesKeys.COMMUNITY_MODAL_LAST_SHOWED_DATE);
            // Elapsed time is truncated to whole days: a modal shown 6.9 days ago counts as 6,
            // which fails an interval of 7. A clock set back gives a negative count, which also
            // fails.
            long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastShownDate);
            return days >= jsonConfig.get("display_interval_days").getAsInt();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public void onModalShown() {
        CCLog.logInfo(TAG + " Modal was Shown");
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.Community_First_Show, AnalyticsEvent.Community_Show);
        // Both writes matter: without the shown flag, shouldShowModal answers true before it ever
        // reads the timestamp.
        persistenceMethod.saveBoolean(SharedPreferencesKeys.COMMUNITY_MODAL_WAS_EVER_SHOWN, true);
        persistenceMethod.saveLong(SharedPreferencesKeys.COMMUNITY_MODAL_LAST_SHOWED_DATE, System.currentTimeMillis());
    }

    public void onLinkClicked() {
        // shouldShowModal checks this flag right after isEnabled, so the modal never returns once
        // a link is clicked; shouldShowLinks does not read it.
        persistenceMethod.saveBoolean(SharedPreferencesKeys.COMMUNITY_MODAL_WAS_CLICKED, true);
    }
}
