/*
 * Runs the start-up screen as a chain of numbered steps that load server resources in a fixed
 * order: profile pictures lead to step 1, config to step 2, countries to step 3, then login and
 * the GDPR check lead to steps 4 and 5. Each step posts or loads the next resource, and an
 * event-bus subscriber here reacts to its status, so the chain only advances while the controller
 * is registered between onResume and onPause. After step 5 the remaining lists load and, two
 * seconds later, the launching intent's push extras pick the next screen. That screen starts after
 * consent and notification-permission prompts, and this activity finishes.
 */
package com.lanrolix.stop.activity.intro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.gdpr.GDPRActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.NotificationService;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.ConsumeProductService;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.GdprGet;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.BaseRequest;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.TipList;
import com.lanrolix.stop.core.serverapi.social.CountryList;
import com.lanrolix.stop.core.serverapi.social.ProfilePictureList;
import com.lanrolix.stop.domain.usecases.CMPRequestConsentUseCase;
import com.lanrolix.stop.domain.usecases.CultureUseCase;
import com.lanrolix.stop.domain.usecases.NotificationPermissionUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.InstalationUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Its public lifecycle methods do nothing on their own; IntroActivity has to call onResume,
 * onPause, onDestroy, onActivityResult and onWindowFocusChanged for the flow to move.
 */
public class IntroController {

    private final Activity mActivity;
    /**
     * Passed with every launch of the GDPR screen; onActivityResult ignores results that carry any
     * other request code.
     */
    private final int REQUEST_CODE_ASK_GDPR = 5001;

    @Inject
    IPersistenceMethod mPersistence;

    @Inject
    GdprGet mGdprGet;

    @Inject
    Config mConfig;

    @Inject
    CultureUseCase mCultureUseCase;

    @Inject
    CountryList mCountries;

    @Inject
    PlayerLogin mPlayerLoginController;

    @Inject
    ProfilePictureList mProfilePictures;

    @Inject
    CategoryList mCategoryList;

    @Inject
    TipList mTipList;

    @Inject
    ShopList mShopList;

    @Inject
    MatchList mMatchList;

    @Inject
    NotificationPermissionUseCase notificationPermissionUseCase;
    @Inject
    SDKsInitializationUseCase sdKsInitializationUseCase;

    private TextView tvVersion;
    private TextView tvUserId;
    /**
     * Holds the step after the most recently started one, because doStep always stores step + 1
     * here; error dialogs get this handler so handling its message resumes the chain from that
     * stored step.
     */
    private LoaderHandler loader;
    /**
     * Set only by an OK result from the GDPR screen; onResume then goes straight to step 4 instead
     * of restarting from the profile pictures.
     */
    private boolean mAcceptedGDPR;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * Kept while the notification permission dialog is open, because the launcher callback has no
     * other way to reach the intent it must start.
     */
    private Intent pendingIntent;

    public IntroController(IntroActivity activity) {
        mActivity = activity;

        tvVersion = (TextView) mActivity.findViewById(R.id.text_version);
        tvUserId = (TextView) mActivity.findViewById(R.id.text_user_id);

        tvVersion.setText("v3.32.0(56332000)");

        Session.UserData aUser = Session.getInstance().getActiveUser();
        if (aUser != null) {
            tvUserId.setText(aUser.getUserId());
            tvUserId.setVisibility(View.VISIBLE);
        } else {
            tvUserId.setVisibility(View.GONE);
        }

        // Register the permissions callback, which handles the user's response to the
        // system permissions dialog. Save the return value, an instance of
        // ActivityResultLauncher, as an instance variable.
        requestPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> startIntent(pendingIntent));

        // Injection has to run before handleDynamicLink and the SDK start below, since the link
        // listener writes through mPersistence and the start uses sdKsInitializationUseCase.
        Injector.mComponent.inject(this);

        handleDynamicLink();

        loader = new LoaderHandler(this, 1);

        // SDKs start here only when the GDPR modal was accepted on an earlier run and no new
        // consent is needed; otherwise the start is left to later parts of the flow.
        if (Session.getInstance().getWasGdprModalAcceptedOnce() && !Session.getInstance().shouldAskConsentGdpr()) {
            CCLog.logDebug("[ANALYTICS] Appsflyer - Will start AppsFlyer from IntroController constructor. Session.ShouldAskConsent: " + Session.getInstance().shouldAskConsentGdpr() + "; Was modal accepted previously: " +  Session.getInstance().getWasGdprModalAcceptedOnce());
            sdKsInitializationUseCase.run();
        }

        // Both conditions must hold, so an app updated over an older install never logs this;
        // logOneTimeEvent keeps repeated launches from logging it again.
        if (InstalationUtil.isFirstInstall(activity) && InstalationUtil.hasPassed7Days(activity)) {
            Analytics.logOneTimeEvent(AnalyticsEvent.retained_7_days);
        }
    }

    public void handleDynamicLink() {
        // The listener is called by AppsFlyer when deep-link resolution finishes, which may be
        // after this constructor has returned; it only saves the link and never moves the start-up
        // steps.
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public void onDeepLinking(DeepLinkResult deepLinkResult) {
                DeepLinkResult.Status dlStatus = deepLinkResult.getStatus();
                if (dlStatus == DeepLinkResult.Status.FOUND) {
                    CCLog.logDebug("Deep link found");
                    DeepLink deepLinkObj = deepLinkResult.getDeepLink();

                    // If getDeepLink returned null, toString throws, and the catch leaves the
                    // listener early so nothing below reads a null object.
                    try {
                        CCLog.logDebug("The DeepLink data is: " + deepLinkObj.toString());
                    } catch(Exception e) {
                        CCLog.logDebug("DeepLink data came back null");
                        return;
                    }

                    boolean isDeferred = deepLinkObj.isDeferred();
                    if(isDeferred == true) {
                        CCLog.logDebug("This is a deferred deep link");
                    }
                    else {
                        CCLog.logDebug("This is a direct deep link");
                    }

                    JSONObject clickEvent = deepLinkObj.getClickEvent();
                    CCLog.logDebug("This is a direct deep link to: " + deepLinkObj.getStringValue("link"));
                    if(clickEvent.has("deep_link_sub2")) {
                        CCLog.logDebug("The referrerID is: " + deepLinkObj.getStringValue("deep_link_sub2"));
                    }
                    else {
                        CCLog.logDebug("deep_link_sub2/Referrer ID not found");
                    }

                    // The deep-link value is stored under PENDING_DYNAMIC_LINK for later screens
                    // to read; a FOUND result with no value leaves any earlier stored value
                    // untouched.
                    String pendingDynamicLink = deepLinkObj.getDeepLinkValue();
                    if (pendingDynamicLink != null) {
                        mPersistence.saveString("PENDING_DYNAMIC_LINK", pendingDynamicLink.toString());
                    }

                }
                else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                    CCLog.logDebug("Deep link not found");
                    return;
                }
                else {
                    CCLog.logDebug("There was an error getting Deep Link data: " + deepLinkResult.getError().toString());
                }
            }
        });
    }

    public void onResume() {

        // Subscriber methods below only receive events between this call and the unregister in
        // onPause.
        EventBus.getInstance().register(this);

        // Push registration and the token check run on every resume while push is enabled, not
        // just the first.
        if (Session.getInstance().isPushEnabled()) {
            // Register for push notifications
            NotificationService.instance().register(new GoogleCloudMessageHandler());
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // A failed token request is only logged, and start-up carries on
                            // without a token.
                            if (!task.isSuccessful()) {
                                Log.w("[FCM]", "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get the current FCM token
                            String token = task.getResult();
                            if (token != null) {
                                CCLog.logDebug("[FCM] Will try to get token, since push is enabled");
                                CCLog.logDebug("[FCM] Token is currently: " + token);

                                // Only a non-null, non-empty token is forwarded, so an empty
                                // result never replaces a stored one.
                                if (!token.equals("")) {
                                    NotificationService.instance().onTokenRefresh(token);
                                }
                            }
                        }
                    });
        }

        StopApplication.getInstance().clearMatchMessages();

        // After an accepted GDPR screen the earlier steps already ran, so the flow resumes at step
        // 4; otherwise posting the profile picture event starts the chain at its first resource.
        if (mAcceptedGDPR) {
            doStep(4);
        } else {
            mProfilePictures.postEvent();
        }
    }

    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    public void onDestroy() {
        // Only this controller's reference is dropped; the handler itself holds the controller
        // weakly.
        if (loader != null) {
            loader = null;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onConfigEvent(Config.Event event) {
        // EMPTY triggers a load, whose result comes back as another Config.Event with ERROR or
        // LOADED, so this method runs at least twice on a cold start.
        switch (event.getStatus()) {
            case EMPTY:
                mConfig.load(mActivity);
                break;

            case ERROR:
                // A server-supplied error text means maintenance, shown as is. Otherwise the
                // failure is logged to Crashlytics with an error code, and a dialog offers to
                // report it or go on. Going on uses loader, which reruns doStep with its stored
                // step.
                if (event.getModel().getError() != null) {
                    DialogHelper.showMaintenanceDialog(mActivity, event.getModel().getError().toString());
                } else {
                    ((BaseRequest) event.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_config_file), true);
                    DialogHelper.createOkCancelDialog(
                            mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.config_load_error_message) + mActivity.getString(R.string.errorcode_cant_load_config_file),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_config_file)),
                            loader);
                }
                break;

            case LOADED:
                // Config loaded completes step 1's request, so step 2 moves on to countries.
                doStep(2);
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onProfilePicturesLoaded(ProfilePictureList.Event event) {
        switch (event.getStatus()) {
            case EMPTY:
                // Same EMPTY, ERROR and LOADED pattern as the config handler, with its own error
                // code.
                mProfilePictures.load();
                break;
            case ERROR:
                if (event.getModel().getError() != null) {
                    DialogHelper.showMaintenanceDialog(mActivity, event.getModel().getError().toString());
                } else {
                    ((BaseRequest) event.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_profilepicturelist), true);
                    DialogHelper.createOkCancelDialog(
                            mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.config_load_error_message) + mActivity.getString(R.string.errorcode_cant_load_profilepicturelist),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_profilepicturelist)),
                            loader);
                }
                break;
            case LOADED:
                // The profile pictures are the first resource, so their LOADED status starts step
                // 1.
                doStep(1);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCountriesLoaded(CountryList.Event event) {

        switch (event.getStatus()) {
            case EMPTY:
                mCountries.load();
                break;
            case ERROR:
                if (event.getModel().getError() != null) {
                    DialogHelper.showMaintenanceDialog(mActivity, event.getModel().getError().toString());
                } else {
                    ((BaseRequest) event.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_load_countries), true);
                    DialogHelper.createOkCancelDialog(
                            mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.config_load_error_message) + mActivity.getString(R.string.errorcode_cant_load_countries),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_load_countries)),
                            loader);
                }
                break;
            case LOADED:
                // Countries loaded moves to step 3, which decides whether a login request is
                // needed.
                doStep(3);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUpdateCanceleed(Config.UpdatePostponedEvent event) {
        // A postponed update skips step 2's wait on countries and goes directly to step 3.
        doStep(3);
    }

    /**
     * Each case starts one piece of work whose completion is reported by a subscriber, which calls
     * the next step, except step 3 when no login is needed, and step 4, which calls 5 directly.
     * Numbers outside 1 to 5 do nothing, but still move the loader's stored step.
     */
    public void doStep(int step) {
        // Every step is recorded in the Crashlytics log, so a crash report shows the last step
        // reached.
        Analytics.crashlyticsLog("[INTRO] Start step " + step);
        switch (step) {
            case 1:
                StopApplication.getInstance().setProfilePictures(mProfilePictures.getProfilePictureUrls());
                Session.getInstance().retrieveIDFA();
                // Posting the current config event lets onConfigEvent load it if EMPTY or advance
                // to step 2 if it is already LOADED.
                mConfig.postEvent();
                break;

            case 2:
                mCountries.postEvent();
                break;

            case 3:
                StopApplication.getInstance().setCountries(mCountries.getCountries());

                // A login request is made only for a logged-out player when the config allows
                // login; the login event then goes on to the GDPR check.
                if (!Session.getInstance().isLoggedIn() && mConfig.isLoginAllowed()) {
                    mPlayerLoginController.load();
                } else {
                    // In the other branch the purchase-consumption service starts here, as it does
                    // after a successful login, before the GDPR check.
                    mActivity.startService(new Intent(mActivity, ConsumeProductService.class));
                    checkGDPR();
                }
                break;

            case 4:
                onLoginLoaded();
                break;

            case 5:
                onStepsFinished();
                break;

            default:
                break;
        }

        // The loader always ends up holding the step after this one; for example doStep(3) stores
        // 4, so a dialog that resumes through the loader runs step 4.
        loader.setStep(step + 1);
    }

    /**
     * Reached only from step 5, after a confirmed login.
     */
    private void onStepsFinished() {
        mActivity.startService(new Intent(mActivity, ConsumeProductService.class));

        // These three loads are started without waiting for their results; openGame does not
        // depend on them finishing.
        mCategoryList.load();
        mTipList.load();
        mShopList.load();

        openGame();
    }

    /**
     * Only re-posts the login event when login is allowed; otherwise it does nothing.
     */
    void onConfigErrorHandlerCallback() {
        if (mConfig.isLoginAllowed()) {
            mPlayerLoginController.postEvent();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onLoginEvent(PlayerLogin.LoginEvent event) {
        // A login error leads to a dialog whose handler ends the process, so there is no retry
        // path from here.
        switch (event.getStatus()) {
            case ERROR:
                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.login_error_title),
                        mActivity.getString(R.string.login_error_message),
                        mActivity.getString(R.string.login_error_button),
                        new GeneralErrorHandler());
                break;

            case LOADED:
                // An invalid Facebook token logs out of Facebook, restores the session without it,
                // and requests login again; this repeats until the server returns another status.
                if (((PlayerLogin) event.getModel()).getLoginResponse().status.equals("invalid_facebook_accesstoken")) {
                    FacebookManager.logoutStatic();

                    Session.getInstance().clearFacebookInfoAndRestore();

                    mPlayerLoginController.load();
                } else {
                    mActivity.startService(new Intent(mActivity, ConsumeProductService.class));
                    checkGDPR();
                }
        }
    }

    /**
     * Three outcomes: never accepted shows the GDPR screen and the flow resumes in onResume; a
     * server check is due and onGdprGet decides; otherwise step 4 runs at once.
     */
    private void checkGDPR() {
        CCLog.logDebug("[GDPR] Will check to show GDPR");

        if (!Session.getInstance().getWasGdprModalAcceptedOnce() ) {
            Intent intent = new Intent(mActivity, GDPRActivity.class);
            safedk_Activity_startActivityForResult(mActivity, intent, REQUEST_CODE_ASK_GDPR);
        } else if (Session.getInstance().shouldQueryServerForGDPRConsentStatus()) {
            CCLog.logDebug("[MATCHES] Will check server for GDPR");
            mGdprGet.load();
        } else {
            CCLog.logDebug("[MATCHES] Won't check server for GDPR");
            doStep(4);
        }
    }

    @Subscribe
    public void onGdprGet(GdprGet.Event event) {
        // An outdated status is treated like an empty one and reloaded before any decision is
        // made.
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED:
                mGdprGet.load();
                break;

            case ERROR:
                if (event.getModel().getError() != null) {
                    DialogHelper.showMaintenanceDialog(mActivity, event.getModel().getError().toString());
                } else {
                    ((BaseRequest) event.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_get_gdpr_status), true);
                    DialogHelper.createOkCancelDialog(
                            mActivity,
                            mActivity.getString(R.string.error_title),
                            mActivity.getString(R.string.config_load_error_message) + mActivity.getString(R.string.errorcode_cant_get_gdpr_status),
                            mActivity.getString(R.string.report),
                            mActivity.getString(R.string.ok_button),
                            new ReportErrorHandler(this, mActivity.getString(R.string.errorcode_cant_get_gdpr_status)),
                            loader);
                }
                break;

            case LOADED:
                // The screen is skipped only when the server says not to show it and the modal has
                // already been shown locally; either condition failing opens the GDPR screen
                // again.
                if (!mGdprGet.getResponse().show && Session.getInstance().getGdprModalShown()) {
                    Analytics.crashlyticsLog("[INTRO] GDPRGet return. Should NOT show GDPR");
                    CCLog.logDebug(("[ANALYTICS] Appsflyer - Will start AppsFlyer from IntroController.onGdprGet"));
                    doStep(4);
                } else {
                    Analytics.crashlyticsLog("[INTRO] GDPRGet return. Should show GDPR");
                    Intent intent = new Intent(mActivity, GDPRActivity.class);
                    safedk_Activity_startActivityForResult(mActivity, intent, REQUEST_CODE_ASK_GDPR);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Step 4: a session that still has no logged-in user at this point is a fatal error, and its
     * dialog ends the process.
     */
    private void onLoginLoaded() {
        if (!Session.getInstance().isLoggedIn()) {
            mPlayerLoginController.doCrashlyticsLog(mActivity.getString(R.string.errorcode_loginrecords_null_notfb), true);

            CCLog.logError("Unexpected login error ocurred.");

            DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.login_error_title),
                    mActivity.getString(R.string.errorcode_loginrecords_null_notfb),
                    mActivity.getString(R.string.login_error_button),
                    new GeneralErrorHandler());
        } else {
            if (Session.getInstance().isFacebookAuthenticated()) {
                FacebookManager.flagLoggedOnce(mActivity);
            }

            // Crashlytics reports from here on carry the player's user id.
            FirebaseCrashlytics.getInstance().setUserId(Session.getInstance().getUserId());

            doStep(5);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ASK_GDPR) {
            // Cancelled or other results leave the flag false, so the next onResume restarts from
            // the profile pictures, which leads back to the GDPR check.
            if (resultCode == Activity.RESULT_OK) {
                mAcceptedGDPR = true;
            }
        }
    }

    //Regular startup flow. After loading all the resources
    private void openGame() {
        // The handler holds the controller weakly, so a controller released during the delay is
        // skipped rather than kept alive.
        FirstExecutionHandler handler = new FirstExecutionHandler(this, false);
        // The next screen is chosen 2000 ms after step 5, not right away.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Finishing here removes the intro screen from the back stack once the next screen is started,
     * with a fade between the two.
     */
    void startIntent(Intent intent) {
        safedk_Activity_startActivity(mActivity, intent);
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        mActivity.finish();
    }

    void checkPermissionsAndStartMatchesActivity() {
        checkPermissionsAndStartIntent(new Intent(mActivity, MatchesActivity.class));
    }

    /**
     * With CMP enabled, the consent flow runs first and any consent status leads on to the
     * notification check, so the next screen starts whether consent was given or not.
     */
    void checkPermissionsAndStartIntent(Intent intent) {
        if (Session.getInstance().getCmpEnabled()) {
            new CMPRequestConsentUseCase(mActivity, new CMPRequestConsentUseCase.Callback() {
                @Override
                public void onResult(CMPRequestConsentUseCase.ConsentStatus status) {
                    checkNotificationPermissionsAndStartIntent(intent);
                }
            }).run();
        } else {
            checkNotificationPermissionsAndStartIntent(intent);
        }
    }

    void checkNotificationPermissionsAndStartIntent(Intent intent) {
        // The permission is requested only when the use case asks for it, the device runs API 33
        // or later, and it is not already granted; in every other case the intent starts at once.
        if (notificationPermissionUseCase.shouldAskNotificationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Recorded before launching, so the use case knows the prompt was shown whatever the
            // user answers.
            notificationPermissionUseCase.onPermissionRequestShown();
            pendingIntent = intent;
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            startIntent(intent);
        }
    }

    @Subscribe
    public void onMatchListEvent(MatchList.Event event) {
        switch (event.getStatus()) {
            // A failed match list still goes to the matches screen, just without opening a match.
            case ERROR:
                checkPermissionsAndStartMatchesActivity();
                break;
            case LOADED:
                // The match id comes from the launching intent's push extras. A found match gets
                // its in-game action through GameState; a missing id or an unknown match falls
                // back to the matches screen.
                String notifiedMatchId = mActivity.getIntent().getStringExtra("pushMatchId");
                MatchList.RecordJson notifiedMatch = mMatchList.findMatchById(notifiedMatchId);
                if (notifiedMatchId != null) {
                    Analytics.crashlyticsLog("[GAME_STATE][IntroController] notifiedMatchId is " + notifiedMatchId);
                } else {
                    Analytics.crashlyticsLog("[GAME_STATE][IntroController] notifiedMatchId is null");
                }
                if (notifiedMatch != null) {
                    Analytics.crashlyticsLog("[GAME_STATE][IntroController] notifiedMatch is not null");
                    GameState.takeActionFromHome(mActivity, notifiedMatch);
                } else {
                    Analytics.crashlyticsLog("[GAME_STATE][IntroController] notifiedMatch is null");
                    checkPermissionsAndStartMatchesActivity();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Extras are checked in a fixed order: pushMatchId, then groupId, then serverId, then none.
     * Only the first that is present is used.
     */
    void regularExcutionHandlerCallback() {
        Intent retIntent = mActivity.getIntent();

        Intent intent;

        if (retIntent.getStringExtra("pushMatchId") != null) {
            // A match push needs the fresh match list, so the start continues in onMatchListEvent
            // instead of below.
            mMatchList.load();
            return;
        } else if (retIntent.getStringExtra("groupId") != null) {
            //Chat notification
            intent = new Intent(mActivity, MatchesActivity.class);
            intent.putExtra(MatchesActivity.EXTRA_SHOW_CHAT_MENU, true);
        } else if (retIntent.getStringExtra("serverId") != null) {
            // A lobby push logs a session-start event tagged with the push's server id before
            // opening the matches screen.
            ParameterizedAnalyticsEvent pushSessionStartedEvent = new ParameterizedAnalyticsEvent(AnalyticsEvent.Push_Session_Started);
            pushSessionStartedEvent.setParam("push_id", retIntent.getStringExtra("serverId"));
            Analytics.logEvent(pushSessionStartedEvent);
            //Lobby notification
            intent = new Intent(mActivity, MatchesActivity.class);
        } else {
            intent = new Intent(mActivity, MatchesActivity.class);
        }

        checkPermissionsAndStartIntent(intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // The loading label's bottom margin is the safe bottom inset plus a fixed dimension, for
        // example a 48 px inset and a 32 px dimension give an 80 px margin, so the label stays
        // clear of cutouts and the navigation bar.
        NotchSafeArea.getSafeArea(mActivity, (topInsetSafe, bottomInsetSafe, safeRect, cutout) -> {
            View loadingLabelView = mActivity.findViewById(R.id.loading_label);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) loadingLabelView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, bottomInsetSafe + mActivity.getResources().getDimensionPixelSize(R.dimen.intro_loading_label_bottom_marging));
            loadingLabelView.setLayoutParams(marginLayoutParams);
        });
    }

    /**
     * Logs the call through Logger.d, then starts the activity for a result; a null intent returns
     * without starting anything.
     */
    public static void safedk_Activity_startActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as above for a plain start with no result.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Handling any message ends the whole process through System.exit(0); used by the login error
     * dialogs.
     */
    private static class GeneralErrorHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            System.exit(0);
        }
    }

    /**
     * Result callback for push registration: a success stores the token in the session; an error
     * is only logged.
     */
    private static class GoogleCloudMessageHandler extends CCSimpleHandler<String> {
        @Override
        public void onSuccess(String token) {
            CCLog.logDebug("[FCM] GoogleCloudMessageHandler. FCM id:", token);
            Session.getInstance().setDeviceToken(token);
        }

        @Override
        public void onError(Object error) {
            CCLog.logError("[FCM] GoogleCloudMessageHandler. error!");
        }
    }

    /**
     * Holds the controller weakly, so a dialog kept open after the controller is gone does nothing
     * instead of keeping it alive.
     */
    private static class ReportErrorHandler extends Handler {
        private WeakReference<IntroController> mController;
        private String mErrorCode;

        public ReportErrorHandler(IntroController controller, String errorCode) {
            this.mController = new WeakReference<IntroController>(controller);
            this.mErrorCode = errorCode;
        }


        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                // The error code given at construction goes into the report email, which tells
                // which load failed.
                EmailHelper.sendReportErrorMessage(mController.get().mActivity, mErrorCode);
            }
        }
    }

    /**
     * Forwards any message to onConfigErrorHandlerCallback while the controller can still be
     * reached.
     */
    private static class ConfigErrorHandler extends Handler {

        private WeakReference<IntroController> mController;

        public ConfigErrorHandler(IntroController controller) {
            mController = new WeakReference<IntroController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().onConfigErrorHandlerCallback();
            }
        }
    }

    /**
     * Carries the delayed message from openGame; handling it runs the screen choice in
     * regularExcutionHandlerCallback.
     */
    private static class FirstExecutionHandler extends Handler {

        private WeakReference<IntroController> mController;
        private boolean mIsFirstExecution;

        public FirstExecutionHandler(IntroController controller, boolean isFirstExecution) {
            mController = new WeakReference<IntroController>(controller);
            this.mIsFirstExecution = isFirstExecution;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().regularExcutionHandlerCallback();
            }
        }
    }

    /**
     * Unlike the other handlers, this is an inner class, so it calls the outer controller's doStep
     * directly; the weak reference is only used as a check that the controller is still reachable.
     */
    private class LoaderHandler extends Handler {
        private WeakReference<IntroController> mController;
        private int mStep;

        public LoaderHandler(IntroController controller, int step) {
            mController = new WeakReference<IntroController>(controller);
            mStep = step;
        }

        @Override
        public void handleMessage(Message msg) {

            if (mController.get() != null) {
                // Reruns the stored step, which doStep keeps at one past the last step started.
                doStep(mStep);
            }
        }

        public void setStep(int step) {
            this.mStep = step;
        }
    }
}
