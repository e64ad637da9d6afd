/*
 * Friends screen. It inherits Facebook login from FbActivity, hands list work to a
 * FriendsController and routes login results to it. Lifecycle calls are forwarded to the
 * controller after the superclass call, and onDestroy tears the controller down and sets it to
 * null. Login shows a loading dialog that onDestroy hides. Both a login success and a profile
 * change save the Facebook user into Session before telling the controller.
 */
package com.lanrolix.stop.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FriendsActivity extends FbActivity {
    private FriendsController mController;
    private View mBackBtn;

    /**
     * Enabled, so it takes every system back press. Back plays the sound, hides the keyboard
     * and closes the screen, as the header button does.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(findViewById(R.id.friends_search).getWindowToken(), 0);
            FriendsActivity.this.finish();
            FriendsActivity.this.overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered before the layout is set; the callback only looks up views when back is
        // actually pressed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_friends);
        Analytics.logEvent(AnalyticsEvent.View_Challenge_Friends);

        mBackBtn = findViewById(R.id.header_back_click_area);
        mBackBtn.setOnTouchListener(new ButtonShaderUtil(this, (ImageView) findViewById(R.id.header_back)));
        // Unlike the back callback, the header button does not hide the soft keyboard before
        // closing.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                FriendsActivity.this.finish();
                FriendsActivity.this.overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
            }
        });

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        // Created last, once the layout and fonts are in place.
        mController = new FriendsController(this);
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
    protected void onStart() {
        super.onStart();
        mController.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any loading dialog left from login, since the activity can be destroyed before a
        // login result arrives.
        DialogHelper.hideLoading();
        mBackBtn.setOnClickListener(null);
        mBackBtn.setOnTouchListener(null);
        mController.onDestroy();
        mController = null;
    }


    @Override
    public void login(){
        // Shown before super.login so the dialog is up while the Facebook login runs.
        DialogHelper.showLoadingWithNoProgress(this, "login_friends");
        super.login();
    }

    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);
        // Session is updated before the controller is notified, so the saved details are in place
        // when the controller is told.
        Session.getInstance().saveFacebookInfo(user.id, user.token,  user.name, user.email);
        mController.onFacebookLoginSuccess(user);
    }

    @Override
    public void onProfileChanges(User user) {
        // Same save as on login, but without calling the superclass.
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
        mController.onFacebookLoginSuccess(user);
    }

    @Override
    public void onLogout() {
        // Logout is not expected on this screen; it is only reported to Crashlytics as a non-fatal
        // exception.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
    }

    @Override
    public void onFriendsLoaded() {
        mController.onFriendsLoaded();
    }


    @Override
    public void onLoginError() {
        // Error, cancel and permission denial all end in the same controller call, so the
        // controller cannot tell them apart.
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
    public void onPushReceived() {}

}
