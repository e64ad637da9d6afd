/*
 * Hosts the match result screen: it sets the layout and fonts, logs a view event and hands resume,
 * pause and back presses to MatchResultController. As a Facebook-aware activity, it saves the
 * user's Facebook id, token, name and email into Session on login and on profile changes. Push,
 * friend-list, login error, login cancel and permission-denied callbacks do nothing, and a logout
 * is reported to Crashlytics as an unexpected flow.
 */
package com.lanrolix.stop.activity.matchresult;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MatchResultActivity extends FbActivity {

    private MatchResultController mController;

    /**
     * Back presses go to the controller instead of the default behaviour.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            mController.onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);

        Analytics.logEvent(AnalyticsEvent.View_Round_Results);

        showPushDialog = false;

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        mController = new MatchResultController(this, savedInstanceState);

        // The callback is registered only after mController is assigned, so the handler above
        // always finds a controller.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loading dialog that may still be showing when the screen is destroyed.
        DialogHelper.hideLoading();
    }

    @Override
    public void onPushReceived() {
    }

    @Override
    public void onFriendsLoaded() {
    }

    /**
     * The base class handles the login first; the user's details are then saved so that later
     * sessions can use them.
     */
    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
    }

    @Override
    public void onLoginError() {
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onProfileChanges(User user) {
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
    }

    @Override
    public void onLogout() {
        // A logout is not expected on this screen; it is recorded as a non-fatal exception and the
        // app keeps running.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
    }

    @Override
    public void onPermissionDenied() {
    }

}
