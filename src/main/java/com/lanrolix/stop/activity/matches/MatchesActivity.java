/*
 * Hosts the matches screen and forwards almost everything to a MatchesController created in
 * onCreate: lifecycle calls, push notices, activity results, chat menu requests and the Facebook
 * login results delivered by FbActivity. The back-press callback asks the controller first and
 * finishes the activity only if the controller did not consume it. The controller is destroyed and
 * nulled in onDestroy, so calls made after that have no controller to reach.
 */
package com.lanrolix.stop.activity.matches;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.InterstitialManager;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.sound.SoundManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MatchesActivity extends FbActivity {

    /**
     * Only the presence of this extra is checked, never its value.
     */
    public static String EXTRA_SHOW_CHAT_MENU = "showChatMenu";

    private MatchesController mController;

    /**
     * Enabled from creation; the back sound plays on every back press, even when the controller
     * consumes it.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            if (!mController.onBackPressed()) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interstitial is preloaded only when the session says ads should show.
        if (Session.getInstance().shouldShowAds()) {
            InterstitialManager.getInstance().load(this);
        }

        setContentView(R.layout.activity_matches);

        Analytics.logEvent(AnalyticsEvent.View_Home);

        // Created after setContentView, so the layout exists when the controller is built.
        mController = new MatchesController(this);
        mController.verifyNotch();

        // Checked after the controller exists because openChatMenu forwards to it.
        if (getIntent().hasExtra(EXTRA_SHOW_CHAT_MENU)) {
            openChatMenu();
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        mController.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();

        mController.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        mController.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPushReceived() {
        mController.onPushReceived();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
        // Nulled after its own teardown; onNewIntent checks for null before forwarding.
        mController = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mController != null) {
            mController.onNewIntent();
        }

        if (intent.hasExtra(EXTRA_SHOW_CHAT_MENU)) {
            openChatMenu();
        }
    }

    public void openChatMenu() {
        mController.openChatMenu();
    }

    public void refreshChat() {
        mController.refreshChat();
    }

    /**
     * The Facebook id, token, name and email are stored in the session.
     */
    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);

        // save facebookId and accessToken for future use
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
    }

    /**
     * Saves the profile like onLoginSuccess, then tells the controller that login succeeded.
     */
    @Override
    public void onProfileChanges(User profile) {
        Session.getInstance().saveFacebookInfo(profile.id, profile.token, profile.name, profile.email);
        mController.onFacebookLoginSuccess(profile);
    }

    @Override
    public void onLogout() {
        // this flow is not possible
        FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
    }

    @Override
    public void onFriendsLoaded() {
        mController.onFriendsLoaded();
    }

    /**
     * Login error, cancel and denied permission all go to the same controller handler.
     */
    @Override
    public void onLoginError() {
        mController.onFacebookLoginError();
    }

    @Override
    public void onLoginCancel() {
        mController.onFacebookLoginError();
    }

    @Override
    public void onPermissionDenied() {
        mController.onFacebookLoginError();
    }

    @Override
    public void login() {
        // The chat menu is closed and a loading dialog tagged "login_matches" is shown after the
        // login flow has been started.
        super.login();

        mController.closeChatMenu();
        DialogHelper.showLoadingWithNoProgress(this, "login_matches");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
