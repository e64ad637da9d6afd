/*
 * Drives the settings screen: the constructor looks up the views, wires click, touch and
 * checked-change listeners, and fills in the version, the user id, the Facebook and Google state
 * and the local sound, vibrate and push switches, then requests the stored server settings.
 * Facebook and Google sign-in, push registration and log dumping run asynchronously and report
 * back through the static nested handlers. Each handler holds the controller or views only weakly,
 * so a callback that arrives after they are gone skips its controller work. The server settings
 * result arrives as a Settings.Event on the EventBus, so onResume and onPause must be called to
 * register and unregister this object. The mIgnoreChange flag is shared between programmatic
 * switch updates and onCheckedChanged, so filling the switches from stored state neither plays a
 * click nor writes the hide flag back to the server.
 */
package com.lanrolix.stop.activity.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.debug.CascataInterstitialDebugActivity;
import com.lanrolix.stop.activity.managedata.ManageDataActivity;
import com.lanrolix.stop.activity.settings.aboutus.AboutUsActivity;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.NotificationService;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.googleapi.GoogleSessionHelper;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.PlayerRecovery;
import com.lanrolix.stop.core.serverapi.Settings;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Single listener for every button and switch on the screen: onClick dispatches on the view id,
 * and onCheckedChanged on the switch instance.
 */
public class SettingsController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final SettingsActivity mActivity;
    private final View mFacebookDisconnect;
    private final View mFacebookDisconnectButton;
    private final View mFacebookConnect;
    private final View mGoogleConnect;
    private final TextView mGoogleConnectLabel;
    private final View mContactUs;
    private final View mManageData;
    private final View mAboutUs;
    private final View mSendLog;
    private final View mClearSavedGames;
    private final View mCascataInterstitialDebug;
    private final View mcrashDebug;
    private final Switch mSwitchSound;
    private final Switch mSwitchPush;
    private final Switch mSwitchVibrate;
    private final Switch mSwitchHide;

    private final TextView mPlayerName;
    private AlertDialog mProgressDialog;

    private String mName;
    private Settings mSettings;
    /**
     * True while switches are being set from stored state; onCheckedChanged then skips the click
     * sound and, for the hide switch, the server write.
     */
    private boolean mIgnoreChange;

    private final GoogleSessionHelper mGoogleSessionHelper;

    @Inject PlayerLogin playerLogin;
    @Inject PlayerRecovery playerRecovery;

    private TextView tvVersion;
    private TextView tvUserId;

    public SettingsController(SettingsActivity settingsAct) {

        mActivity = settingsAct;

        tvVersion = (TextView) mActivity.findViewById(R.id.text_version);
        tvUserId = (TextView) mActivity.findViewById(R.id.text_user_id);

        tvVersion.setText("v3.32.0(56332000)");
        // The user id row is shown only when a session user exists; otherwise GONE removes it from
        // the layout.
        Session.UserData activeUser = Session.getInstance().getActiveUser();
        if (activeUser != null) {
            tvUserId.setText(activeUser.getUserId());
            tvUserId.setVisibility(View.VISIBLE);
        } else {
            tvUserId.setVisibility(View.GONE);
        }

        mFacebookDisconnect = mActivity.findViewById(R.id.settings_facebook_disconnect);
        mFacebookDisconnectButton = mActivity.findViewById(R.id.settings_facebook_disconnect_button);
        mFacebookConnect = mActivity.findViewById(R.id.settings_facebook_connect_button);
        mGoogleConnect = mActivity.findViewById(R.id.settings_btn_google);
        mGoogleConnectLabel = mActivity.findViewById(R.id.settings_btn_google_label);
        mContactUs = mActivity.findViewById(R.id.settings_contactus);
        mManageData = mActivity.findViewById(R.id.settings_manage_data);
        mAboutUs = mActivity.findViewById(R.id.settings_aboutus);
        mSendLog = mActivity.findViewById(R.id.settings_sendlog);
        mClearSavedGames = mActivity.findViewById(R.id.settings_clear_saved);
        mCascataInterstitialDebug = mActivity.findViewById(R.id.settings_cascata_interstitial_debug);
        mcrashDebug = mActivity.findViewById(R.id.force_crash_debug);
        mSwitchSound = mActivity.findViewById(R.id.settings_sounds);
        mSwitchPush = mActivity.findViewById(R.id.settings_pushnotifications);
        mSwitchVibrate = mActivity.findViewById(R.id.settings_vibrate);
        mSwitchHide = mActivity.findViewById(R.id.settings_hideme);
        mPlayerName = mActivity.findViewById(R.id.settings_name);

        // Both Facebook rows start hidden; updateViewsConnected or updateViewsDisconnected below
        // then reveals exactly one of them.
        mFacebookDisconnect.setVisibility(View.GONE);
        mFacebookConnect.setVisibility(View.GONE);
        mFacebookDisconnectButton.setOnClickListener(this);
        // Each tappable row gets a ButtonShaderUtil touch listener alongside its click listener;
        // the Facebook connect and Google rows pass their label and icon views instead of a
        // Button.
        mFacebookDisconnectButton.setOnTouchListener(
                new ButtonShaderUtil(mActivity, (Button) mFacebookDisconnectButton));
        mFacebookConnect.setOnClickListener(this);
        mFacebookConnect.setOnTouchListener(
                new ButtonShaderUtil(mActivity, (TextView) mActivity.findViewById(R.id.fb_connect_settings_text),
                        (ImageView) mActivity.findViewById(R.id.fb_connect_settings_image)));

        mGoogleConnect.setOnClickListener(this);
        mGoogleConnect.setOnTouchListener(
                new ButtonShaderUtil(mActivity, (TextView) mActivity.findViewById(R.id.settings_btn_google_label),
                        (ImageView) mActivity.findViewById(R.id.settings_btn_google_image)));

        mContactUs.setOnClickListener(this);
        mContactUs.setOnTouchListener(
                new ButtonShaderUtil(mActivity, (Button) mContactUs));

        mManageData.setOnClickListener(this);
        mManageData.setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mManageData));
        mAboutUs.setOnClickListener(this);
        mAboutUs.setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mAboutUs));
        mClearSavedGames.setOnClickListener(this);
        mSendLog.setOnClickListener(this);
        mSendLog.setOnTouchListener(
                new ButtonShaderUtil(mActivity, (Button) mSendLog));
        mCascataInterstitialDebug.setOnClickListener(this);
        mcrashDebug.setOnClickListener(this);
        mCascataInterstitialDebug.setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mCascataInterstitialDebug));
        // The debug-only rows (send log, interstitial debug, forced crash, clear saved) are
        // visible only when CCLog.debugging is set.
        if (CCLog.debugging) {
            mSendLog.setVisibility(View.VISIBLE);
            mCascataInterstitialDebug.setVisibility(View.VISIBLE);
            mcrashDebug.setVisibility(View.VISIBLE);
            mClearSavedGames.setVisibility(View.VISIBLE);
        } else {
            mSendLog.setVisibility(View.GONE);
            mcrashDebug.setVisibility(View.GONE);
            mCascataInterstitialDebug.setVisibility(View.GONE);
            mClearSavedGames.setVisibility(View.GONE);
        }
        mSwitchHide.setOnCheckedChangeListener(this);

        mSwitchSound.setOnCheckedChangeListener(this);
        mSwitchVibrate.setOnCheckedChangeListener(this);
        // Push uses a click listener, not a checked-change listener, so the setChecked calls at
        // startup and in setPushEnabled do not re-enter the register or unregister flow; only a
        // user tap does.
        mSwitchPush.setOnClickListener(this);

        // Fills the @Inject fields playerLogin and playerRecovery, which onFacebookLogout relies
        // on.
        Injector.mComponent.inject(this);

        if (Session.getInstance().isFacebookAuthenticated()) {
            // When Facebook is authenticated the active user is expected to be non-null here; its
            // name is cached in mName for updateViewsConnected.
            mName = Session.getInstance().getActiveUser().getName();
            updateViewsConnected();
        } else {
            updateViewsDisconnected();
        }

        setGoogleButtonVersion(Session.getInstance().isGoogleSignedIn());

        // getSettings only starts the request. The hide switch is filled later in
        // onSettingsSaveEvent when the LOADED event arrives, provided onResume has registered this
        // controller on the bus.
        mSettings = new Settings(mActivity.getApplication());
        mSettings.getSettings();

        // When setChecked actually changes the sound or vibrate switch, onCheckedChanged still
        // runs: it writes the same value back to SoundManager and logs analytics, but the flag
        // suppresses the click sound.
        mIgnoreChange = true;
        mSwitchSound.setChecked(SoundManager.getInstance().isSoundEnabled());
        mSwitchVibrate.setChecked(SoundManager.getInstance().isVibrateEnabled());
        mSwitchPush.setChecked(Session.getInstance().isPushEnabled());
        mIgnoreChange = false;

        // Sign-in results come back through GoogleVersionHandler, which sets the Google label.
        mGoogleSessionHelper = new GoogleSessionHelper(mActivity, new GoogleVersionHandler(this));

        // Runs once after the first layout pass, then removes itself; the safe area view gets a
        // top margin equal to the top inset reported by NotchSafeArea.
        final View safeArea = mActivity.findViewById(R.id.notchSafeArea);
        safeArea.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        NotchSafeArea.getSafeArea(mActivity, (top, bottom, firstRect, secondRect) -> {
                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)safeArea.getLayoutParams();
                            lp.setMargins(0, top, 0, 0);
                            safeArea.setLayoutParams(lp);
                        });
                    }
                }
        );

        // Uses the same one-shot pattern for the content, whose padding is the inset plus a fixed
        // dimension on each edge. For example, a top inset of 80 px with a 24 px dimension gives
        // 104 px of top padding.
        final View content = mActivity.findViewById(R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        NotchSafeArea.getSafeArea(mActivity, (top, bottom, firstRect, secondRect) -> {
                            content.setPadding(0,
                                    top + mActivity.getResources().getDimensionPixelSize(R.dimen.settings_content_padding_top),
                                    0, bottom + mActivity.getResources().getDimensionPixelSize(R.dimen.settings_content_padding_bottom)
                            );
                        });
                    }
                }
        );
    }

    /**
     * Package-level entry that GoogleVersionHandler uses to update the label from an async result.
     */
    void setGoogleButtonCallback(boolean googleVersion) {
        setGoogleButtonVersion(googleVersion);
    }

    /**
     * The label names the action a tap will take: disconnect when signed in, connect when not.
     */
    private void setGoogleButtonVersion(boolean isSignedIn) {
        if (isSignedIn) {
            mGoogleConnectLabel.setText(R.string.google_disconnect);
        } else {
            mGoogleConnectLabel.setText(R.string.google_connect);
        }
    }

    /**
     * A no-op when Google is not signed in; unlike toggleGoogleConnection, it never starts a
     * sign-in.
     */
    public void googleSignOut() {
        if (Session.getInstance().isGoogleSignedIn()) {
            mGoogleSessionHelper.signOut();
            setGoogleButtonVersion(false);
        }
    }

    /**
     * Sign-out updates the label at once, without waiting for a callback. Sign-in shows a loading
     * dialog, and GoogleVersionHandler hides it on either outcome and only then sets the label.
     */
    private void toggleGoogleConnection() {
        if (Session.getInstance().isGoogleSignedIn()) {
            mGoogleSessionHelper.signOut();
            setGoogleButtonVersion(false);
        } else {
            DialogHelper.showLoading(mActivity, "googleSignIn");
            mGoogleSessionHelper.signIn();
        }
    }

    /**
     * Both callbacks hide the loading dialog even when the controller has already been collected;
     * only the label update depends on the weak reference.
     */
    private static class GoogleVersionHandler extends CCSimpleHandler {

        private WeakReference<SettingsController> mController;

        public GoogleVersionHandler(SettingsController settingsController) {

            mController = new WeakReference<>(settingsController);
        }

        @Override
        public void onSuccess(Object result) {
            DialogHelper.hideLoading();
            if (mController.get() != null) {
                mController.get().setGoogleButtonCallback(true);
            }
        }

        @Override
        public void onError(Object error) {
            DialogHelper.hideLoading();
            if (mController.get() != null) {
                mController.get().setGoogleButtonCallback(false);
            }
        }
    }

    /**
     * Called on a successful Facebook login. The customized avatar achievement needs the Google
     * achievements client, so it is granted only while Google is also signed in.
     */
    void onFacebookLoginSuccess(User user) {
        if (Session.getInstance().isGoogleSignedIn()) {
            // Unlock 'Customized Avatar' achievements
            AchievementsManager.getInstance().customizedAvatar(mGoogleSessionHelper.getAchievementsClient());
        }
        mName = user.name;
        updateViewsConnected();

        DialogHelper.hideLoading();
    }

    /**
     * Restores the connect row and clears any loading UI before showing a short error toast.
     */
    void onFacebookLoginError() {
        updateViewsDisconnected();
        //in case the alert is still displayed
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        DialogHelper.hideLoading();
        Toast.makeText(mActivity, mActivity.getString(R.string.fbconnect_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps the Facebook rows, then starts an async load of the Facebook profile picture. The
     * avatar's current drawable must be a BitmapDrawable, because its bitmap is reused as the mask
     * for the downloaded picture.
     */
    private void updateViewsConnected() {
        mFacebookDisconnect.setVisibility(View.VISIBLE);
        mFacebookConnect.setVisibility(View.GONE);

        ImageView playerAvatar = (ImageView) mActivity.findViewById(R.id.settings_avatar);

        Bitmap bitmapMask = ((BitmapDrawable) playerAvatar.getDrawable()).getBitmap();

        mPlayerName.setText(mName);
        ImageUtils.loadUrl(StopApplication.getInstance().getFbFriendPicureUrl(Session.getInstance().getFacebookId()),
                new FacebookAvatarHandler(bitmapMask, playerAvatar));
    }

    private void updateViewsDisconnected() {
        mFacebookDisconnect.setVisibility(View.GONE);
        mFacebookConnect.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from the sign-out confirmation through DisconnectFromFacebookHandler; it logs the
     * sign-out, shows the connect row, then hands the actual logout to the activity.
     */
    public void disconnectFromFacebook() {
        Analytics.logEvent(AnalyticsEvent.Sign_Out);
        updateViewsDisconnected();
        mActivity.logout();
    }

    /**
     * Masks the downloaded picture with the placeholder bitmap and shows it. If either the mask or
     * the ImageView has been collected, the result is dropped, and a failed load leaves the
     * placeholder in place.
     */
    private static class FacebookAvatarHandler extends CCSimpleHandler<Bitmap> {
        private WeakReference<Bitmap> mMask;
        private WeakReference<ImageView> mHolder;

        public FacebookAvatarHandler(Bitmap bitmapMask, ImageView playerAvatar) {
            super();
            mMask = new WeakReference<>(bitmapMask);
            mHolder = new WeakReference<>(playerAvatar);
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            if (mMask.get() != null && mHolder.get() != null) {
                bitmap = ImageUtils.maskBitmap(bitmap, mMask.get(), true);
                mHolder.get().setImageBitmap(bitmap);
            }
        }

        @Override
        public void onError(Object error) {
            // Do nothing
        }
    }


    /**
     * Like disconnectFromFacebook, but logs out through FacebookManager directly instead of
     * through the activity.
     */
    public void disconnectFromFacebookGoogleConflict() {
        Analytics.logEvent(AnalyticsEvent.Sign_Out);
        updateViewsDisconnected();
        FacebookManager.logoutStatic();
    }

    /**
     * After a Facebook logout the player is reloaded: through playerRecovery when a Google account
     * is signed in, otherwise through playerLogin.
     */
    public void onFacebookLogout() {
        if (Session.getInstance().isGoogleSignedIn()) {
            playerRecovery.load();
        } else {
            playerLogin.load();
        }
    }

    @Override
    public void onClick(View button) {
        // The click sound plays for every click before dispatch, including the push switch and the
        // debug rows.
        SoundManager.getInstance().playButtonClick();

        switch (button.getId()) {
            case R.id.settings_contactus:
                Analytics.logEvent(AnalyticsEvent.Contact_Us);
                EmailHelper.sendContactUsDefaultMessage(mActivity);
                break;

            case R.id.settings_manage_data: {
                ManageDataActivity.start(mActivity);
            }
            break;

            case R.id.settings_aboutus:
                Analytics.logEvent(AnalyticsEvent.About_Us);
                safedk_SettingsActivity_startActivity(mActivity,
                        new Intent(mActivity, AboutUsActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;

            // Sign-out is confirmed first: the dialog gets DisconnectFromFacebookHandler, whose
            // message calls disconnectFromFacebook, and the last handler argument is null.
            case R.id.settings_facebook_disconnect_button:
                String okButton = mActivity.getString(R.string.settings_facebook_signout_alert_signout_button);
                String cancelButton = mActivity.getString(android.R.string.cancel);
                String message = mActivity.getString(R.string.settings_facebook_signout_alert_message);

                DialogHelper.createOkCancelDialog(mActivity, null, message, okButton, cancelButton,
                        new DisconnectFromFacebookHandler(this), null);
                break;

            // The loading dialog shown here is hidden by onFacebookLoginSuccess or
            // onFacebookLoginError once the activity's login completes.
            case R.id.settings_facebook_connect_button:
                Analytics.logEvent(AnalyticsEvent.Settings_Connect_To_Facebook);
                DialogHelper.showLoadingWithNoProgress(mActivity, "connect_settings");
                mActivity.login();
                break;

            case R.id.settings_pushnotifications:

                // isChecked already holds the new state, because a Switch toggles itself before
                // its click listener runs.
                boolean isPushNotifomationEnabled = ((Switch) button).isChecked();
                if (isPushNotifomationEnabled) {
                    DialogHelper.showLoading(mActivity, "enablePush_settings");
                    // The registration result lands in PushStatusHandler with shouldTurnOff false,
                    // so a returned token enables push.
                    NotificationService.instance().register(new PushStatusHandler(this, false));
                    Analytics.logEvent(AnalyticsEvent.Push_On);
                } else {
                    // Turning push off is not applied yet: the switch snaps back to the stored
                    // state, and only the confirmation dialog's handler starts unregistering, so
                    // cancelling leaves push as it was.
                    mSwitchPush.setChecked(Session.getInstance().isPushEnabled());
                    Analytics.logEvent(AnalyticsEvent.Push_Off);
                    String okButtonPush = mActivity.getString(android.R.string.ok);
                    String cancelButtonPush = mActivity.getString(android.R.string.cancel);
                    String messagePush = mActivity.getString(R.string.settings_push_disable_alert_message);

                    DialogHelper.createOkCancelDialog(mActivity, null, messagePush, okButtonPush, cancelButtonPush,
                            new DisablePushNotificationsHandler(this, mActivity.getString(R.string.gcm_id)), null);
                }
                break;

            case R.id.settings_sendlog:
                // Logcat is dumped to a file asynchronously; FileDumpHandler passes the file to
                // onFileDumpSuccessCallback, which shares it, or reports a failure to
                // onFileDumpErrorCallback.
                DialogHelper.showLoading(mActivity, "sendLog_settings");
                CCLog.dumpLogcat(mActivity, new FileDumpHandler(this));
                break;

            // Deliberate unchecked exception, reachable only from the debug row; no break is
            // needed because the throw ends the case.
            case R.id.force_crash_debug:
                throw new RuntimeException("Test Crash"); // Force a crash

            case R.id.settings_btn_google:
                toggleGoogleConnection();
                break;

            case R.id.settings_cascata_interstitial_debug:
                safedk_SettingsActivity_startActivity(mActivity, new
                        Intent(mActivity, CascataInterstitialDebugActivity.class));
                mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
                break;
        }
    }

    /**
     * Hides the loading dialog and offers the log file to any app handling ACTION_SEND, with its
     * file URI passed as EXTRA_STREAM.
     */
    void onFileDumpSuccessCallback(File logFile) {
        DialogHelper.hideLoading();
        CCLog.logDebug(logFile.getAbsolutePath());

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(logFile));
        safedk_SettingsActivity_startActivity(mActivity, sendIntent);
    }

    /**
     * Reports a dump failure with the generic connection-failed dialog strings.
     */
    void onFileDumpErrorCallback() {
        DialogHelper.hideLoading();
        DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.login_error_title),
                mActivity.getString(R.string.error_connection_failed), mActivity.getString(R.string.login_error_button),
                null);
    }

    /**
     * Handles Settings.Event from the bus; LOADED and ERROR both hide the loading dialog, such as
     * the one shown when the hide switch changes.
     */
    @Subscribe
    public void onSettingsSaveEvent(Settings.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                DialogHelper.hideLoading();

                // Only the first record is read, and only when totalRecords is positive; with zero
                // records the hide switch keeps its current state. The flag stops the programmatic
                // setChecked from writing the same value back to the server.
                if (mSettings.getResponse().totalRecords > 0) {
                    mIgnoreChange = true;
                    updateHideSwitch(mSettings.getResponse().records[0]);
                    mIgnoreChange = false;
                }
                break;
            case ERROR:
                DialogHelper.hideLoading();
                break;
        }
    }

    private void updateHideSwitch(Settings.RecordJson record) {
        mSwitchHide.setChecked(record.anonymousUser);
    }

    /**
     * Forwards the dump result to the controller only while the controller is still reachable.
     */
    private static class FileDumpHandler extends CCSimpleHandler<File> {

        private WeakReference<SettingsController> mController;

        public FileDumpHandler(SettingsController settingsController) {
            mController = new WeakReference<>(settingsController);
        }

        @Override
        public void onSuccess(File file) {
            if (mController.get() != null) {
                mController.get().onFileDumpSuccessCallback(file);
            }
        }

        @Override
        public void onError(Object errorMessage) {
            if (mController.get() != null) {
                mController.get().onFileDumpErrorCallback();
            }
        }
    }

    /**
     * Bus registration spans only the activity's resume to pause, so Settings events posted while
     * paused are not delivered here.
     */
    public void onResume() {
        EventBus.getInstance().register(this);
    }

    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * Plain Handler used as the dialog callback; any message triggers disconnectFromFacebook if
     * the controller is still alive.
     */
    private static class DisconnectFromFacebookHandler extends Handler {
        private WeakReference<SettingsController> mController;

        public DisconnectFromFacebookHandler(SettingsController settingsController) {
            mController = new WeakReference<>(settingsController);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().disconnectFromFacebook();
            }
        }
    }

    /**
     * Dialog callback for disabling push: handleMessage shows a loading dialog, then unregisters
     * with a PushStatusHandler that forces the disabled state.
     */
    private static class DisablePushNotificationsHandler extends Handler {
        private WeakReference<SettingsController> mController;
        private String gcmString;
        public DisablePushNotificationsHandler(SettingsController settingsController, String gcmString) {
            mController = new WeakReference<>(settingsController);
            this.gcmString = gcmString;
        }

        @Override
        public void handleMessage(Message msg) {
            DialogHelper.showLoading(mController.get().mActivity, "disablePush_settings");
            if (mController.get() != null) {
                NotificationService.instance().unregister(new PushStatusHandler(mController.get(), true));
            }
        }
    }

    /**
     * Turns a push result into a setPushEnabled call. A token enables push unless mShouldTurnOff
     * is set, and any error disables it, so both the unregister path and failures end with push
     * off.
     */
    private static class PushStatusHandler extends CCSimpleHandler<String> {
        private WeakReference<SettingsController> mController;
        private boolean mShouldTurnOff;

        public PushStatusHandler(SettingsController settingsController, boolean shouldTurnOff) {
            mController = new WeakReference<>(settingsController);
            mShouldTurnOff = shouldTurnOff;
        }

        @Override
        public void onSuccess(String token) {
            if (mController.get() != null) {
                if (mShouldTurnOff) {
                    mController.get().setPushEnabled(null);
                } else {
                    mController.get().setPushEnabled(token);
                }
            }
        }

        @Override
        public void onError(Object error) {
            //If it failed to get push notification status just disable it
            if (mController.get() != null) {
                mController.get().setPushEnabled(null);
            }
        }
    }

    /**
     * A null token means push is disabled. The request also resends the current hide switch state,
     * so the anonymous flag is written along with the push state. For example, token "t1" stores
     * pushEnabled true, the pushId and the Session device token, and checks the switch; null
     * stores false and leaves pushId unset.
     */
    void setPushEnabled(String token) {
        boolean pushEnabled = token != null;
        Settings.RequestData data = new Settings.RequestData();
        data.pushEnabled = pushEnabled;
        data.anonymousUser = mSwitchHide.isChecked();
        Session.getInstance().setPushEnabled(pushEnabled);
        // Setting the push switch here does not loop back into onClick, which fires only on taps.
        mSwitchPush.setChecked(pushEnabled);
        if (pushEnabled) {
            data.pushId = token;
            Session.getInstance().setDeviceToken(token);
        }
        mSettings.setSettings(data);
    }

    /**
     * Handles the hide, sound and vibrate switches; the push switch never reaches here because it
     * has no checked-change listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!mIgnoreChange) {
            SoundManager.getInstance().playButtonClick();
        }

        // Analytics is logged even for programmatic changes; only the click sound, the server
        // write and the loading dialog are skipped while mIgnoreChange is set.
        if (button.equals(mSwitchHide)) {
            if (checked) {
                Analytics.logEvent(AnalyticsEvent.Privacy_On);
            } else {
                Analytics.logEvent(AnalyticsEvent.Privacy_Off);
            }
            if (!mIgnoreChange) {
                Settings.RequestData data = new Settings.RequestData();
                data.anonymousUser = checked;
                // The request carries only anonymousUser; the loading dialog is hidden when the
                // Settings event comes back.
                mSettings.setSettings(data);
                DialogHelper.showLoading(mActivity, "settingsUpdate_settings");
            }
        } else if (button.equals(mSwitchSound)) {
            if (checked) {
                Analytics.logEvent(AnalyticsEvent.Sound_On);
            } else {
                Analytics.logEvent(AnalyticsEvent.Sound_Off);
            }
            // Sound and vibrate are stored locally through SoundManager, with no server request.
            SoundManager.getInstance().setSoundStatus(checked);
        } else if (button.equals(mSwitchVibrate)) {
            if (checked) {
                Analytics.logEvent(AnalyticsEvent.Vibrate_On);
            } else {
                Analytics.logEvent(AnalyticsEvent.Vibrate_Off);
            }
            SoundManager.getInstance().setVibrateStatus(checked);
        }
    }

    /**
     * Must be forwarded from the activity so that GoogleSessionHelper can finish a sign-in started
     * by toggleGoogleConnection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mGoogleSessionHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static wrapper around startActivity that logs the call and ignores a null intent; every
     * activity start in this class goes through it except ManageDataActivity.start.
     */
    public static void safedk_SettingsActivity_startActivity(SettingsActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanrolix/stop/activity/settings/SettingsActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
