/*
 * Settings screen that wires its header and back handling itself and hands the rest to a
 * SettingsController created at the end of onCreate. As an FbActivity it receives Facebook login
 * events: on success or a profile change the user's id, token, name and email are saved to Session
 * first, then the controller is told. Error, cancel and denied permission all go to the same
 * controller error handler. login() also gives the Facebook manager a handler that reads Google
 * sign-in state from Session and signs out of Google through the controller.
 */
package com.lanrolix.stop.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class SettingsActivity extends FbActivity {

    // ---------------------------------------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------------------------------------

    private SettingsController mController;

    // ---------------------------------------------------------------------------------------------
    // Override methods
    // ---------------------------------------------------------------------------------------------
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // System back plays the back sound and finishes without the slide animation that the
            // header button sets, so the two exits animate differently.
            SoundManager.getInstance().playBackClick();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, callback);
        // Logged every time onCreate runs, so a recreated activity, for example after rotation,
        // logs the view again.
        Analytics.logEvent(AnalyticsEvent.View_Settings);

        setContentView(R.layout.activity_settings);

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                finish();
                // Called right after finish so the exit uses these slide animations instead of the
                // default transition.
                overridePendingTransition(R.anim.transition_slide_in_left,
                        R.anim.transition_slide_out_right);
            }
        });

        // The cast requires header_back to be an ImageView; this touch listener is added alongside
        // the click listener above, not in place of it.
        findViewById(R.id.header_back).setOnTouchListener(new ButtonShaderUtil(this,
                (ImageView) findViewById(R.id.header_back)));

        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        mController = new SettingsController(this);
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
        DialogHelper.hideLoading();
    }

    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
        mController.onFacebookLoginSuccess(user);
    }

    @Override
    public void onProfileChanges(User user) {
        // Unlike onLoginSuccess, this does not call the superclass method; a profile change reuses
        // the controller's login-success path.
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
        mController.onFacebookLoginSuccess(user);
    }

    @Override
    public void onLogout() {
        mController.onFacebookLogout();
    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass has seen the result, and without filtering, so the
        // controller receives every request code, not only its own.
        mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void login() {
        mFBManager.login(this, this, new FacebookManager.GoogleGamesHandler() {
            @Override
            public boolean isLoggedIn() {
                return Session.getInstance().isGoogleSignedIn();
            }

            @Override
            public void logout() {
                mController.googleSignOut();
            }
        });
    }

    @Override
    public void onFriendsLoaded() {

    }

    @Override
    public void onPushReceived() {

    }
}
