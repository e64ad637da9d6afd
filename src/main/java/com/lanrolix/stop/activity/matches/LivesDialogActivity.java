/*
 * Lives dialog screen that hands its content and back handling to a LivesDialogController and
 * passes Facebook login results on to it. onCreate registers the back callback, injects mShopList,
 * logs the view, then creates and shows the controller. onResume and onPause forward to the
 * controller and to the billing manager. mRequestClicked is set from outside through
 * setRequestClicked and decides whether a successful login opens the request dialog.
 */
package com.lanrolix.stop.activity.matches;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.facebook.FbActivity;
import com.lanrolix.stop.core.facebook.User;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class LivesDialogActivity extends FbActivity {
    @Inject
    ShopList mShopList;

    private LivesDialogController mController;

    /**
     * When true, the next successful login hides the loading indicator and shows the request
     * dialog; this class never clears it.
     */
    private boolean mRequestClicked;


    public void setRequestClicked(boolean mRequestClicked) {
        this.mRequestClicked = mRequestClicked;
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getOnBackPressedDispatcher().addCallback(this, callback);

        // Injection runs before the controller is created, so the injected fields are already set
        // when the controller receives this activity.
        Injector.mComponent.inject(this);

        Analytics.logEvent(AnalyticsEvent.View_Lives_Full);

        mController = new LivesDialogController(this);
        mController.show();
    }

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();

            // The controller returns true when it handles back itself; otherwise the activity
            // closes.
            if (!mController.onBackPressed()) {
                finish();
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
        StopBillingManager.getInstance().onActivityResume(this);

        LivesManager.getInstance().produceEvents();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();

        StopBillingManager.getInstance().onActivityPause();
    }


    @Override
    public void onFriendsLoaded() {

    }

    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
        // Only a login started with the request flag set goes on to the request dialog; any other
        // login just saves the profile.
        if (mRequestClicked) {
            DialogHelper.hideLoading();
            mController.showRequestDialog();
        }
    }

    @Override
    public void onProfileChanges(User user) {
        Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
    }

    @Override
    public void onLogout() {
        // Logout is not handled on this screen; it is only reported to Crashlytics as a non-fatal
        // exception.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Unexpected code flow."));
    }

    @Override
    public void onLoginError() {
        // Each failed, cancelled or denied login path hides the loading indicator so it does not
        // stay on screen.
        DialogHelper.hideLoading();
    }

    @Override
    public void onLoginCancel() {
        DialogHelper.hideLoading();
    }

    @Override
    public void onPermissionDenied() {
        DialogHelper.hideLoading();
    }


}
