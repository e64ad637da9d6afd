package com.lanrolix.stop.core.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.serverapi.PlayerRegister;

import javax.inject.Inject;

/**
 * Base for the screens that log in with Facebook. It owns a FacebookManager for its lifetime and
 * receives the login results, friends and profile changes.
 */
public abstract class FbActivity extends StopBaseActivity implements FacebookManager.FacebookManagerLoginCallback {

    @Inject
    PlayerRegister mPlayerRegister;

    protected FacebookManager mFBManager;
    private boolean mIsActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFBManager = new FacebookManager(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFBManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFBManager.onDestroy();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isActive() {
        return mIsActive;
    }

    /**
     * On an account conflict the Play Games sign-in is dropped, so the Facebook account wins.
     */
    public void login() {
        mFBManager.login(this, this, new FacebookManager.GoogleGamesHandler() {
            @Override
            public void logout() {
                Session.getInstance().setGoogleSignedIn(false);
            }

            @Override
            public boolean isLoggedIn() {
                return Session.getInstance().isGoogleSignedIn();
            }
        });
    }

    /**
     * Ends the Facebook session; onLogout follows.
     */
    public void logout() {
        mFBManager.logout();
    }

    public void showRequestDialog(String title, String to, FacebookManager.onRequestDialogEvent callback) {
        mFBManager.showRequestDialog(this, title, to, callback);
    }

    public void shareURL(String title, String url) {
        mFBManager.shareURL(title, url, this);
    }

    @Override
    public void onLoginSuccess(User user) {
        Analytics.logEvent(AnalyticsEvent.Connect_To_Facebook);
    }

    /**
     * Another player holds this Facebook account: OK goes on as that player, Cancel (or back)
     * leaves Facebook and keeps this player.
     */
    @Override
    public void onAccountConflict(FacebookManager.LoginConflictHandler loginConflictHandler) {
        DialogHelper.createOkCancelDialog(this, getString(R.string.account_conflict_title),
                getString(R.string.account_conflict_facebook_message),
                getString(R.string.ok_button), getString(R.string.account_conflict_cancel_button),
                new Handler(Looper.getMainLooper(), msg -> {
                    loginConflictHandler.continueLogin();
                    return true;
                }),
                new Handler(Looper.getMainLooper(), msg -> {
                    loginConflictHandler.cancelLogin();
                    return true;
                }));
    }

    @Override
    public void onPushReceived() {
    }

    public abstract void onLogout();

    public abstract void onFriendsLoaded();

    public abstract void onProfileChanges(User user);
}
