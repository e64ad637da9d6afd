/*
 * Fetches the global config from the server with a GET, parses it on demand into ResponseJson, and
 * runs the app version check from it. A caller first uses load(Activity), which holds the activity
 * weakly for dialogs; onResponse then stores the body, or an error, on the request base.
 * checkVersion reads the parsed version section and compares the installed version name against
 * the minimum and available versions. It may then block login and show an update dialog. The
 * dialog buttons go through three Handler subclasses that call back here to open the store and
 * exit, to exit outright, or to postpone with a one-day cooldown kept in Session.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.model.Model;
import com.velbevel.cclib.framework.model.ModelEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Produce;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config extends BaseStopRequest {
    /**
     * Postpone interval in milliseconds: 86,400,000 ms is 24 h. It is added to the current time
     * when the user declines the optional update.
     */
    public static final long UPDATE_DIALOG_COOLDOWN = 86400000;
    /**
     * Held weakly so this request does not keep a finished activity alive. It is set only by
     * load(Activity) and is read when building the update dialogs.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Starts true. It is set false while an update dialog is pending and set back to true only
     * when the optional update is postponed.
     */
    private boolean mLoginAllowed;

    /**
     * Gson mapping for the ad unit ids under android_ad_units; the rewarded field reads the key
     * rewarded_hb.
     */
    public static class AdUnitJson {
        @SerializedName("phone_banner")
        public String phone_banner;
        @SerializedName("phone_interstitial")
        public String phone_interstitial;
        @SerializedName("phone_rectangle")
        public String phone_rectangle;
        @SerializedName("rewarded_hb")
        public String phone_rewarded;
        @SerializedName("tablet_banner")
        public String tablet_banner;
        @SerializedName("tablet_interstitial")
        public String tablet_interstitial;
        @SerializedName("tablet_rectangle")
        public String tablet_rectangle;
    }

    public static class Banner {
        @SerializedName("android_hb")
        public JsonArray android;
        @SerializedName("android_max")
        public JsonArray bannerMaxAdUnit;
    }

    public static class InterstitialJson {
        @SerializedName("show_interstitial")
        public boolean[] show_interstitial;
        @SerializedName("show_interstitial_compradores")
        public boolean[] show_interstitial_compradores;
    }

    /**
     * Interstitial part of the ads section; the ad unit lists stay as raw JsonArray values for
     * callers to interpret.
     */
    public static class InterstitialV2 {
        @SerializedName("android_hb")
        public JsonArray android;
        @SerializedName("android_interstitial_timeout")
        public long android_interstitial_timeout;
        @SerializedName("android_show_results_placement")
        public boolean android_show_results_placement;
        @SerializedName("android_vungle_placements")
        public String[] android_vungle_placements;
        @SerializedName("android_max")
        public JsonArray interstitialAdUnit;
        @SerializedName("ios_interstitial_auto_retry_intervals")
        public JsonArray retryIntervals;
    }

    public static class InterstitialV2AdUnit {
        @SerializedName("ad_unit")
        public InterstitialV2AdUnit[] adUnit;
        @SerializedName("server")
        public InterstitialV2AdUnit[] server;
    }

    public static class NativeAdConfig {
        @SerializedName("android")
        public List<NativeAdUnit> android;
    }

    public static class NativeAdUnit {
        @SerializedName("ad_unit")
        public String AdUnit;
        @SerializedName("server")
        public String server;
    }

    public static class Rectangle {
        @SerializedName("android")
        public JsonArray android;
        @SerializedName("android_tablet")
        public JsonArray android_tablet;
    }

    public static class Rewarded {
        @SerializedName("android_max")
        public JsonArray rewardedMax;
    }

    /**
     * Carries this request and its status to subscribers. It is a non-static inner class, so it
     * holds a reference to its Config.
     */
    public class Event extends ModelEvent {
        public Event(Model model, Model.Status status) {
            super(model, status);
        }
    }

    /**
     * Result of getAppVersionStatus. BROKEN and UP_TO_DATE fall to the default branch in
     * checkVersion and change nothing, while UNKNOWN is reported to Crashlytics.
     */
    private enum VersionStatus {
        UNKNOWN,
        BROKEN,
        UPDATE_MANDATORY,
        UPDATE_AVAILABLE,
        UP_TO_DATE
    }

    @Override
    public void onResponse(HttpResponse httpResponse) {
        CCLog.logDebug("[HTTP] Received from URL: " + getUrl() + " with status " + httpResponse.getStatusCode());
        // The whole body is logged as text before the status check, so error bodies are logged
        // too.
        CCLog.logDebug("[HTTP] " + new String(httpResponse.getData()));
        // Statuses 200 to 399 count as success. Anything else becomes an error whose message is
        // the numeric code, e.g. 404 gives "404".
        if (httpResponse.getStatusCode() < 200 || httpResponse.getStatusCode() >= 400) {
            setError(null, String.valueOf(httpResponse.getStatusCode()));
        } else {
            setContent(httpResponse.getData());
        }
    }

    @Override
    protected IHttpWrapper.Method getRequestMethod() {
        return IHttpWrapper.Method.GET;
    }

    @Override
    protected String getUrl() {
        return StopApplication.BASE_URL + "config/global";
    }

    @Override
    public void load() {
        // A load through this path is refused until load(Activity) has supplied a still-live
        // activity, which the update dialogs need.
        if (this.mActivity == null || this.mActivity.get() == null) {
            CCLog.logError("[CONFIG] Error, activity not specified!!");
        } else {
            super.load();
        }
    }

    /**
     * Stores the activity, resets the request parameters to an empty map and calls the base load
     * directly, so the activity check in load() is skipped.
     */
    public void load(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
        this.mRequestData = new HashMap();
        super.load();
    }

    @Override
    @Produce
    public Event produceEvent() {
        return new Event(this, getCurrentStatus());
    }

    /**
     * Ends the process at once; it runs from the Quit button of the mandatory dialog.
     */
    void quitUpdateHandlerCallback() {
        System.exit(0);
    }

    /**
     * Opens the store page for this package, then exits the process on both paths.
     */
    void updateHandlerCallback() {
        String packageName = this.mApplication.getPackageName();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
        // started from the Application context rather than from an Activity.
        intent.addFlags(268435456);
        try {
            // The market: scheme is tried first. If no app handles it, ActivityNotFoundException
            // switches to the web store URL.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            safedk_Application_startActivity(this.mApplication, intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            safedk_Application_startActivity(this.mApplication, intent);
        }
        // Exit runs even after the store opens, so the app does not go on running the old version
        // from this path.
        System.exit(0);
    }

    public Config(Application application) {
        super(application);
        // Login is allowed until checkVersion finds an update that needs a dialog.
        this.mLoginAllowed = true;
    }

    public void checkVersion() {
        ResponseJson response = getResponse();
        // With no config response or version section, or in the Bemobi build, no check runs and
        // login stays as it was.
        if (response == null || response.version == null || Session.isBemobiVersion()) {
            return;
        }
        String forceMinimumVersion = response.version.force_minimum_version;
        String versionAvailable = response.version.version_available;
        boolean notifyUpdateAvailable = response.version.notify_update_available;
        // Example: installed 2.3.1 with minimum 2.4.0 gives UPDATE_MANDATORY. With minimum 2.0.0
        // and available 2.3.5 it gives UPDATE_AVAILABLE.
        VersionStatus appVersionStatus = getAppVersionStatus(forceMinimumVersion, versionAvailable);
        CCLog.logDebug("[VERSION CHECK] Current status: " + appVersionStatus);
        CCLog.logDebug("[VERSION CHECK] Update notification enabled: " + notifyUpdateAvailable);
        switch (appVersionStatus) {
            case UNKNOWN:
                // No dialog is shown without the package info, so the failure is only recorded.
                FirebaseCrashlytics.getInstance().recordException(new Exception("Unknown version code! Update dialog could not be shown."));
                break;
            case UPDATE_MANDATORY:
                // Both buttons of the mandatory dialog exit the process, so login is not
                // re-enabled on this path.
                this.mLoginAllowed = false;
                createMandatoryUpdateDialog();
                break;
            case UPDATE_AVAILABLE:
                // The dialog is shown only once the stored next-dialog time has passed (cooldown
                // <= 0) and the server enables notices. Otherwise login is left as it was.
                if (getUpdateCooldown() <= 0 && notifyUpdateAvailable) {
                    this.mLoginAllowed = false;
                    createOptionalUpdateDialog();
                }
                break;
            default:
                break;
        }
    }

    public boolean isLoginAllowed() {
        return this.mLoginAllowed;
    }

    /**
     * Parses the stored body on every call, with no caching. Missing content or a parse exception
     * yields an empty ResponseJson whose fields are null or zero, and Gson returns null for an
     * empty body, which checkVersion guards against.
     */
    public ResponseJson getResponse() {
        ResponseJson responseJson = new ResponseJson();
        try {
            byte[] content = getContent();
            if (content != null) {
                return new Gson().fromJson(new String(content), ResponseJson.class);
            }
            return responseJson;
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            e.printStackTrace();
            return responseJson;
        }
    }

    private void createMandatoryUpdateDialog() {
        // Needs the activity in mActivity to still be alive. Both buttons end the process: the
        // first through updateHandler, which opens the store and then exits, and the second,
        // labelled Quit, through QuitUpdateHandler.
        DialogHelper.createOkCancelDialog(this.mActivity.get(), this.mActivity.get().getString(R.string.newversionrequired_title), this.mActivity.get().getString(R.string.newversionrequired_message), this.mActivity.get().getString(R.string.newversionrequired_button_yes), "Quit", new updateHandler(this), new QuitUpdateHandler(this));
    }

    private void createOptionalUpdateDialog() {
        // The decline button goes to PostponeUpdateHandler, which re-enables login and starts the
        // 24 h cooldown.
        DialogHelper.createOkCancelDialog(this.mActivity.get(), this.mActivity.get().getString(R.string.newversionavailable_title), this.mActivity.get().getString(R.string.newversionavailable_message), this.mActivity.get().getString(R.string.newversionavailable_yes), this.mActivity.get().getString(R.string.newversionavailable_no), new updateHandler(this), new PostponeUpdateHandler(this));
    }

    /**
     * Reads the installed versionName and takes the first digits.digits.digits run from it and
     * from both server strings. Because find() allows extra text, "2.3.1-beta" reads as 2.3.1.
     */
    private VersionStatus getAppVersionStatus(String minimumVersion, String availableVersion) {
        PackageInfo packageInfo;
        try {
            packageInfo = this.mApplication.getPackageManager().getPackageInfo(this.mApplication.getPackageName(), 0);
        } catch (Exception e) {
            // A failed package lookup maps to UNKNOWN.
            return VersionStatus.UNKNOWN;
        }
        String currentVersion = packageInfo.versionName;
        Pattern pattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");
        CCLog.logDebug("[VERSION CHECK] CURRENT VERSION: " + currentVersion);
        CCLog.logDebug("[VERSION CHECK] MINIMUM VERSION: " + minimumVersion);
        CCLog.logDebug("[VERSION CHECK] AVAILABLE VERSION: " + availableVersion);
        Matcher matcher = pattern.matcher(currentVersion);
        Matcher matcher2 = pattern.matcher(minimumVersion);
        Matcher matcher3 = pattern.matcher(availableVersion);
        // All three strings must hold a major.minor.patch run. If any lacks one, e.g. "2.3", the
        // result is BROKEN.
        if (matcher.find() && matcher2.find() && matcher3.find()) {
            int[] current = {Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3))};
            int[] minimum = {Integer.parseInt(matcher2.group(1)), Integer.parseInt(matcher2.group(2)), Integer.parseInt(matcher2.group(3))};
            int[] available = {Integer.parseInt(matcher3.group(1)), Integer.parseInt(matcher3.group(2)), Integer.parseInt(matcher3.group(3))};
            // The minimum is checked first, so a version below it is reported as UPDATE_MANDATORY
            // and never as UPDATE_AVAILABLE.
            if (isOlderVersion(current, minimum)) {
                return VersionStatus.UPDATE_MANDATORY;
            }
            return isOlderVersion(current, available) ? VersionStatus.UPDATE_AVAILABLE : VersionStatus.UP_TO_DATE;
        }
        return VersionStatus.BROKEN;
    }

    /**
     * Returns the server's android_extra_params map, or a new empty map when it is absent. Each
     * call parses the body again.
     */
    public HashMap<String, String> getExtraParamHashMap() {
        if (getResponse().extra_params != null) {
            return getResponse().extra_params;
        }
        return new HashMap<>();
    }

    public boolean getBooleanExtraParam(String key) {
        CCLog.logDebug("[CONFIGEXTRAPARAM] Bool extra param: " + key);
        // Only the text "true", in any letter case, gives true. A missing key or any other value,
        // such as "1", gives false.
        if (getExtraParamHashMap().get(key) != null) {
            return getExtraParamHashMap().get(key).equalsIgnoreCase("true");
        }
        return false;
    }

    public String getStringExtraParam(String key) {
        // Returns null when the key is missing.
        return getExtraParamHashMap().get(key);
    }

    private long getUpdateCooldown() {
        // Positive while the postpone window is still running, and zero or negative once the
        // stored time has passed. Right after postponing, this is about 86,400,000.
        return Session.getInstance().getNextUpdateDialogTime() - System.currentTimeMillis();
    }

    private void setUpdateCooldown(long cooldown) {
        Session.getInstance().setNextUpdateDialogTime(System.currentTimeMillis() + cooldown);
    }

    /**
     * Each handler holds Config weakly, so a pending dialog callback does not keep it alive; if
     * Config has been collected, the message is ignored.
     */
    private static class updateHandler extends Handler {
        private WeakReference<Config> mConfig;

        public updateHandler(Config config) {
            this.mConfig = new WeakReference<>(config);
        }

        @Override
        public void handleMessage(Message message) {
            if (this.mConfig.get() != null) {
                this.mConfig.get().updateHandlerCallback();
            }
        }
    }

    private static class QuitUpdateHandler extends Handler {
        private WeakReference<Config> mConfig;

        public QuitUpdateHandler(Config config) {
            this.mConfig = new WeakReference<>(config);
        }

        @Override
        public void handleMessage(Message message) {
            if (this.mConfig.get() != null) {
                this.mConfig.get().quitUpdateHandlerCallback();
            }
        }
    }

    private static class PostponeUpdateHandler extends Handler {
        private WeakReference<Config> mConfig;

        public PostponeUpdateHandler(Config config) {
            this.mConfig = new WeakReference<>(config);
        }

        @Override
        public void handleMessage(Message message) {
            if (this.mConfig.get() != null) {
                // Re-enables login, moves the next dialog time 24 h ahead and then posts the
                // postponement on the event bus, so listeners already see login allowed.
                this.mConfig.get().mLoginAllowed = true;
                this.mConfig.get().setUpdateCooldown(Config.UPDATE_DIALOG_COOLDOWN);
                EventBus.getInstance().post(new UpdatePostponedEvent());
            }
        }
    }

    public static class UpdatePostponedEvent {
    }

    // Compares major.minor.patch triples; true if the first is strictly older.
    private boolean isOlderVersion(int[] version, int[] other) {
        // Example: {2,3,1} against {2,4,0} has equal majors and 3 < 4, so the result is true.
        // {2,4,0} against itself gives false.
        int major = version[0];
        int otherMajor = other[0];
        return major < otherMajor || (major == otherMajor && version[1] < other[1]) || (major == otherMajor && version[1] == other[1] && version[2] < other[2]);
    }

    /**
     * Logs the call, then starts the activity from the Application context; a null intent is
     * skipped.
     */
    public static void safedk_Application_startActivity(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        application.startActivity(intent);
    }

    /**
     * Top-level shape of the config/global response. Each field maps from the server key in its
     * annotation, and an absent key leaves null or zero.
     */
    public static class ResponseJson extends BaseResponseJson {
        @SerializedName("android_ad_units")
        public AdUnitJson ad_units;
        @SerializedName("ads")
        public AdsConfig adsConfig;
        @SerializedName("cmp_enabled")
        public boolean cmp_enabled;
        @SerializedName("android_extra_params")
        public HashMap<String, String> extra_params;
        @SerializedName("facebook_connect_reward")
        public int facebook_connect_reward;
        @SerializedName("android_interstitial")
        public InterstitialJson interstitial;
        @SerializedName("rewarded")
        public MaxRewardedJson maxRewarded;
        @SerializedName("playerOnlineNotificationCooldown")
        public int playerOnlineCooldown;
        @SerializedName("android_rewarded")
        public RewardedJson rewarded;
        @SerializedName("android_version")
        public VersionJson version;

        public ResponseJson() {
        }
    }

    public static class AdsConfig {
        @SerializedName("banner")
        public Banner banner;
        @SerializedName("interstitial")
        public InterstitialV2 interstitialv2;
        @SerializedName("native")
        public NativeAdConfig nativeAd;
        @SerializedName("rectangle")
        public Rectangle rectangle;
        @SerializedName("rewarded")
        public Rewarded rewarded;
    }

    public static class MaxRewardedJson {
        @SerializedName("auto_retry_intervals")
        public JsonArray retryIntervals;
    }

    /**
     * force_minimum_version and version_available must each hold a major.minor.patch run for the
     * version check to give anything other than BROKEN. store_url is not read by the check.
     */
    public static class VersionJson {
        @SerializedName("force_minimum_version")
        public String force_minimum_version;
        @SerializedName("notify_update_available")
        public boolean notify_update_available;
        @SerializedName("store_url")
        public String store_url;
        @SerializedName("version_available")
        public String version_available;

        public VersionJson() {
        }
    }

    public static class RewardedJson {
        @SerializedName("coins_reward_amount")
        public int coins_reward_amount;
        @SerializedName("lives_cap")
        public int lives_cap;
        @SerializedName("max_coins_cap")
        public int max_coins_cap;
        @SerializedName("max_views_coins")
        public int max_views_coins;
        @SerializedName("max_views_lives")
        public int max_views_lives;
        @SerializedName("max_views_reveal")
        public int max_views_reveal;
        @SerializedName("on_screen_load_timeout")
        public int on_screen_load_timeout;
    }
}
