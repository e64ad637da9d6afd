/*
 * Static front for analytics. Each AnalyticsEvent goes to Firebase under its Firebase name, and to
 * AppsFlyer only when it also has an AppsFlyer name. A lazily made singleton exists only to hold
 * the injected persistence, which stores the flags behind one-time and first-or-other events and
 * the counters for rounds played and ads shown. Typed helpers pass game, ad and banner data as
 * string parameters through logParams. Milestone methods send something only when a count equals
 * one of their listed values.
 */
package com.lanrolix.stop.core;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanrolix.stop.StopApplication;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends events to Firebase Analytics, and to AppsFlyer for the events that carry an AppsFlyer
 * name. One-time events and counters are remembered in persistence.
 */
public class Analytics {

    private static final String ROUNDS_PLAYED = "analytics_rounds_played";
    private static final String ADS_SHOWN = "analytics_ads_shown";
    /**
     * ADS_SHOWN_DAY stores the date string of the day that ADS_SHOWN_TODAY is counting, so the
     * daily count can restart when the date changes.
     */
    private static final String ADS_SHOWN_TODAY = "analytics_ads_shown_today";
    private static final String ADS_SHOWN_DAY = "analytics_ads_shown_day";

    /**
     * Built on the first call to persistence() and kept for the life of the process.
     */
    private static Analytics sInstance;

    @Inject
    IPersistenceMethod persistence;

    /**
     * Revenue and currency that logEvent(ParameterizedAnalyticsEvent) sends to AppsFlyer as
     * af_revenue and af_currency.
     */
    public static class AppsFlyerParams {
        public float revenue;
        public String currency;

        public AppsFlyerParams(float revenue, String currency) {
            this.revenue = revenue;
            this.currency = currency;
        }
    }

    private Analytics() {
        // Fills persistence from the app's component, so that component must exist before the
        // first call that touches persistence.
        Injector.mComponent.inject(this);
    }

    /**
     * Every persistence read and write in this class goes through here, which builds the singleton
     * on first use.
     */
    private static IPersistenceMethod persistence() {
        if (sInstance == null) {
            sInstance = new Analytics();
        }
        return sInstance.persistence;
    }

    private static void firebase(String name, Bundle params) {
        CCLog.logDebug("[ANALYTICS]", name);
        // Uses the application instance, so events can be logged without an activity.
        FirebaseAnalytics.getInstance(StopApplication.getInstance()).logEvent(name, params);
    }

    private static void appsFlyer(String name, Map<String, Object> values) {
        AppsFlyerLib.getInstance().logEvent(StopApplication.getInstance(), name, values);
    }

    public static void logEvent(AnalyticsEvent event) {
        send(event, null);
    }

    /**
     * Firebase gets the params bundle, which may be null; AppsFlyer always gets an empty value
     * map.
     */
    private static void send(AnalyticsEvent event, Bundle params) {
        firebase(event.firebaseBaseName, params);
        if (event.appsFlyerBaseName != null) {
            appsFlyer(event.appsFlyerBaseName, new HashMap<String, Object>());
        }
    }

    /**
     * Firebase gets the parameterized event's own name and bundle. AppsFlyer uses the base event's
     * AppsFlyer name and gets revenue and currency only when appsFlyerParams is set.
     */
    public static void logEvent(ParameterizedAnalyticsEvent event) {
        firebase(event.firebaseEventName, event.firebaseParams);
        if (event.analyticsEvent.appsFlyerBaseName != null) {
            Map<String, Object> values = new HashMap<>();
            if (event.appsFlyerParams != null) {
                values.put("af_revenue", event.appsFlyerParams.revenue);
                values.put("af_currency", event.appsFlyerParams.currency);
            }
            appsFlyer(event.analyticsEvent.appsFlyerBaseName, values);
        }
    }

    /**
     * Takes alternating names and values. For example (event, "category", "c1", "letter", "A")
     * sets category=c1 and letter=A; a trailing name without a value is dropped, because the loop
     * needs i + 1 to be in range.
     */
    private static void logParams(AnalyticsEvent event, String... nameValues) {
        ParameterizedAnalyticsEvent parameterized = new ParameterizedAnalyticsEvent(event);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            parameterized.setParam(nameValues[i], nameValues[i + 1]);
        }
        logEvent(parameterized);
    }

    public static void logEventWithDuration(AnalyticsEvent event, float seconds) {
        Bundle params = new Bundle();
        // The float is widened to a double, so 1.5f is sent as 1.5.
        params.putDouble("duration", seconds);
        send(event, params);
    }

    public static void crashlyticsLog(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Sent once per install; later calls do nothing.
     */
    public static void logOneTimeEvent(AnalyticsEvent event) {
        // The flag key is built from the enum constant's name, so renaming a constant makes its
        // event fire once more.
        String key = "analytics_once_" + event.name();
        if (!persistence().loadBoolean(key)) {
            // The flag is saved before sending, so the event counts as sent even if logging then
            // fails.
            persistence().saveBoolean(key, true);
            logEvent(event);
        }
    }

    /**
     * The first call ever sends first, every later call sends other.
     */
    public static void logFirstOrOtherEvent(AnalyticsEvent first, AnalyticsEvent other) {
        // Only the first event's name is in the key, so two pairs that share a first event share
        // one flag.
        String key = "analytics_first_" + first.name();
        if (persistence().loadBoolean(key)) {
            logEvent(other);
        } else {
            persistence().saveBoolean(key, true);
            logEvent(first);
        }
    }

    public static void setScreenName(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // Sent as an ordinary screen_view event with a screen_name parameter.
        firebase("screen_view", params);
    }

    public static void setUserId(String userId) {
        FirebaseAnalytics.getInstance(StopApplication.getInstance()).setUserId(userId);
    }

    /**
     * Only exact counts fire: 1, 2, 3, 5, 7, 10, 25 and 50. A count of 4 sends nothing, and a
     * count seen again is not resent, because each case goes through logOneTimeEvent.
     */
    public static void gameStartAnalytics(int matchesStarted) {
        switch (matchesStarted) {
            case 1: logOneTimeEvent(AnalyticsEvent.First_New_Game); break;
            case 2: logOneTimeEvent(AnalyticsEvent.Second_Game_Started); break;
            case 3: logOneTimeEvent(AnalyticsEvent.Third_Game_Started); break;
            case 5: logOneTimeEvent(AnalyticsEvent.Fifth_Game_Started); break;
            case 7: logOneTimeEvent(AnalyticsEvent.Seventh_Game_Started); break;
            case 10: logOneTimeEvent(AnalyticsEvent.Tenth_Game_Started); break;
            case 25: logOneTimeEvent(AnalyticsEvent.games_started_25); break;
            case 50: logOneTimeEvent(AnalyticsEvent.games_started_50); break;
        }
    }

    /**
     * Milestones at exactly 25, 50, 100 and 150 completed games, each sent once per install.
     */
    public static void gameCompleteAnalytics(int gamesCompleted) {
        switch (gamesCompleted) {
            case 25: logOneTimeEvent(AnalyticsEvent.gameplay_complete_25); break;
            case 50: logOneTimeEvent(AnalyticsEvent.gameplay_complete_50); break;
            case 100: logOneTimeEvent(AnalyticsEvent.gameplay_complete_100); break;
            case 150: logOneTimeEvent(AnalyticsEvent.gameplay_complete_150); break;
        }
    }

    public static void incrementRoundsPlayedCounter() {
        // Loads the stored value, which defaults to 0, and saves one more, so the first call
        // stores 1.
        persistence().saveInt(ROUNDS_PLAYED, getRoundsPlayedCounter() + 1);
    }

    public static int getRoundsPlayedCounter() {
        return persistence().loadInt(ROUNDS_PLAYED, 0);
    }

    /**
     * Not one-time, unlike the game counts: reaching level 10 a second time sends reached_level_10
     * again.
     */
    public static void logReachedLevelEvent(int level) {
        switch (level) {
            case 5: logEvent(AnalyticsEvent.reached_level_5); break;
            case 10: logEvent(AnalyticsEvent.reached_level_10); break;
            case 30: logEvent(AnalyticsEvent.reached_level_30); break;
            case 50: logEvent(AnalyticsEvent.reached_level_50); break;
            case 100: logEvent(AnalyticsEvent.reached_level_100); break;
        }
    }

    public static void logReportWordValid(String categoryId) {
        logParams(AnalyticsEvent.report_word_valid, "category", categoryId);
    }

    public static void logReportWordInvalid(String categoryId) {
        logParams(AnalyticsEvent.report_word_invalid, "category", categoryId);
    }

    public static void logAnsweredCategory(String categoryId, String letter) {
        logParams(AnalyticsEvent.CategoryAnswered, "category", categoryId, "letter", letter);
    }

    public static void logAnsweredCategoryWrong(String categoryId, String letter) {
        logParams(AnalyticsEvent.CategoryAnswered_Wrong, "category", categoryId, "letter", letter);
    }

    public static void logAnsweredCategoryHalf(String categoryId, String letter) {
        logParams(AnalyticsEvent.CategoryAnswered_Half, "category", categoryId, "letter", letter);
    }

    public static void logAnsweredCategoryCorrect(String categoryId, String letter) {
        logParams(AnalyticsEvent.CategoryAnswered_Correct, "category", categoryId, "letter", letter);
    }

    public static void logAnsweredCategoryBlank(String categoryId, String letter) {
        logParams(AnalyticsEvent.CategoryAnswered_Blank, "category", categoryId, "letter", letter);
    }

    public static void logUnlockRespin(String letter) {
        logParams(AnalyticsEvent.Unlock_Respin, "letter", letter);
    }

    public static void logLongLoad(String taskNames) {
        // All task names go as one string under "tasks".
        logParams(AnalyticsEvent.loading_demorado_7s, "tasks", taskNames);
    }

    public static void logBannerRequestSuccessLateEvent() {
        logEvent(AnalyticsEvent.Banner_Request_Success_Late);
    }

    /**
     * Sent straight to Firebase as ad_impression, with the ad's revenue and the currency fixed to
     * USD. AppsFlyer gets nothing for it.
     */
    public static void logRevenue(MaxAd ad) {
        Bundle params = new Bundle();
        params.putDouble("value", ad.getRevenue());
        params.putString("currency", "USD");
        firebase("ad_impression", params);
    }

    public static void logInterstitialShowCount() {
        logEvent(AnalyticsEvent.Interstitial_Show_Count);
    }

    public static void logInterstitialShowEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Show, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialReady(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Ready, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialShowNotReadyEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Show_Not_Ready, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialNotReady(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_NotReady, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialShowFailedNullEvent() {
        logEvent(AnalyticsEvent.Interstitial_Show_Failed_Null);
    }

    public static void logInterstitialLoadTimedOutEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Request_Timed_Out, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialLoadEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Request, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialLoadedEvent(String server, String adUnit, float seconds) {
        // The float becomes text because logParams takes only strings; 2.5f is sent as "2.5".
        logParams(AnalyticsEvent.Interstitial_Request_Success, "server", server, "ad_unit", adUnit, "seconds", String.valueOf(seconds));
    }

    public static void logInterstitialLoadFailedEvent(String server, String adUnit, float seconds) {
        logParams(AnalyticsEvent.Interstitial_Request_Failed, "server", server, "ad_unit", adUnit, "seconds", String.valueOf(seconds));
    }

    public static void logInterstitialAllFailed() {
        logEvent(AnalyticsEvent.Interstitial_AllFailed);
    }

    public static void logInterstitialShowSDKEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Show_SDK, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialClosedEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Closed, "server", server, "ad_unit", adUnit);
    }

    public static void logInterstitialClickedEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Interstitial_Clicked, "server", server, "ad_unit", adUnit);
    }

    /**
     * Counts every full-screen ad shown: 10, 20, 30 and 50 in one day, and 20 to 100 since install.
     */
    public static void logAdsAnywere() {
        // Formatted in the device's default time zone, so the daily count restarts at local
        // midnight.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        // When the stored day differs from today, the day is saved and the daily count restarts at
        // 0.
        if (!today.equals(persistence().loadString(ADS_SHOWN_DAY))) {
            persistence().saveString(ADS_SHOWN_DAY, today);
            persistence().saveInt(ADS_SHOWN_TODAY, 0);
        }
        // Both counters go up before any milestone check.
        int todayCount = persistence().loadInt(ADS_SHOWN_TODAY, 0) + 1;
        persistence().saveInt(ADS_SHOWN_TODAY, todayCount);
        int total = persistence().loadInt(ADS_SHOWN, 0) + 1;
        persistence().saveInt(ADS_SHOWN, total);

        // Daily milestones repeat every day: the tenth ad of a day sends ads_anywhere_10, and the
        // eleventh sends nothing from this switch.
        switch (todayCount) {
            case 10: logEvent(AnalyticsEvent.ads_anywhere_10); break;
            case 20: logEvent(AnalyticsEvent.ads_anywhere_20); break;
            case 30: logEvent(AnalyticsEvent.ads_anywhere_30); break;
            case 50: logEvent(AnalyticsEvent.ads_anywhere_50); break;
        }
        // These totals fire once per install. When the 20th ad ever is also the 20th of that day,
        // both ads_anywhere_20 and ads_anywhere_20_once are sent.
        switch (total) {
            case 20: logOneTimeEvent(AnalyticsEvent.ads_anywhere_20_once); break;
            case 30: logOneTimeEvent(AnalyticsEvent.ads_anywhere_30_once); break;
            case 50: logOneTimeEvent(AnalyticsEvent.ads_anywhere_50_once); break;
            case 75: logOneTimeEvent(AnalyticsEvent.ads_anywhere_75_once); break;
            case 100: logOneTimeEvent(AnalyticsEvent.ads_anywhere_100_once); break;
        }
    }

    public static void logBannerRequestEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Banner_Request, "server", server, "ad_unit", adUnit);
    }

    public static void logBannerRequestSuccessEvent(String server, String adUnit) {
        logParams(AnalyticsEvent.Banner_Request_Success, "server", server, "ad_unit", adUnit);
    }

    public static void logBannerRequestFailedEvent(int impression, int tier, String server, String adUnit) {
        // The int values are sent as text, so tier 2 becomes "2".
        logParams(AnalyticsEvent.Banner_Request_Failed, "impression", String.valueOf(impression), "tier", String.valueOf(tier), "server", server, "ad_unit", adUnit);
    }

    public static void logBannerClickedEvent(int impression, int tier, String server, String adUnit) {
        logParams(AnalyticsEvent.Banner_Clicked, "impression", String.valueOf(impression), "tier", String.valueOf(tier), "server", server, "ad_unit", adUnit);
    }
}
