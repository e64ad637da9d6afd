/*
 * Holds the app-wide session as one live instance that the rest of the app reaches through
 * getInstance. The constructor publishes itself as that instance, gets its fields injected,
 * registers for bus events and applies first-run defaults; init must follow, to load or create the
 * device id, derive the culture id, read the app version and rebuild the in-memory user from
 * storage. Nearly every setting is a thin read or write on the injected persistence method under a
 * string key, so a setter and its getter must agree on the key. The in-memory UserData is only a
 * snapshot that restoreData rebuilds from storage, so writers of user fields call it after
 * writing; setLevel and setCountryId do not, and their change shows in getActiveUser only after
 * the next rebuild. Bus handlers for config, login, recovery, profile and consent answers copy
 * server data into storage, and the ad, rewarded-video, interstitial and promo getters read it
 * back, with fallbacks when data is missing or fails to parse.
 */
package com.lanrolix.stop.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.facebook.AccessToken;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.FacebookPlayerLogin;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.GdprAccept;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.entities.UserIdHistoryEntry;
import com.lanrolix.stop.domain.usecases.UserIdHistoryUseCase;
import com.lanrolix.stop.model.GameMode;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A Session manager tracks information needed for a particular use session. An instance of the
 * Application Context should be used to initialize it.
 */
public class Session {

    /**
     * The one live session, set by the constructor and dropped by clearInstance, so getInstance
     * returns null before the first construction and between those two calls.
     */
    private static Session mInstance;

    /**
     * Filled by injection in the constructor; onConfigEvent uses it to run the version check once
     * a config has loaded.
     */
    @Inject
    Config mConfig;

    /**
     * Reloaded when a login event reports EMPTY or OUTDATED, and the new result arrives as another
     * login event.
     */
    @Inject

    PlayerLogin mPlayerLoginController;

    /**
     * Asked to load the stored user's profile when a login answer's id differs from the stored
     * one, and marked outdated after each unlocked-level change.
     */
    @Inject
    PlayerProfile mPlayerProfile;

    /**
     * Key-value store behind nearly every getter and setter in this class; removeSession wipes it
     * with clearAll.
     */
    @Inject
    IPersistenceMethod mPersistenceMethod;

    /**
     * Set only by init when no device id was stored, so it stays true for the whole process run in
     * which the id was first created; the promo check reads it through isFirstRun.
     */
    private boolean isActualFirstRun = false;
    /**
     * Milliseconds: 60,000 per minute, 3,600,000 per hour and 86,400,000 per day; the day value
     * spaces consent rechecks and sets the first-run promo delay.
     */
    private static final long ONE_MINUTE = 1*60*1000;
    private static final long ONE_HOUR = 60*ONE_MINUTE;
    private static final long ONE_DAY = 24*ONE_HOUR;
    private static String mNewMatchOpponentId;
    private static String mNewMatchType;

    /**
     * Chooses, together with the device form factor, which stored ad unit key getAdUnit reads.
     */
    public static enum ADUNIT_TYPE {
        BANNER, INTERSTITIAL, REWARDED, RECTANGLE
    }

    /**
     * Context given at construction; removeSession reuses it to build the replacement session.
     */
    private final Context mContext;

    /**
     * Snapshot of the stored user that starts empty and is replaced as a whole by restoreData
     * instead of being updated field by field.
     */
    private UserData mData;
    private String mAppVersion;
    private int mAppCode;
    private String mDeviceType;
    /**
     * Loaded from storage in init, or taken from the platform's ANDROID_ID on the first run and
     * then persisted.
     */
    private String mDeviceId;
    /**
     * Recomputed from the device locale on each getCultureId call, so a value given to
     * setCultureId lasts only until the next get.
     */
    private String mCultureId;
    /**
     * Device locale in lowercase with hyphens, for example en-gb, written by defineCultureId as a
     * side effect.
     */
    private String mDeviceLocale;
    private boolean mGoogleSignedIn;
    private String mGoogleId;
    private boolean mIsInMaintenance;
    private String mMaintenanceMsg;
    private boolean mShouldConnectToChatSocket;
    /**
     * Held only in memory, so it is false again in every new session.
     */
    private boolean mShouldFacebookReauth;

    /**
     * Hold the last parsed ad data; each getter parses storage again on every call and overwrites
     * its field, so these are never read as a cache.
     */
    private JsonArray mAndroidPhoneInterstitialData;
    private JsonArray mAndroidTabletInterstitialData;
    private JsonArray mAndroidPhoneBannerData;
    private JsonArray mAndroidTabletBannerData;
    private JsonArray mAndroidPhoneRectangleData;
    private JsonArray mAndroidTabletRectangleData;

    private MatchList.RecordJson mCurrentMatch;

    /**
     * Keeps the history of user ids; persistLoginData adds to it and getIdHistory reads it.
     */
    @Inject UserIdHistoryUseCase userIdHistoryUseCase;


    /**
     * Publishes itself as the static instance before injection and bus registration; storage is
     * not read for the user here, so init must be called afterwards, as removeSession does.
     */
    public Session(Context ctx) {
        mContext = ctx;
        mInstance = this;
        mData = new UserData();
        mShouldFacebookReauth = false;

        // Fills the @Inject fields; every storage access below depends on this having run first.
        Injector.mComponent.inject(this);

        EventBus.getInstance().register(this);

        // First-run defaults: sound and vibration on, chat socket off, push on. Nothing here
        // stores the already-run flag, so these defaults are applied again on each construction
        // until setHasAlreadyRun(true) has been called.
        if(!hasAlreadyRun()) {
            SoundManager.getInstance().setSoundStatus(true);
            SoundManager.getInstance().setVibrateStatus(true);
            setShouldConnectToChatSocket(false);
            setPushEnabled(true);
        }
    }

    /**
     * True only when a restored user has a non-empty access token; the empty UserData built by the
     * constructor has a null token, so this is false until restoreData finds one.
     */
    public boolean isLoggedIn() {
        return getActiveUser() != null
                && getActiveUser().getAccessToken() != null
                && !getActiveUser().getAccessToken().isEmpty();
    }

    public static Session getInstance() {
        return mInstance;
    }

    /**
     * Used by removeSession before it builds the replacement; getInstance returns null until the
     * new constructor runs.
     */
    public static void clearInstance() {
        mInstance = null;
    }

    /**
     * Logs the user out by wiping storage and replacing the session: Facebook keys, cached friends
     * and chat go first, then every stored key, then a fresh Session is built on the same context
     * and initialised. With the device id gone, that init takes the first-run path. A live
     * instance must exist, since mInstance is dereferenced at once.
     */
    public static void removeSession() {
        Context context = mInstance.mContext;

        mInstance.clearFacebookInfoAndRestore();
        mInstance.mPersistenceMethod.clearAll();
        Session.clearInstance();

        Session session = new Session(context);
        session.init();
    }


    /**
     * Order matters: the device id is read first to choose between first-run setup and restoring
     * the user, and the rounds counter is reset last on both paths.
     */
    public void init() {
        CCLog.logInfo("_____________________________________________________________________________________________");
        CCLog.logInfo("._____             _                _           _   ");
        CCLog.logInfo("|   __|___ ___ ___|_|___ ___    ___| |_ ___ ___| |_ ");
        CCLog.logInfo("|__   | -_|_ -|_ -| | . |   |  |_ -|  _| .'|  _|  _|");
        CCLog.logInfo("|_____|___|___|___|_|___|_|_|  |___|_| |__,|_| |_|  ");

        CCLog.logInfo("_____________________________________________________________________________________________");

        CCLog.logInfo("Environment: PROD");

        // A null result means no id was stored, which this method treats as the first run.
        mDeviceId = mPersistenceMethod.loadString("deviceId");
        mCultureId = defineCultureId();
        mDeviceType = "android";

        // Version name and code come from the package manager; on NameNotFoundException they keep
        // their defaults, null and 0.
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            this.mAppVersion = pInfo.versionName;
            this.mAppCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        if (mDeviceId == null) {
            CCLog.logDebug("DeviceId is blank, first run detected.");

            isActualFirstRun = true;

            // ANDROID_ID becomes the persistent device id, and firstRunTime is written beside it
            // so getFirstRunTime can return it later.
            mDeviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

            mPersistenceMethod.saveString("deviceId", mDeviceId);
            mPersistenceMethod.saveLong("firstRunTime", System.currentTimeMillis());
        } else {
            CCLog.logDebug("DeviceId is: " + mDeviceId);

            // The user is rebuilt only when a user id was stored; otherwise mData stays the empty
            // instance from the constructor.
            String userId = mPersistenceMethod.loadString("user_id");
            if (userId != null) {
                restoreData();
            }
        }

        // The per-session rounds counter and profile nag time restart on every init, while
        // absoluteRoundsPlayed keeps counting.
        resetRoundsPlayed();
    }

    /**
     * Delegates to the injected use case, which persistLoginData feeds on each login that carries
     * a user id.
     */
    public List<UserIdHistoryEntry> getIdHistory() {
        return userIdHistoryUseCase.getIdHistory();
    }

    public IPersistenceMethod getPersistence() { return mPersistenceMethod;}
    /**
     * Returns the stored first run time, falling back to the package's first install time.
     */
    public long getFirstRunTime() {
        // A stored value of 0 or less counts as missing, so the package's first install time is
        // used instead, and 0 if the package can't be found.
        long firstRunTime = mPersistenceMethod.loadLong("firstRunTime");

        if (firstRunTime > 0) {
            return firstRunTime;
        }

        try {
            Context context = mContext;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);

            return packageInfo.firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void updateLastRunTime() {
        mPersistenceMethod.saveLong("lastRunTime", System.currentTimeMillis());
    }

    public long getLastRunTime() {
        long lastRunTime = mPersistenceMethod.loadLong("lastRunTime");
        // Returns the current time when nothing is stored, so a caller measuring time since the
        // last run sees zero elapsed on the first call.
        return lastRunTime == 0 ? System.currentTimeMillis() : lastRunTime;
    }

    /**
     * Maps the device locale to a supported culture id by language prefix alone, ignoring the
     * region: pt_PT and pt_BR both give pt-BR, es_MX gives es-ES, and ja_JP matches nothing and
     * stays en-US.
     */
    private String defineCultureId() {
        // Locale.toString gives language_REGION such as en_GB, which becomes en-gb here before the
        // prefix checks.
        mDeviceLocale = Locale.getDefault().toString().replaceAll("_", "-").toLowerCase();

        String localeTested = "en-US";

        // non-translated languages fall back to en-US
        if (mDeviceLocale.startsWith("de")) {
            localeTested = "de-DE";
        } else if (mDeviceLocale.startsWith("es")) {
            localeTested = "es-ES";
        } else if (mDeviceLocale.startsWith("fr")) {
            localeTested = "fr-FR";
        } else if (mDeviceLocale.startsWith("it")) {
            localeTested = "it-IT";
        } else if (mDeviceLocale.startsWith("pt")) {
            localeTested = "pt-BR";
        } else if (mDeviceLocale.startsWith("tr")) {
            localeTested = "tr-TR";
        } else if (mDeviceLocale.startsWith("ru")) {
            localeTested = "ru-RU";
        } else if (mDeviceLocale.startsWith("nl")) {
            localeTested = "nl-NL";
        }

        return localeTested;
    }

    /**
     * Rebuilds mData from storage and is the only place mData gets field values, so callers write
     * storage first and then call this. It reads the stored level too, which is how a setLevel
     * reaches the in-memory user.
     */
    private void restoreData() {

        String userId = mPersistenceMethod.loadString("user_id");
        String userName = mPersistenceMethod.loadString("user_name");
        String countryId = mPersistenceMethod.loadString("country_id");
        String accessToken = mPersistenceMethod.loadString("user_accesstoken");
        String chatAccessToken = mPersistenceMethod.loadString("user_chataccesstoken");
        String profilePictureId = mPersistenceMethod.loadString("user_profile_picture_id");
        int level = mPersistenceMethod.loadInt("user_level");

        // Facebook Information
        if (!isFacebookAuthenticated()) {
            clearFacebookInfo();
        }

        // Read after the possible clear above, so when the SDK has no valid token these come back
        // as not stored and the rebuilt user has no Facebook id or token.
        String facebookAccessToken = mPersistenceMethod.loadString("user_facebookaccesstoken");
        String facebookId = mPersistenceMethod.loadString("user_facebookid");
        String deviceToken = mPersistenceMethod.loadString("user_devicetoken");

        // UserData turns a null user id into "0" and a null country into an empty string, so
        // getUserId on the result is never null.
        mData = new UserData(userId, countryId, accessToken, chatAccessToken, userName, facebookAccessToken, facebookId, deviceToken, profilePictureId, level);
    }

    /*
     *  Facebook information
     */
    public void saveFacebookInfo(String facebookId, String facebookAccessToken, String facebookName, String email) {
        // Stores the Facebook id, token, name and email, then rebuilds mData. restoreData drops
        // the id and token again at once if the SDK holds no valid current token.
        mPersistenceMethod.saveString("user_facebookid", facebookId);
        mPersistenceMethod.saveString("user_facebookaccesstoken", facebookAccessToken);
        mPersistenceMethod.saveString("user_facebookname", facebookName);

        // The Facebook name becomes the user name only when none is stored, so a name from login
        // or profile is kept.
        if (mPersistenceMethod.loadString("user_name") == null) {
            mPersistenceMethod.saveString("user_name", facebookName);
        }

        mPersistenceMethod.saveString("user_email", email);

        restoreData();
    }

    /**
     * Clears the cached friends lists and chat messages on the application, then the stored
     * Facebook id and token, then rebuilds mData without them. The stored Facebook name and email
     * stay in place.
     */
    public void clearFacebookInfoAndRestore() {

        StopApplication.getInstance().setFriendsPlaying(null);
        StopApplication.getInstance().setInvitableFriends(null);
        StopApplication.getInstance().clearChatMessages();

        clearFacebookInfo();

        restoreData();
    }

    private void clearFacebookInfo() {
        mPersistenceMethod.clear("user_facebookid");
        mPersistenceMethod.clear("user_facebookaccesstoken");
    }

    /**
     * True when the SDK reports no current login but the device has logged in before, which tells
     * a lost session apart from a user who never connected.
     */
    public boolean shouldReauthenticate() {
        CCLog.logDebug("[FBERR] Reauth? isLogged: " +
                String.valueOf(FacebookManager.isLogged())
                + " haveLoggedOnce: "
                + String.valueOf(FacebookManager.haveLoggedOnce(this.mContext))
        );

        return !FacebookManager.isLogged() && FacebookManager.haveLoggedOnce(this.mContext);
    }

    /**
     * Writes and rebuilds mData only when the token differs from the stored one; repeating the
     * same token does nothing. The argument must not be null, since equals is called on it.
     */
    public void setDeviceToken(String deviceToken) {
        String previousToken = mPersistenceMethod.loadString("user_devicetoken");
        if (!deviceToken.equals(previousToken)) {
            mPersistenceMethod.saveString("user_devicetoken", deviceToken);

            restoreData();
        }
    }

    /**
     * Same rule as setDeviceToken for the chat token: only a changed, non-null token is written
     * and followed by a rebuild.
     */
    public void setChatAccessToken(String accessToken) {
        String previousToken = mPersistenceMethod.loadString("user_chataccesstoken");
        if (!accessToken.equals(previousToken)) {
            mPersistenceMethod.saveString("user_chataccesstoken", accessToken);

            restoreData();
        }
    }

    /**
     * Valid means the SDK holds a current access token that has not expired; restoreData relies on
     * this to keep or drop the stored Facebook data.
     */
    public boolean isFacebookAuthenticated() {
        if (AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) {
            return false;
        }
        else {
            return true;
        }
    }

    public void setFacebookReauthenticate(boolean shouldReauthenticate) {
        mShouldFacebookReauth = shouldReauthenticate;
    }

    /**
     * Writes storage only; mData keeps the old level until restoreData runs, which is why the
     * login handlers call it right after this.
     */
    public void setLevel(int level) {
        mPersistenceMethod.saveInt("user_level", level);
    }

    public boolean shouldFacebookReauthenticate() {
        return mShouldFacebookReauth;
    }

    /**
     * Copies a login record into storage field by field. A null field, or an empty user id, leaves
     * the stored value as it was, while the two profile flags are always overwritten. A non-empty
     * user id is also added to the id history with the record's Facebook id.
     */
    private void persistLoginData(PlayerLogin.RecordJson record) {
        if (record.userId != null && record.userId.length() > 0) {
            userIdHistoryUseCase.saveId(record.userId, record.facebookId);
            mPersistenceMethod.saveString("user_id", record.userId);
        }

        if (record.countryCode != null) {
            mPersistenceMethod.saveString("country_id", record.countryCode);
        }

        if (record.name != null) {
            mPersistenceMethod.saveString("user_name", record.name);
        }
        if (record.pictureId != null) {
            mPersistenceMethod.saveString("user_profile_picture_id", record.pictureId);
        }

        mPersistenceMethod.saveBoolean("player_isProfileCompleted", record.isProfileComplete);
        mPersistenceMethod.saveBoolean("player_isNewFacebookConnect", record.isNewFacebookConnect);

        if (record.accessToken != null) {
            mPersistenceMethod.saveString("user_accesstoken", String.valueOf(record.accessToken));
        }
    }



    /**
     * Same storage step as persistLoginData for the first recovered record, except that the id
     * history is left alone. Expects at least one record; processRecoveredUser checks totalRecords
     * before calling.
     */
    private void persistUserRecoveredData(PlayerRecovery.ResponseJson response) {
        PlayerRecovery.RecordJson record = response.records[0];

        if (record.userId != null && record.userId.length() > 0) {
            mPersistenceMethod.saveString("user_id", record.userId);
        }

        if (record.countryCode != null) {
            mPersistenceMethod.saveString("country_id", record.countryCode);
        }

        if (record.name != null) {
            mPersistenceMethod.saveString("user_name", record.name);
        }

        mPersistenceMethod.saveString("user_profile_picture_id", record.pictureId);
        mPersistenceMethod.saveBoolean("player_isProfileCompleted", record.isProfileComplete);
        mPersistenceMethod.saveBoolean("player_isNewFacebookConnect", record.isNewFacebookConnect);

        if (record.accessToken != null) {
            mPersistenceMethod.saveString("user_accesstoken", String.valueOf(record.accessToken));
        }
    }

    public boolean isProfileCompleted() {
        return mPersistenceMethod.loadBoolean("player_isProfileCompleted");
    }
    public boolean isNewFacebookConnect() {
        return mPersistenceMethod.loadBoolean("player_isNewFacebookConnect");
    }

    /**
     * Both overloads write the removeAds key that shouldShowAds reads.
     */
    public void playerBoughtRemoveAds(boolean playerBoughtRemoveAds) {
        mPersistenceMethod.saveBoolean("removeAds", playerBoughtRemoveAds);
    }

    public void playerBoughtRemoveAds() {
        mPersistenceMethod.saveBoolean("removeAds", true);
    }

    public boolean playerHasRemoveAds() {
        return mPersistenceMethod.loadBoolean("removeAds");
    }

    /**
     * The version check at the top returns false as written, so the result is the inverse of the
     * stored removeAds flag.
     */
    public boolean shouldShowAds() {

        if (isBemobiVersion()) {
            return false;
        }

        return !playerHasRemoveAds();
    }

    /**
     * Persisted purchase flag that isZenUnlocked accepts in place of reaching the unlock level.
     */
    public void playerBoughtZenUnlockInApp(boolean bought) {
        mPersistenceMethod.saveBoolean("zenUnlock", bought);
    }

    public void playerBoughtZenUnlockInApp() {
        mPersistenceMethod.saveBoolean("zenUnlock", true);
    }


    public boolean playerHasZenUnlockInApp() {
        return mPersistenceMethod.loadBoolean("zenUnlock");
    }

    /**
     * On LOADED, stamps the config load time, runs the version check, then copies each server
     * setting into storage, where the rest of this class reads it; other statuses are ignored.
     * Each response section is dereferenced directly, so the response is expected to carry all of
     * them.
     */
    @Subscribe
    public void onConfigEvent(Config.Event event) {
        switch(event.getStatus()) {

            case LOADED:
                // Calls go through getInstance, which is this object while it is the live session.
                Session.getInstance().setLastConfigLoadTime(System.currentTimeMillis());
                mConfig.checkVersion();

                Config.ResponseJson response = ((Config) event.getModel()).getResponse();
                Session.getInstance().setLivesCap(response.rewarded.lives_cap);
                Session.getInstance().setScreenLoadTimeOut(response.rewarded.on_screen_load_timeout);
                Session.getInstance().setMaxCoinsCap(response.rewarded.max_coins_cap);
                Session.getInstance().setMaxRewardedLivesVideoViews(response.rewarded.max_views_lives);
                Session.getInstance().setMaxRevealAnswersVideoViews(response.rewarded.max_views_reveal);
                Session.getInstance().setMaxRewardedCoinsVideoViews(response.rewarded.max_views_coins);
                Session.getInstance().setRewardedCoinsAmount(response.rewarded.coins_reward_amount);

                Session.getInstance().setShouldInitVungle(((Config) event.getModel()).getBooleanExtraParam("enable_vungle"));
                Session.getInstance().setShouldInitAdcolony(((Config) event.getModel()).getBooleanExtraParam("enable_adcolony"));
                Session.getInstance().setAdUnits(response.ad_units);

                // The ad config setters store raw JSON text; the matching getters parse it back on
                // demand.
                Session.getInstance().setInterstitialConfig(response.adsConfig.interstitialv2);
                Session.getInstance().setNativeAdConfig(response.adsConfig.nativeAd);
                Session.getInstance().setBannerConfig(response.adsConfig.banner, response.adsConfig.rectangle);
                Session.getInstance().setRewardedMaxConfig(response.adsConfig.rewarded, response.maxRewarded.retryIntervals);
                Session.getInstance().setFacebookConnectReward(response.facebook_connect_reward);
                Session.getInstance().setPlayerOnlineCooldown(response.playerOnlineCooldown);
                Session.getInstance().setCmpEnabled(response.cmp_enabled);
             break;
        }
    }

    /**
     * Login events
     * @param event
     */
    @Subscribe
    public void onLoginEvent(PlayerLogin.LoginEvent event) {
        // LOADED hands the response to onLoginLoaded; EMPTY and OUTDATED start a fresh load, whose
        // result comes back as another LoginEvent.
        CCLog.logDebug("[FBERR] Session PlayerLogin.LoginEvent. Status: " + event.getStatus().toString());

        switch (event.getStatus()) {
            case LOADED:

                PlayerLogin model = (PlayerLogin) event.getModel();
                onLoginLoaded(model.getLoginResponse());

                break;

            case EMPTY:
            case OUTDATED:
                mPlayerLoginController.load();

                break;

        }
    }

    /**
     * Applies a login answer: store the first record, rebuild mData, force the unlocked level to
     * the server's, then compare the stored id with the record's. On a match the level is stored
     * and mData rebuilt again; otherwise, as when the record's id was empty and the old id stayed
     * stored, the stored user's profile is requested and onPlayerProfile completes the level
     * update. An answer with zero records changes nothing.
     */
    public void onLoginLoaded(PlayerLogin.ResponseJson loginResponse) {
        CCLog.logDebug("Null? " + String.valueOf(loginResponse == null));

        // loginResponse must not be null here; the log line above only reports whether it is.
        if (loginResponse.totalRecords > 0) {
            persistLoginData(loginResponse.records[0]);

            restoreData();

            // Forcing skips the level-up check and its analytics event, so a server level lower
            // than the local one still replaces it.
            getInstance().setUnlockedLevel(loginResponse.records[0].profile.level.value, true);

            if (mData.getUserId().equalsIgnoreCase(loginResponse.records[0].userId)) {
                setLevel(loginResponse.records[0].profile.level.value);
                restoreData();
            } else {
                mPlayerProfile.load(mData.getUserId());
            }
        }
    }

    /**
     * Same flow as onLoginLoaded, applied to a Facebook login answer.
     */
    public void onLoginFacebookLoaded(FacebookPlayerLogin.ResponseJson loginResponse) {
            CCLog.logDebug("Null? " + String.valueOf(loginResponse == null));

            if (loginResponse.totalRecords > 0) {
                persistLoginData(loginResponse.records[0]);

                restoreData();

                getInstance().setUnlockedLevel(loginResponse.records[0].profile.level.value, true);

                if (mData.getUserId().equalsIgnoreCase(loginResponse.records[0].userId)) {
                    setLevel(loginResponse.records[0].profile.level.value);
                    restoreData();
                } else {
                    mPlayerProfile.load(mData.getUserId());
                }
            }
     }



    /**
     * Player recovery events
     * @param event
     */
    @Subscribe
    public void onPlayerRecoveredEvent(PlayerRecovery.Event event) {
        // Only LOADED is handled; the recovered account replaces the stored user through
        // processRecoveredUser.
        CCLog.logDebug("[FBERR] Session PlayerLogin.LoginEvent. Status: " + event.getStatus().toString());

        switch (event.getStatus()) {
            case LOADED:

                PlayerRecovery model = (PlayerRecovery) event.getModel();
                processRecoveredUser(model.getResponse());

                break;
        }
    }

    /**
     * Mirrors onLoginLoaded for an account recovery answer, using persistUserRecoveredData for the
     * storage step.
     */
    public void processRecoveredUser(PlayerRecovery.ResponseJson loginResponse) {
        CCLog.logDebug("Null? " + String.valueOf(loginResponse == null));

        if (loginResponse.totalRecords > 0) {
            persistUserRecoveredData(loginResponse);
            restoreData();

            getInstance().setUnlockedLevel(loginResponse.records[0].profile.level.value, true);

            if (mData.getUserId().equalsIgnoreCase(loginResponse.records[0].userId)) {
                setLevel(loginResponse.records[0].profile.level.value);
                restoreData();
            } else {
                mPlayerProfile.load(mData.getUserId());
            }
        }
    }

    /**
    * Profile events
     */
    @Subscribe
    public void onPlayerProfile(PlayerProfile.Event profileEvent) {
        // Applies the profile's level only when the loaded profile's id matches the stored user
        // id, ignoring case; any other profile leaves storage and mData untouched.
        switch (profileEvent.getStatus()) {
            case LOADED:
                if (mPlayerProfile.getProfile().id.equalsIgnoreCase(mData.getUserId())) {
                    setLevel(mPlayerProfile.getResponse().records[0].profileStatus.level.value);
                    restoreData();
                }
                break;
        }
    }

    /*
     * Matches with an unseen last round
     */
    public void seeLastRoundOfMatch(String matchId) {
        // Unseen match ids live in one comma-joined string with a trailing comma, for example
        // "12,34,"; removing 12 rewrites it as "34,". Nothing is written when the id is not in the
        // list.
        List<String> unseenMatchIds = getMatchesWithUnseenEndRounds();

        if (unseenMatchIds.contains(matchId)) {
            unseenMatchIds.remove(matchId);

            StringBuffer unseenStringBuffer = new StringBuffer();

            for (String actualId : unseenMatchIds) {
                unseenStringBuffer.append(actualId);
                unseenStringBuffer.append(",");
            }

            mPersistenceMethod.saveString("unseen_last_round_match_ids", unseenStringBuffer.toString());
        }
    }

    /**
     * Appends the id and rewrites the whole string, so adding 56 to "12,34," gives "12,34,56,"; an
     * id already present leaves storage untouched.
     */
    public void addMatchWithUnseenLastRound(String matchId) {
        List<String> unseenMatchIds = getMatchesWithUnseenEndRounds();

        if (!unseenMatchIds.contains(matchId)) {
            unseenMatchIds.add(matchId);

            StringBuilder unseenStringBuffer = new StringBuilder();

            for (String actualId : unseenMatchIds) {
                unseenStringBuffer.append(actualId);
                unseenStringBuffer.append(",");
            }

            mPersistenceMethod.saveString("unseen_last_round_match_ids", unseenStringBuffer.toString());
        }
    }


    /**
     * Returns a new mutable list on both branches, so the two methods above can edit it freely.
     * String.split drops trailing empty pieces, so "12,34," parses to [12, 34]; with nothing
     * stored the list is empty.
     */
    public List<String> getMatchesWithUnseenEndRounds() {
        String unseenMatchesString = mPersistenceMethod.loadString("unseen_last_round_match_ids");
        List<String> matchesIds = null;

        if (unseenMatchesString != null) {
            matchesIds = new ArrayList<String>(Arrays.asList(unseenMatchesString.split(",")));
        } else {
            matchesIds = new ArrayList<String>();
        }

        return matchesIds;
    }

    /**
     * Reads storage again on each call, so it reflects adds and removes made just before.
     */
    public boolean isMatchEndUnseen(String matchId) {
        List<String> unseenMatchIds = getInstance().getMatchesWithUnseenEndRounds();
        return (unseenMatchIds != null && unseenMatchIds.contains(matchId));
    }

    // Reset the rounds played counter and the profile nag time
    public void resetRoundsPlayed() {
        // nagProfileLastExhibition is zeroed too, so getProfileNagLastExibition returns 0 until
        // refreshProfileNagLastExibition runs again in this session.
        mPersistenceMethod.saveInt("roundsPlayed", 0);
        mPersistenceMethod.saveLong("nagProfileLastExhibition", 0);
    }

    // Increment the session and absolute rounds played counters
    public void incrementRoundsPlayed() {
        // Both counters are read back from storage and written plus one; only roundsPlayed is
        // reset by init.
        mPersistenceMethod.saveInt("roundsPlayed", getRoundsPlayedCounter() + 1);
        mPersistenceMethod.saveInt("absoluteRoundsPlayed", getAbsoluteRoundsPlayedCounter() + 1);
    }

    public int getRoundsPlayedCounter() {
        return mPersistenceMethod.loadInt("roundsPlayed");
    }

    public int getAbsoluteRoundsPlayedCounter() {
        return mPersistenceMethod.loadInt("absoluteRoundsPlayed");
    }

    public long getProfileNagLastExibition() {
        return mPersistenceMethod.loadLong("nagProfileLastExhibition");
    }

    public void refreshProfileNagLastExibition() {
        mPersistenceMethod.saveLong("nagProfileLastExhibition", System.currentTimeMillis());
    }

    public void flagCompletedGamePlay(boolean completed) {
        mPersistenceMethod.saveBoolean("completedGamePlay", completed);
    }

    public boolean didCompleteGamePlay() {
        return mPersistenceMethod.loadBoolean("completedGamePlay");
    }

    /**
     * Unlocked either by the in-memory level reaching the billing manager's unlock level, for
     * example 10 against 10, or by the stored purchase flag. Uses mData, so it lags a setLevel
     * until restoreData runs.
     */
    public boolean isZenUnlocked() {
        return mData.getLevel() >= StopBillingManager.getInstance().getZenUnlockLevel() || playerHasZenUnlockInApp();
    }
    /**
     * Interstitial configuration
     */
    public void setInterstitialConfig(Config.InterstitialV2 interstitialV2_config) {

        // Arrays are kept as their JSON text; getAndroidPhoneInterstitialData and
        // getAndroidTabletInterstitialData parse them back.
        mPersistenceMethod.saveString("interstitial_phone_data", interstitialV2_config.android.toString());
        mPersistenceMethod.saveString("interstitial_tablet_data", interstitialV2_config.android.toString());

        mPersistenceMethod.saveLong("android_interstitial_timeout", interstitialV2_config.android_interstitial_timeout);
        mPersistenceMethod.saveBoolean("interstitial_show_results_placement", interstitialV2_config.android_show_results_placement);
        mPersistenceMethod.saveStringArray("interstitial_vungle_placements", interstitialV2_config.android_vungle_placements);

        // A missing ad unit clears the key, so getInterstitialMaxAdUnit returns an empty array
        // instead of an older value.
        if (interstitialV2_config.interstitialAdUnit != null) {
            mPersistenceMethod.saveString("interstitial_adunit", interstitialV2_config.interstitialAdUnit.toString());
        } else {
            mPersistenceMethod.clear("interstitial_adunit");
        }

        // Stored as JSON text such as [5,10,30], which getInterstitialRetryIntervals turns into
        // integers.
        mPersistenceMethod.saveString("interstitial_retry_intervals", interstitialV2_config.retryIntervals.toString());
    }

    /**
     * Keeps only the first android entry's ad unit; a null or empty list clears the key, so no
     * older ad unit survives a config without one.
     */
    public void setNativeAdConfig(Config.NativeAdConfig nativeAdConfig_config) {

        if(nativeAdConfig_config.android != null && nativeAdConfig_config.android.size() > 0) {
            mPersistenceMethod.saveString("native_ad_unit", nativeAdConfig_config.android.get(0).AdUnit);
        }
        else {
            mPersistenceMethod.clear("native_ad_unit");
        }
    }

    public String getNativeAdUnit() {
        String nativeAdUnit = mPersistenceMethod.loadString("native_ad_unit");
        return nativeAdUnit;
    }

    /**
     * Parses the stored text on every call. Any failure, including nothing stored or text that is
     * not a JSON array, is logged and reported, and an empty array is returned, so callers never
     * get null.
     */
    public JsonArray getAndroidPhoneInterstitialData() {
        String data = mPersistenceMethod.loadString("interstitial_phone_data");

        try {
            mAndroidPhoneInterstitialData = new JsonParser().parse(data).getAsJsonArray();
        } catch(Exception e) {
            e.printStackTrace();
            Analytics.crashlyticsLog("[INTERSTITIALV2] Error getting Phone interstitial data.");
            FirebaseCrashlytics.getInstance().recordException(e);
            Analytics.crashlyticsLog("[INTERSTITIALV2] After Error getting Phone interstitial data.");
            mAndroidPhoneInterstitialData = new JsonArray();
        }

        return mAndroidPhoneInterstitialData;
    }

    /**
     * Same as the phone variant, reading the tablet key.
     */
    public JsonArray getAndroidTabletInterstitialData() {
        String data = mPersistenceMethod.loadString("interstitial_tablet_data");

        try {
            mAndroidTabletInterstitialData = new JsonParser().parse(data).getAsJsonArray();
        } catch(Exception e) {
            e.printStackTrace();
            Analytics.crashlyticsLog("[INTERSTITIALV2] Error getting Tablet interstitial data.");
            FirebaseCrashlytics.getInstance().recordException(e);
            Analytics.crashlyticsLog("[INTERSTITIALV2] After Error getting Tablet interstitial data.");
            mAndroidTabletInterstitialData = new JsonArray();
        }

        return mAndroidTabletInterstitialData;
    }

    public void setInterstitialDailyImpressionIndex(int index) {
            mPersistenceMethod.saveInt("interstitial_daily_impression_index", index);
        }

    public int getInterstitialDailyImpressionIndex() {
        return mPersistenceMethod.loadInt("interstitial_daily_impression_index");
    }

    public void setInterstitialLastDate(String date) {
            mPersistenceMethod.saveString("interstitial_last_date", date);
        }

    /**
     * An empty string stands for no stored date, so callers can compare without a null check.
     */
    public String getInterstitialLastDate() {
        String lastDate = mPersistenceMethod.loadString("interstitial_last_date");
        return lastDate == null ? "" : lastDate;
    }

    public String[] getInterstitialVunglePlacements() {
        return mPersistenceMethod.loadStringArray("interstitial_vungle_placements");
    }

    /**
     * Boxes the stored long, which the config handler writes from android_interstitial_timeout.
     */
    public Long getInterstitialTimeout() {
        return mPersistenceMethod.loadLong("android_interstitial_timeout");
    }

    /**
     * Banner and rectangle configuration
     */

    public void setBannerConfig(Config.Banner banner_config, Config.Rectangle rectangle_config) {

        // A missing banner ad unit clears the key, which makes getAndroidMaxBannerData return an
        // empty array.
        if (banner_config.bannerMaxAdUnit != null) {
            mPersistenceMethod.saveString("banner_max_ad_unit", banner_config.bannerMaxAdUnit.toString());
        } else {
            mPersistenceMethod.clear("banner_max_ad_unit");
        }

        mPersistenceMethod.saveString("rectangle_phone_data", rectangle_config.android.toString());
        mPersistenceMethod.saveString("rectangle_tablet_data", rectangle_config.android_tablet.toString());
    }

    /**
     *  Rewarded MAX
     */
     public void setRewardedMaxConfig(Config.Rewarded rewarded, JsonArray rewardedMaxConfig) {
        // max rewarded ad units
         if (rewarded.rewardedMax != null) {
             // Stored as JSON text and parsed back by getAndroidMaxRewardedData; clearing on null
             // keeps an older ad unit from outliving a config without one.
             mPersistenceMethod.saveString("rewarded_max_adunit", rewarded.rewardedMax.toString());
         } else {
             mPersistenceMethod.clear("rewarded_max_adunit");
         }
         // max rewarded retry intervals
        mPersistenceMethod.saveString("rewarded_max_retry_intervals", rewardedMaxConfig.toString());
    }

    /**
     * Get Max rewarded config info
     */
    public JsonArray getAndroidMaxRewardedData() {
        // Gson parses the stored text as a JSON array; nothing stored, or text that fails to
        // parse, yields an empty array, with parse failures logged and reported.
        try {
            String maxRewardedConfig = mPersistenceMethod.loadString("rewarded_max_adunit");
            if (maxRewardedConfig != null) {
                return (new Gson()).fromJson(maxRewardedConfig, JsonArray.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return new JsonArray();
    }

    /**
     * Unlike the interstitial getters, returns early when nothing is stored, so an absent banner
     * setting is not reported as an error.
     */
    public JsonArray getAndroidMaxBannerData() {

        String maxBannerConfig = mPersistenceMethod.loadString("banner_max_ad_unit");

        if (maxBannerConfig == null) {
            return new JsonArray();
        }

        try {
            mAndroidPhoneBannerData = new JsonParser().parse(maxBannerConfig).getAsJsonArray();
        } catch(Exception e) {
            e.printStackTrace();
            Analytics.crashlyticsLog("[BANNERV2] Error getting max banner data.");
            FirebaseCrashlytics.getInstance().recordException(e);
            Analytics.crashlyticsLog("[BANNERV2] After Error getting Phone banner data.");
            mAndroidPhoneBannerData = new JsonArray();
        }

        return mAndroidPhoneBannerData;
    }

    /**
     * Same pattern as getAndroidMaxRewardedData for the interstitial ad unit key.
     */
    public JsonArray getInterstitialMaxAdUnit() {
        try {
            String maxInterstitialAdUnit = mPersistenceMethod.loadString("interstitial_adunit");
            if (maxInterstitialAdUnit != null) {
                return (new Gson()).fromJson(maxInterstitialAdUnit, JsonArray.class);
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return new JsonArray();
    }


    /**
     * Builds integers from the stored JSON array, so [5,10,30] gives [5, 10, 30]. On failure it
     * logs and returns what was added so far: [5,"x"] gives [5], and nothing stored gives an empty
     * list, since Gson returns null for null input and the size call then throws.
     */
    public List<Integer> getRewardedRetryIntervals() {

        List<Integer> retryIntervalList = new ArrayList<Integer>();

        try {
            String rewardedRetryIntervals = mPersistenceMethod.loadString("rewarded_max_retry_intervals");
            JsonArray retryIntervals = (new Gson()).fromJson(rewardedRetryIntervals, JsonArray.class);

            for (int i=0; i < retryIntervals.size(); i++) {
                retryIntervalList.add(retryIntervals.get(i).getAsInt());
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return retryIntervalList;
    }


    /**
     * Same as getRewardedRetryIntervals for the interstitial retry key.
     */
    public List<Integer> getInterstitialRetryIntervals() {

        List<Integer> retryIntervalList = new ArrayList<Integer>();

        try {
            String interstitialRetryIntervals = mPersistenceMethod.loadString("interstitial_retry_intervals");
            JsonArray retryIntervals = (new Gson()).fromJson(interstitialRetryIntervals, JsonArray.class);

            for (int i=0; i < retryIntervals.size(); i++) {
                retryIntervalList.add(retryIntervals.get(i).getAsInt());
            }
        } catch (Exception e) {
            CCLog.logError(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return retryIntervalList;
    }




    /**
     * Parses the stored tablet rectangle text on each call, falling back to an empty array on any
     * failure.
     */
    public JsonArray getAndroidTabletRectangleData() {

        String data = mPersistenceMethod.loadString("rectangle_tablet_data");

        try {
            mAndroidTabletRectangleData = new JsonParser().parse(data).getAsJsonArray();
        } catch(Exception e) {
            e.printStackTrace();
            Analytics.crashlyticsLog("[RECTANGLEV2] Error getting Tablet Rectangle data.");
            FirebaseCrashlytics.getInstance().recordException(e);
            Analytics.crashlyticsLog("[RECTANGLEV2] After Error getting Tablet Rectangle data.");
            mAndroidTabletRectangleData = new JsonArray();
        }

        return mAndroidTabletRectangleData;
    }



    /*
     * Banner daily impression tracking
     */
    public void setBannerDailyImpressionIndex(int index) {
        mPersistenceMethod.saveInt("banner_daily_impression_index", index);
    }

    public int getBannerDailyImpressionIndex() {
        return mPersistenceMethod.loadInt("banner_daily_impression_index");
    }

    public void setBannerLastDate(String date) {
        mPersistenceMethod.saveString("banner_last_date", date);
    }

    /**
     * An empty string stands for no stored date, as with the interstitial date.
     */
    public String getBannerLastDate() {
        String lastDate = mPersistenceMethod.loadString("banner_last_date");
        return lastDate == null ? "" : lastDate;
    }


    /**
     * Written with the current time by onConfigEvent on each successful config load.
     */
    public void setLastConfigLoadTime(long time) {
        mPersistenceMethod.saveLong("lastConfigLoadTime", time);
    }

    public void setLastPlayerOnlineSent(long time) {
        mPersistenceMethod.saveLong("last_player_online_sent", time);
    }

    public void setLastTimeBackground(long time) {
        mPersistenceMethod.saveLong("last_background", time);
    }

    public long getLastTimeBackground() {
        return mPersistenceMethod.loadLong("last_background");
    }

    /**
     * Changes only the field; getCultureId recomputes it from the locale and discards this value.
     */
    public void setCultureId(String cultureId) {
        this.mCultureId = cultureId;
    }

    /**
     * Writes storage only; mData's country id changes on the next restoreData.
     */
    public void setCountryId(String countryId) {
        mPersistenceMethod.saveString("country_id", countryId);
    }

    public void setLastPlayedCultureId(String cultureId) {
        mPersistenceMethod.saveString("lastPlayedCultureId", cultureId);
    }

    /**
     * Stores the mode's int value; getCurrentGameMode maps it back through GameMode.fromInt.
     */
    public void setCurrentGameMode(GameMode gameMode) {
        mPersistenceMethod.saveInt("current_game_mode", gameMode.getValue());
    }

    public void setNextUpdateDialogTime(long time) {
        mPersistenceMethod.saveLong("update_dialog_timestamp", time);
    }

    /**
     * A new reset time also zeroes the matching view counter, so the count restarts with each
     * window; the two methods below follow the same rule.
     */
    public void setRewardedLivesVideoResetTime(long rewardTime) {
        resetRewardedLivesVideoViews();
        mPersistenceMethod.saveLong("rewardedLivesVideoTimestamp", rewardTime);
    }
    public void setRevealAnswersVideoResetTime(long rewardTime) {
        resetRevealAnswersVideoViews();
        mPersistenceMethod.saveLong("rewardedRevealAnswersTimestamp", rewardTime);
    }

    public void setRewardedCoinsVideoResetTime(long rewardTime) {
        resetRewardedCoinsVideoViews();
        mPersistenceMethod.saveLong("rewardedCoinsVideoTimestamp", rewardTime);
    }

    public void setMaxRewardedLivesVideoViews(int amount) {
        mPersistenceMethod.saveInt("maxViewsLives", amount);
    }
    public void setMaxRevealAnswersVideoViews(int amount) {
        mPersistenceMethod.saveInt("maxViewsRevealAnswers", amount);
    }

    public void setMaxRewardedCoinsVideoViews(int amount) {
        mPersistenceMethod.saveInt("maxViewsCoins", amount);
    }

    public void setRewardedLivesVideoViews(int amount) {
        mPersistenceMethod.saveInt("currentViewsLives", amount);
    }

    public void setRewardedCoinsVideoViews(int amount) {
        mPersistenceMethod.saveInt("currentViewsCoins", amount);
    }

    public void setRewardedCoinsAmount(int amount) {
        mPersistenceMethod.saveInt("coinRewardAmount", amount);
    }

    public void incrementRevealAnswersVideoViews() {
        // Reads with an explicit default of 0; the lives and coins increments below use the
        // store's plain default.
        int views = mPersistenceMethod.loadInt("currentViewsRevealAnswers", 0);
        mPersistenceMethod.saveInt("currentViewsRevealAnswers", views + 1);
    }

    public void incrementRewardedLivesVideoViews() {
        int views = mPersistenceMethod.loadInt("currentViewsLives");
        mPersistenceMethod.saveInt("currentViewsLives", views + 1);
    }

    public void incrementRewardedCoinsVideoViews() {
        int views = mPersistenceMethod.loadInt("currentViewsCoins");
        mPersistenceMethod.saveInt("currentViewsCoins", views + 1);
    }

    private void resetRewardedLivesVideoViews() {
        mPersistenceMethod.saveInt("currentViewsLives", 0);
    }

    private void resetRewardedCoinsVideoViews() {
        mPersistenceMethod.saveInt("currentViewsCoins", 0);
    }

    private void resetRevealAnswersVideoViews() {
        mPersistenceMethod.saveInt("currentViewsRevealAnswers", 0);
    }

    public boolean getHasStartedRewardedVideo() {
        return mPersistenceMethod.loadBoolean("rewardedads_has_started_video");
    }

    public void setHasStartedRewardedVideo(boolean hasStartedRewardedVideo) {
        mPersistenceMethod.saveBoolean("rewardedads_has_started_video", hasStartedRewardedVideo);
    }

    /**
     * Turning push off deletes the stored device token and rebuilds mData, so the active user's
     * device token is null afterwards; turning it on does not bring a token back.
     */
    public void setPushEnabled(boolean enabled) {
        if(!enabled) {
            mPersistenceMethod.clear("user_devicetoken");
            restoreData();
        }

        mPersistenceMethod.saveBoolean("pref_pushenabled", enabled);
    }

    public void setHasAlreadyRun(boolean alreadyRun) {
        mPersistenceMethod.saveBoolean("alreadyrun", alreadyRun);
    }

    public void setLastLiveId(String lifeID) {
        mPersistenceMethod.saveString("lastLifeId", lifeID);
    }

    public void removeLastLiveId() {
        mPersistenceMethod.clear("lastLifeId");
    }

    /**
     * Read then set: returns the previous flag and marks it shown, so the first call returns what
     * the store gives for an unset key and every later call returns true.
     */
    public boolean didShowProfileNagFromMenu() {
        boolean shouldNag = mPersistenceMethod.loadBoolean("didShowProfileNagFromMenu");

        mPersistenceMethod.saveBoolean("didShowProfileNagFromMenu", true);

        return shouldNag;
    }

    public void setShouldConnectToChatSocket(boolean val) {
        mPersistenceMethod.saveBoolean("shouldConnectToChatSocket", val);
    }

    public void setLivesCap(int livesCapInput) {
        mPersistenceMethod.saveInt("livesCap", livesCapInput);
    }

    /**
     * Reward screen load timeout, defaults to 5
     **/

    public void setScreenLoadTimeOut(int timeOut) {
        mPersistenceMethod.saveInt("reward_screen_load_time_out", timeOut);
    }

    /**
     * Falls back to 5 when no timeout was stored.
     */
    public int getScreenLoadTimeOut() {
      return  mPersistenceMethod.loadInt("reward_screen_load_time_out", 5);
    }

    /*
     * set the Player Online Cooldown
     * @param cooldown
     */
    public void setPlayerOnlineCooldown(int cooldown) {
        mPersistenceMethod.saveInt("playerOnlineNotificationCooldown", cooldown);
    }

    public int getPlayerOnlineCooldownValue() {
        // Returns -1 when the config never supplied a cooldown.
        return mPersistenceMethod.loadInt("playerOnlineNotificationCooldown", -1);
    }


    /*
     * CMP_ENABLED flag from the config
     */
    public boolean getCmpEnabled() { return mPersistenceMethod.loadBoolean("CMP_ENABLED", false);
    }

    public boolean setCmpEnabled(boolean cmp_enabled) {
       // Returns whatever the store's saveBoolean reports for the write.
       return mPersistenceMethod.saveBoolean("CMP_ENABLED", cmp_enabled);
    }

    public void setMaxCoinsCap(int maxCoinsCap) {
        mPersistenceMethod.saveInt("maxCoinsCap", maxCoinsCap);
    }


    /**
     * Indicate if the user has unlocked the category
     * @param shouldShow
     */
    public void setShouldShowUnlockedCategory(boolean shouldShow) {
        mPersistenceMethod.saveBoolean("shouldShowUnlockedCategory", shouldShow);
    }

    /**
     * Non-forced form, which only ever raises the level.
     */
    public void setUnlockedLevel(int level) {
        setUnlockedLevel(level, false);
    }

    /**
     * Forced calls always write both level keys with no analytics event. Otherwise the level is
     * written only when it exceeds the stored unlocked level, read as -1 when unset, and the level
     * event is logged: with 3 stored, 5 is saved and logged while 2 is ignored. Either way mData
     * is rebuilt and the profile marked outdated.
     */
    public void setUnlockedLevel(int level, boolean force) {
        CCLog.logDebug("[LEVEL] setUnlockedLevel for level " + level + "  bypass: " + force);

        if (force) {
            CCLog.logDebug("[LEVEL]   Bypassed. Set level " + level);
            mPersistenceMethod.saveInt("unlockedCategoryLevel", level);
            mPersistenceMethod.saveInt("user_level", level);
        } else if(mPersistenceMethod.loadInt("unlockedCategoryLevel", -1) < level) {
            CCLog.logDebug("[LEVEL]   Level up! On level " + level);
            mPersistenceMethod.saveInt("unlockedCategoryLevel", level);
            mPersistenceMethod.saveInt("user_level", level);

            // Only a real level-up reaches this event, so forced writes from login answers never
            // log it.
            FacebookManager.logAchievedLevelEvent(level);
        }

        // Goes through getInstance, so it rebuilds the live session's data.
        Session.getInstance().restoreData();
        mPlayerProfile.setOutdated();
    }

    public void setFacebookConnectReward(int reward) {
        CCLog.logDebug("[MARA] Saving facebook reward: " + reward);
        mPersistenceMethod.saveInt("facebook_connect_reward", reward);
    }

    public void setShouldInitVungle(boolean shouldInit) {
        mPersistenceMethod.saveBoolean("ads_shouldInitVungle", shouldInit);
    }

    public void setShouldInitAdcolony(boolean shouldInit) {
        mPersistenceMethod.saveBoolean("ads_shouldInitAdcolony", shouldInit);
    }

    /**
     * Phone and tablet ad units go to separate keys that getAdUnit picks between; rectangle units
     * are stored under the square keys.
     */
    public void setAdUnits(Config.AdUnitJson ad_units) {
        mPersistenceMethod.saveString("ad_unit_phone_banner", ad_units.phone_banner);
        mPersistenceMethod.saveString("ad_unit_phone_interstitial", ad_units.phone_interstitial);
        mPersistenceMethod.saveString("ad_unit_phone_rewarded", ad_units.phone_rewarded);
        mPersistenceMethod.saveString("ad_unit_phone_square", ad_units.phone_rectangle);

        mPersistenceMethod.saveString("ad_unit_tablet_banner", ad_units.tablet_banner);
        mPersistenceMethod.saveString("ad_unit_tablet_interstitial", ad_units.tablet_interstitial);
        mPersistenceMethod.saveString("ad_unit_tablet_rewarded", ad_units.phone_rewarded);
        mPersistenceMethod.saveString("ad_unit_tablet_square", ad_units.tablet_rectangle);
    }

    /**
     * Chooses the key by form factor and ad type, so REWARDED on a tablet reads
     * ad_unit_tablet_rewarded. A null or empty result is still returned, but logged and recorded
     * in Crashlytics as a non-fatal exception naming the type and form factor.
     */
    public String getAdUnit(ADUNIT_TYPE type) {

        boolean tablet = StopApplication.isTablet();
        String adName = "";

        if (tablet) {

            switch (type) {
                case BANNER:
                    adName = mPersistenceMethod.loadString("ad_unit_tablet_banner");
                    break;

                case INTERSTITIAL:
                    adName = mPersistenceMethod.loadString("ad_unit_tablet_interstitial");
                    break;
                case REWARDED:
                    adName = mPersistenceMethod.loadString("ad_unit_tablet_rewarded");
                    break;

                case RECTANGLE:
                    adName = mPersistenceMethod.loadString("ad_unit_tablet_square");
                    break;
            }

        } else {

            switch (type) {
                case BANNER:
                    adName = mPersistenceMethod.loadString("ad_unit_phone_banner");
                    break;

                case INTERSTITIAL:
                    adName = mPersistenceMethod.loadString("ad_unit_phone_interstitial");
                    break;
                case REWARDED:
                    adName = mPersistenceMethod.loadString("ad_unit_phone_rewarded");
                    break;

                case RECTANGLE:
                    adName = mPersistenceMethod.loadString("ad_unit_phone_square");
                    break;

            }
        }

        if (adName == null || adName.isEmpty()) {
            String unitType = "phone";
            if (tablet) {
                unitType = "tablet";
            }
            String message = "adunit for " + type + "(" + unitType + ") is empty or null!";

            CCLog.logDebug("[ADUNIT] " + message);
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        }

        return adName;
    }

    public void setInterstitialJustShown(boolean shown) {
        mPersistenceMethod.saveBoolean("interstitial_just_shown", shown);
    }

    public void setIsBuyer(boolean isBuyer) {
        mPersistenceMethod.saveBoolean("user_bought_inapp", isBuyer);
    }

    public boolean isBuyer() {
        return mPersistenceMethod.loadBoolean("user_bought_inapp", false);
    }

    /**
     * Stores the balance, then fires the hundred-coin analytics event once: the sent flag is
     * persisted, so 99 does nothing, 150 logs it, and a later 200 does not log again until storage
     * is wiped.
     */
    public void setCoinBalance(int coinBalance) {
        mPersistenceMethod.saveInt("coin_balance", coinBalance);

        // Analytics. 100 coins achieved.
        if(!getAnalyticsOneHundredCoinsSent() && coinBalance >= 100) {
            Analytics.logEvent(AnalyticsEvent.one_hundred_coins);
            setAnalyticsOneHundredCoinsSent();
        }
    }

    public void setRemoveAdsPrice(String priceString) {
        CCLog.logDebug("[MARA] Setting no ads price!");
        mPersistenceMethod.saveString("removeAdsPrice", priceString);
    }

    public long getLastConfigLoadTime() {
        return mPersistenceMethod.loadLong("lastConfigLoadTime");
    }

    public long getLastPlayerOnlineSent() {
        return mPersistenceMethod.loadLong("last_player_online_sent");
    }

    public long getLastPlayerWentBackgroind() {
        return mPersistenceMethod.loadLong("last_background");
    }

    public boolean isFirstRun() {
        // Reflects only the current process run; see isActualFirstRun.
        return isActualFirstRun;
    }

    public UserData getActiveUser() {
        // Returns the live snapshot; restoreData replaces the object, so a reference held across a
        // rebuild goes stale.
        return mData;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        // Requires init to have set mDeviceId, since equals is called on it; an unchanged id
        // writes nothing.
        if (!this.mDeviceId.equals(deviceId)) {
            this.mDeviceId = deviceId;

            mPersistenceMethod.saveString("deviceId", deviceId);
        }
    }

    public String getCultureId() {
        // Overwrites mCultureId from the current locale each time, so a locale change while
        // running is picked up.
        mCultureId = defineCultureId();

        return mCultureId;
    }

    public String getLastPlayedCultureId() {
        String lastPlayedCultureId = mPersistenceMethod.loadString("lastPlayedCultureId");

        // Falls back to the device culture when no played culture was stored or it is empty.
        if(lastPlayedCultureId == null || lastPlayedCultureId.length() == 0) {
            lastPlayedCultureId = getCultureId();
        }

        return lastPlayedCultureId;
    }

    public GameMode getCurrentGameMode() {

        int gameModeValue = mPersistenceMethod.loadInt("current_game_mode");

        // Turns the stored int back into a mode with GameMode.fromInt; this class does not handle
        // an unmatched value.
        return GameMode.fromInt(gameModeValue);
    }

    public long getNextUpdateDialogTime() {
        return mPersistenceMethod.loadLong("update_dialog_timestamp");
    }

    public long getRewardedLivesVideoResetTime() {
        return mPersistenceMethod.loadLong("rewardedLivesVideoTimestamp");
    }

    public long getRevealAnswersVideoResetTime() {
        return mPersistenceMethod.loadLong("rewardedRevealAnswersTimestamp");
    }

    public long getRewardedCoinsVideoResetTime() {
        return mPersistenceMethod.loadLong("rewardedCoinsVideoTimestamp");
    }

    public int getMaxRewardedLivesVideoViews() {
        return mPersistenceMethod.loadInt("maxViewsLives");
    }

    public int getMaxRewardedCoinsVideoViews() {
        return mPersistenceMethod.loadInt("maxViewsCoins");
    }

    public int getMaxRevealAnswersVideoViews() {
        return mPersistenceMethod.loadInt("maxViewsRevealAnswers");
    }

    public int getRevealAnswersVideoViews() {
        return mPersistenceMethod.loadInt("currentViewsRevealAnswers");
    }

    public int getRewardedLivesVideoViews() {
        return mPersistenceMethod.loadInt("currentViewsLives");
    }

    public int getRewardedCoinsVideoViews() {
        return mPersistenceMethod.loadInt("currentViewsCoins");
    }

    public int getRewardedCoinsAmount() {
        return mPersistenceMethod.loadInt("coinRewardAmount");
    }

    public void setCodyPromoCooldown(long timeoutDuration) {
        // Also zeroes the rewarded coins view count. The stored value is an absolute time, now
        // plus the duration, so one day from 1,000,000 ms gives 87,400,000.
        resetRewardedCoinsVideoViews();
        long codyPromoTimestamp = System.currentTimeMillis() + timeoutDuration;
        mPersistenceMethod.saveLong("cody_promo_timestamp", codyPromoTimestamp);
    }

    public void setClickedCodyDownload() {
        mPersistenceMethod.saveBoolean("clicked_cody_download", true);
    }

    public boolean getClickedCodyDownload() {
        return mPersistenceMethod.loadBoolean("clicked_cody_download");
    }

    public void setCodyRewardGranted() {
        mPersistenceMethod.saveBoolean("cody_reward_granted", true);
    }

    public boolean getCodyRewardGranted() {
        return mPersistenceMethod.loadBoolean("cody_reward_granted");
    }


    public String getDeviceType() {
        return mDeviceType;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * Returns false as written, so the callers that check it never take their early branch.
     */
    public static boolean isBemobiVersion() {
        return false;
    }

    public int getAppCode() { return mAppCode;}

    public String getFacebookId() {
        return mPersistenceMethod.loadString("user_facebookid");
    }

    public String getProfilePictureId() {
        return mPersistenceMethod.loadString("user_profile_picture_id");
    }

    public String getLastLiveId() {
        return mPersistenceMethod.loadString("lastLifeId");
    }

    public void setGoogleSignedIn(boolean signedIn) {
        mPersistenceMethod.saveBoolean("google_signedin", signedIn);
        mGoogleSignedIn = signedIn;
    }

    public boolean isGoogleSignedIn() {
        // Reads storage on each call and refreshes the field from it.
        mGoogleSignedIn = mPersistenceMethod.loadBoolean("google_signedin");

        return mGoogleSignedIn;
    }

    public boolean isPushEnabled() {
        return mPersistenceMethod.loadBoolean("pref_pushenabled");
    }

    public boolean hasAlreadyRun() {
        return mPersistenceMethod.loadBoolean("alreadyrun");
    }

    public void setGoogleId(String googleId) {
        // Held only in memory, so it is gone once a new session is built.
        mGoogleId = googleId;
    }

    public String getGoogleId() {
        return mGoogleId;
    }

    public boolean isInMaintenance() {
        return mIsInMaintenance;
    }

    public boolean shouldConnectToChatSocket() {
        return mPersistenceMethod.loadBoolean("shouldConnectToChatSocket");
    }

    public int getLivesCap() {
        return mPersistenceMethod.loadInt("livesCap");
    }

    public int getMaxCoinsCap() {
        return mPersistenceMethod.loadInt("maxCoinsCap");
    }

    /**
     * Get the current user id
     */
    public String getUserId() {
        // Reads storage directly, so unlike mData's id, which falls back to "0", this reflects
        // only what was actually stored.
        return mPersistenceMethod.loadString("user_id");
    }

    public boolean shouldShowUnlockedCategory() {
        return mPersistenceMethod.loadBoolean("shouldShowUnlockedCategory");
    }

    public int getUnlockedLevel() {
        return mPersistenceMethod.loadInt("unlockedCategoryLevel");
    }

    public int getFacebookConnectReward() {
        CCLog.logDebug("[MARA] Loading facebook reward");
        return mPersistenceMethod.loadInt("facebook_connect_reward");
    }

    public boolean shouldInitVungle() {
        return mPersistenceMethod.loadBoolean("ads_shouldInitVungle");
    }

    public boolean shouldInitAdcolony() {
        return mPersistenceMethod.loadBoolean("ads_shouldInitAdcolony");
    }

    /**
     * A pending interstitial expires once the deadline set by onBackground has passed: the flag
     * and deadline are cleared and false is returned. A deadline of 0 means none is set.
     * Backgrounded at 10:00 with the flag on, the deadline is 10:01, and a check at 10:02 returns
     * false and resets both.
     */
    public boolean shouldShowInterstitial() {
        boolean shouldShowInterstial = mPersistenceMethod.loadBoolean("should_show_interstial");
        long timeoutVal = mPersistenceMethod.loadLong("interstial_background_timeout");
        CCLog.logDebug("[INTERSTITIAL] shouldShowInterstitial() shouldShowInterstitial: " + shouldShowInterstial + " timeout: " + timeoutVal);

        if(timeoutVal != 0 && Calendar.getInstance().getTimeInMillis() >= timeoutVal) {
            CCLog.logDebug("[INTERSTITIAL] shouldShowInterstitial() timeout expired shouldShowInterstitial: " + shouldShowInterstial + " timeout: " + timeoutVal + " returning false");

            setShouldShowInterstitial(false);
            mPersistenceMethod.saveLong("interstial_background_timeout", 0);

            return false;
        }

        CCLog.logDebug("[INTERSTITIAL] shouldShowInterstitial() shouldShowInterstitial: " + shouldShowInterstial + " timeout: " + timeoutVal + " returning");

        return shouldShowInterstial;
    }

    public void onBackground() {
        // Sets a deadline one minute from now only when an interstitial is pending, then records
        // the background time in either case.
        if(mPersistenceMethod.loadBoolean("should_show_interstial")) {
            //retrieve the time to be used for the next interstitial
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 1); //to add 1 minute

            mPersistenceMethod.saveLong("interstial_background_timeout", calendar.getTimeInMillis());
        }

        setLastTimeBackground(System.currentTimeMillis());
    }

    /**
     * Clearing the flag also clears any deadline, so an old deadline cannot expire a request made
     * later.
     */
    public void setShouldShowInterstitial(boolean shouldShow) {
        mPersistenceMethod.saveBoolean("should_show_interstial", shouldShow);

        if(!shouldShow) {
            mPersistenceMethod.saveLong("interstial_background_timeout", 0);
        }
    }

    public boolean getInterstitialJustShown() {
        return mPersistenceMethod.loadBoolean("interstitial_just_shown");
    }

    /**
     * Runs its checks in order and returns false at the first that fails: first-run delay, stored
     * cooldown time, en-US culture, reward already granted, ads allowed. On the first run with no
     * timestamp it sets a one-day cooldown from now, so the next call waits until then. A
     * timestamp of 0 never blocks the cooldown check, since timeInMillis minus 0 is not negative.
     * The culture comes from the locale, so languages with no mapping also pass as en-US.
     */
    public boolean shouldShowCodyPromo(long timeInMillis) {
        long codyPromoShowTimestamp = mPersistenceMethod.loadLong("cody_promo_timestamp");

        // don't show for the first day
        if(isFirstRun() && codyPromoShowTimestamp == 0) {
            CCLog.logDebug("[CODY PROMO] Skipping Cody promo for the first day");
            setCodyPromoCooldown(ONE_DAY);
            return false;
        }

        // check if it's been a week
        if(timeInMillis - codyPromoShowTimestamp < 0) {
            CCLog.logDebug("[CODY PROMO] Not showing Cody promo until it's been a week");
            CCLog.logDebug("[CODY PROMO]     currentTimestamp:       " + timeInMillis);
            CCLog.logDebug("[CODY PROMO]     codyPromoShowTimestamp: " + codyPromoShowTimestamp);
            return false;
        }

        // check if it's en-US language
        if(getCultureId().compareToIgnoreCase("en-US") != 0) {
            CCLog.logDebug("[CODY PROMO] Not showing Cody promo since this is not an english language user");
            CCLog.logDebug("[CODY PROMO]     cultureId: " + getCultureId());
            return false;
        }

        // check if player already got the reward
        if(getCodyRewardGranted()) {
            CCLog.logDebug("[CODY PROMO] Skipping Cody promo since player already collected a reward");
            return false;
        }

        if(!shouldShowAds()) {
            CCLog.logDebug("[CODY PROMO] Not showing Cody promo since user has Remove Ads");
            return false;
        }

        CCLog.logDebug("[CODY PROMO] Will show Cody promo");

        return true;
    }

    public int getCoinBalance() {
        // Returns -1 when no balance has been stored.
        return mPersistenceMethod.loadInt("coin_balance", -1);
    }


    public String getRemoveAdsPrice() {
        CCLog.logDebug("[MARA] Getting no ads price!");
        return mPersistenceMethod.loadString("removeAdsPrice");
    }

    public String getAdvertisingID() {
        return mPersistenceMethod.loadString("user_advertising_id");
    }

    public boolean getAdvertisingIDLimitTracking() {
        return mPersistenceMethod.loadBoolean("user_advertising_id_limit_tracking");
    }

    /**
     * Fetches the advertising id on a new thread, since the Play services call blocks and is not
     * allowed on the main thread, then posts the result to the main looper to be stored. Any
     * failure is reported and nothing is stored, so the previous id stays in place.
     */
    public void retrieveIDFA() {
        CCLog.logDebug("Retrieving IDFA");
        Thread retrieve = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    AdvertisingIdClient.Info advertisingIdInfo;
                    try {

                        // Throws for I/O errors or when Play services is missing or needs repair;
                        // those cases are reported and end the run at the null check below.
                        advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(StopApplication.getInstance().getApplicationContext());

                    } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                        advertisingIdInfo = null;
                        Analytics.crashlyticsLog("[IDFA] Problem retrieving IDFA: AdvertisingIdClient.setAdvertisingIdInfo is null!");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    if (advertisingIdInfo == null) {
                        return;
                    }

                    final String advertisingId = advertisingIdInfo.getId();
                    final boolean isAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();

                    // setIDFA runs on the main thread, so the storage writes happen there and not
                    // on the worker thread.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setIDFA(advertisingId, isAdTrackingEnabled);
                            } catch (Exception e) {
                                Analytics.crashlyticsLog("[IDFA] Crashed trying to obtain AdvertisingID");
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Analytics.crashlyticsLog("[IDFA] Returning from crash trying to obtain AdvertisingID");
                            }
                        }
                    });
                } catch (Exception e1) {
                    CCLog.logDebug("[IDFA] Exception retrieving Advertising ID.");
                    CCLog.logDebug("[IDFA] " + e1.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e1);
                    Analytics.crashlyticsLog("[IDFA] Recovering from an exception during retrieval of Advertising ID.");
                }
            }
        });

        retrieve.start();
    }

    /**
     * Stores the id and the limit-tracking flag that retrieveIDFA obtained.
     */
    public void setIDFA(String advertisingId, boolean isAdTrackingEnabled) {
        mPersistenceMethod.saveString("user_advertising_id", advertisingId);
        mPersistenceMethod.saveBoolean("user_advertising_id_limit_tracking", isAdTrackingEnabled);
    }

    public void incrementMatchesStarted() {
        mPersistenceMethod.saveInt("counter_games_started", getMatchesStartedCounter() + 1);
    }

    public int getMatchesStartedCounter() {
        // Reports 0 when either the classic or the zen counter is positive, and otherwise the
        // general counter: classic 2 gives 0, while both at 0 with general 7 gives 7.
        return mPersistenceMethod.loadInt("counter_games_started_classic", 0) > 0
                || mPersistenceMethod.loadInt("counter_games_started_zen", 0) > 0
                ? 0
                : mPersistenceMethod.loadInt("counter_games_started", 0);
    }

    public void setGdprLastCheckTime(long time) {
        mPersistenceMethod.saveLong("gdpr_last_check_time", time);
    }

    public long getGdprLastCheckTime() {
        return mPersistenceMethod.loadLong("gdpr_last_check_time");
    }

    public void setGdprModalShown(boolean wasShown) {
        mPersistenceMethod.saveBoolean("gdpr_modal_shown", wasShown);
    }

    public boolean getGdprModalShown() {
        return mPersistenceMethod.loadBoolean("gdpr_modal_shown");
    }

    public void setWasGdprModalAcceptedOnce(boolean once) {
        mPersistenceMethod.saveBoolean("gdpr_modal_accepted_once", once);
    }

    public boolean getWasGdprModalAcceptedOnce() {
        return mPersistenceMethod.loadBoolean("gdpr_modal_accepted_once");
    }

    public void setServerAskingForGDPRConsent(boolean serverAsking) {
        mPersistenceMethod.saveBoolean("gdpr_server_asking_for_consent", serverAsking);
    }

    /**
     * The stored value is written by the consent handlers below from the server's show flag.
     */
    public boolean serverAskingForGDPRConsent() {
        // defaults to true when nothing has been stored
        return mPersistenceMethod.loadBoolean("gdpr_server_asking_for_consent", true);
    }

    /**
     * shouldQueryServerForGDPRConsentStatus returns true as written, so this equals the stored
     * server flag, which is true until a consent answer stores one.
     */
    public boolean shouldAskConsentGdpr() {
        return shouldQueryServerForGDPRConsentStatus() && serverAskingForGDPRConsent();
    }

    /**
     * After a check stored at time T, this becomes true only once the current time exceeds T +
     * 86,400,000 ms, one day later.
     */
    public boolean hasEnoughTimePassedToRecheckGDPR() {
        // time now > lastcheck + daily
        return System.currentTimeMillis() > Session.getInstance().getGdprLastCheckTime() + ONE_DAY;
    }


    /**
     * Records when the server was last asked, which hasEnoughTimePassedToRecheckGDPR measures
     * from, and stores whether the server still wants consent shown.
     */
    @Subscribe
    public void onGdprGet(GdprGet.Event event) {
        switch(event.getStatus()) {

            case LOADED:
                Session.getInstance().setGdprLastCheckTime(System.currentTimeMillis());
                GdprGet model = (GdprGet) event.getModel();
                Session.getInstance().setServerAskingForGDPRConsent(model.getResponse().show);
                break;
        }
    }

    /**
     * Stores the server's show flag after an acceptance but leaves the last check time as it was.
     */
    @Subscribe
    public void onGdprAccept(GdprAccept.Event event) {
        switch(event.getStatus()) {

            case LOADED:
                GdprAccept model = (GdprAccept) event.getModel();
                Session.getInstance().setServerAskingForGDPRConsent(model.getResponse().show);
                break;
        }
    }

    public boolean shouldQueryServerForGDPRConsentStatus() {
        return true;
    }

    private void setAnalyticsOneHundredCoinsSent() {
        mPersistenceMethod.saveBoolean("analytics_one_hundred_coins_sent", true);
    }

    private boolean getAnalyticsOneHundredCoinsSent() {
        // Uses an explicit false default, so a fresh install sends the hundred-coin event once.
        return mPersistenceMethod.loadBoolean("analytics_one_hundred_coins_sent", false);
    }

    /**
     * UserData
     */
    public class UserData {

        private int mLevel;
        private String mUserId;
        private String mCountryId;
        private String mAccessToken;
        private String mChatAccessToken;
        private String mName;
        private String mFacebookAccessToken;
        private String mFacebookId;
        private String mDeviceToken;
        private String mProfilePictureId;

        /**
         * A null user id becomes "0" and a null country an empty string; every other field keeps a
         * null as given.
         */
        public UserData(String userId, String countryId, String accessToken, String chatAccessToken, String name, String facebookAccessToken, String facebookId, String deviceToken, String profilePictureId, int level) {
            mUserId = userId == null ? "0" : userId;
            mCountryId = countryId == null ? "" : countryId;
            mAccessToken = accessToken;
            mChatAccessToken = chatAccessToken;
            mName = name;
            mFacebookAccessToken = facebookAccessToken;
            mFacebookId = facebookId;
            mDeviceToken = deviceToken;
            mProfilePictureId = profilePictureId;
            mLevel = level;
        }

        /**
         * Empty instance used before any user is restored; every field is null and the level 0, so
         * isLoggedIn is false.
         */
        public UserData() {
        }

        public int getLevel() {
            return mLevel;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getCountryId() {
            return mCountryId;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public String getChatAccessToken() {
            return mChatAccessToken;
        }

        public String getName() {
            return mName;
        }

        public String getFacebookAccessToken() {
            return mFacebookAccessToken;
        }

        public String getFacebookId() {
            return mFacebookId;
        }

        public String getDeviceToken() {
            return mDeviceToken;
        }

        public String getProfilePictureId() {
            return mProfilePictureId;
        }
    }
}
