/*
 * Wraps the Facebook SDK for login, friend loading, game requests, link sharing and level events.
 * The constructor initialises the SDK and registers a LoginCallback on one CallbackManager, so the
 * host activity must forward onActivityResult here. A login passes from login() through the SDK to
 * LoginCallback.onSuccess, then server registration and a server login, both answered as EventBus
 * events, and ends in onRegisterSuccess or an error callback. The static sCurrentUser is shared
 * with ProfileWatcher, and isLoggingIn keeps profile changes from reaching the activity mid-login.
 * onDestroy unregisters the callbacks and stops the profile tracker.
 */
package com.lanrolix.stop.core.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.PlayerRegister;
import com.lanrolix.stop.util.ImageUtil;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookManager implements LifecycleObserver {

    /**
     * Template with positional placeholders {0} and {1} sitting in the user-id path slot and the
     * access_token query parameter.
     */
    public static final String FACEBOOK_PICTURE_URL = "https://graph.facebook.com/{0}/picture?width=500&height=500&access_token={1}";
    /**
     * Preference key for a flag set after a successful registration and cleared by logout().
     */
    private static final String HAVE_LOGGED_ONCE = "haveLoggedOnce";
    /**
     * Shared by every instance; created lazily by the constructor or by logAchievedLevelEvent,
     * whichever runs first.
     */
    private static AppEventsLogger logger;

    /**
     * toString yields the SDK permission string, which loginFor and hasAllReadingPermissions
     * compare and send.
     */
    public enum Permission {
        READ_PUBLIC_PROFILE("public_profile"),
        READ_USER_FRIENDS("user_friends");

        private final String permission;

        private Permission(String permission) {
            this.permission = permission;
        }

        public String toString() {
            return permission;
        }
    }

    /**
     * login() only ever uses READ; WRITE would request publish permissions instead.
     */
    public enum LoginMode {
        READ,
        WRITE
    }

    /**
     * The manager drops its reference to this callback after a success, cancel, error, denial or
     * failed registration, so later events for that attempt are ignored; onAccountConflict is the
     * exception and keeps the reference so continueLogin can still finish with onLoginSuccess.
     */
    public interface FacebookManagerLoginCallback {
        void onLoginSuccess(User user);

        void onLoginCancel();

        void onLoginError();

        void onPermissionDenied();

        void onAccountConflict(LoginConflictHandler loginConflictHandler);
    }

    /**
     * Passed to onAccountConflict: continueLogin proceeds as a normal successful registration,
     * while cancelLogin logs out without calling any method of the login callback.
     */
    public interface LoginConflictHandler {
        void continueLogin();
        void cancelLogin();
    }

    /**
     * Used only on the conflict path, to sign the player out of that other service before the
     * Facebook login continues.
     */
    public interface GoogleGamesHandler {
        void logout();
        boolean isLoggedIn();
    }

    /**
     * Set by login() and checked by most LoginCallback handlers, which return early when it is
     * null.
     */
    FacebookManagerLoginCallback facebookManagerLoginCallback;
    GoogleGamesHandler googleGamesHandler;

    private LoginCallback mLoginCallback;
    /**
     * One CallbackManager serves login, game-request and share callbacks, all fed by
     * onActivityResult.
     */
    private CallbackManager mCallbackManager;
    private RequestDialogCallback mRequestDialogCallback;
    private ShareDialogCallback mShareDialogCallback;
    private GameRequestDialog mRequestDialog;
    private ShareDialog mShareDialog;
    private Context mContext;
    private FbActivity mActivity;
    /**
     * The dialogs are built on first use with the activity passed at that time and reused
     * afterwards.
     */
    private boolean didInitializeRequestDialog = false;
    private boolean didInitializeShareDialog = false;
    private ProfileWatcher mProfileWatcher = null;

    /**
     * Static, so every instance sees the same user; written by ProfileWatcher and
     * onRegisterSuccess and cleared when the SDK profile becomes null.
     */
    private static User sCurrentUser = null;

    /**
     * Static list filled once with the two read permissions; login requests and
     * hasAllReadingPermissions check this list.
     */
    private static ArrayList<Permission> sReadingPermissions = new ArrayList<Permission>();

    /**
     * True while the SDK login or server registration is in progress; while set, ProfileWatcher
     * stores profile changes but does not forward them.
     */
    private boolean isLoggingIn = false;

    public FacebookManager(Context context, FbActivity activity) {
        if(!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
        mActivity = activity;
        mContext = context;
        // Filled only when empty, so constructing several managers does not add duplicate
        // permissions.
        if(sReadingPermissions == null || sReadingPermissions.size() == 0) {
            if(sReadingPermissions == null) {
                sReadingPermissions = new ArrayList<Permission>();
            }
            sReadingPermissions.add(Permission.READ_PUBLIC_PROFILE);
            sReadingPermissions.add(Permission.READ_USER_FRIENDS);
        }

        mCallbackManager = CallbackManager.Factory.create();
        mLoginCallback = new LoginCallback();

        // Registers on the LoginManager singleton; onDestroy unregisters through the same
        // CallbackManager.
        LoginManager.getInstance().registerCallback(mCallbackManager, mLoginCallback);

        // The tracker begins observing profile changes on creation and is stopped in onDestroy.
        mProfileWatcher = new ProfileWatcher(activity);
        if (logger == null) {
            logger = AppEventsLogger.newLogger(mContext);
        }
    }

    /**
     * Stores both handlers before starting, because the result comes back later through
     * onActivityResult into LoginCallback, which reads them.
     */
    public void login(FbActivity activity, FacebookManagerLoginCallback facebookManagerLoginCallback, GoogleGamesHandler googleGamesHandler) {
        this.googleGamesHandler = googleGamesHandler;
        this.facebookManagerLoginCallback = facebookManagerLoginCallback;

        loginFor(LoginMode.READ, sReadingPermissions, activity);
    }

    /**
     * Throws on any null argument and converts each Permission to its string before calling the
     * SDK.
     */
    private void loginFor(LoginMode mode, List<Permission> permissions, Activity activity) {
        if (activity == null || mode == null || permissions == null) {
            throw new IllegalArgumentException("Arguments can not be null.");
        }

        List<String> permissionNames = new ArrayList<String>();

        for (Permission permission : permissions) {
            permissionNames.add(permission.toString());
        }

        if (LoginMode.READ == mode) {
            LoginManager.getInstance().logInWithReadPermissions(activity, permissionNames);
            isLoggingIn = true;
        } else if (LoginMode.WRITE == mode) {
            isLoggingIn = true;
            LoginManager.getInstance().logInWithPublishPermissions(activity, permissionNames);
        }
    }

    /**
     * Only checks that a token exists and has not expired; granted permissions are not examined.
     */
    public static boolean isLogged() {
        return AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
    }

    /**
     * Returns false as soon as one required permission is missing from the token, e.g. a token
     * granting only public_profile fails on user_friends; not logged in also yields false.
     */
    public static boolean hasAllReadingPermissions() {
        if(isLogged()) {
            for(Permission permission: sReadingPermissions) {
                if(AccessToken.getCurrentAccessToken().getPermissions().contains(permission.toString()) == false) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the logged-once flag, logs out of the SDK, restores Session, then tells the activity,
     * so the activity sees a fully cleared state.
     */
    public void logout() {
        isLoggingIn = false;
        clearFlagLoggedOnce(mContext);
        logoutStatic();
        if (mActivity != null) {
            mActivity.onLogout();
        }
    }

    /**
     * Touches no instance state, so isLoggingIn and the logged-once flag are left as they are.
     */
    public static void logoutStatic() {
        LoginManager.getInstance().logOut();
        Session.getInstance().clearFacebookInfoAndRestore();
    }

    public static boolean haveLoggedOnce(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(HAVE_LOGGED_ONCE, false);
    }

    public static void flagLoggedOnce(Context context) {
        // commit writes synchronously, so the flag is stored before the method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(HAVE_LOGGED_ONCE, true).commit();
    }

    public static void clearFlagLoggedOnce(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(HAVE_LOGGED_ONCE, false).commit();
    }

    /**
     * Joins first and last name with a space only when both exist: a last name alone gives no
     * leading space, and two null names give an empty string.
     */
    public static String buildUserName(Profile profile) {
        StringBuilder sb = new StringBuilder();
        sb.append("");

        if (profile.getFirstName() != null) {
            sb.append(profile.getFirstName());
        }

        if (profile.getLastName() != null) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(profile.getLastName());
        }

        return sb.toString();
    }

    /**
     * Sends an asynchronous Graph GET for the cover field of node id; on success with a cover
     * source the URL is put on the view tag and loaded into it, a login-recoverable error starts
     * the SDK recovery flow, and other errors are ignored.
     */
    public static void loadCoverPhoto(final Activity activity, String id, final ImageView container) {
        Bundle args = new Bundle();
        args.putString("fields", "cover");

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                id,
                args,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        FacebookRequestError error = response.getError();
                        if (error == null) {
                            JSONObject jsonObject = response.getJSONObject();
                            try {
                                if (jsonObject.has("cover")) {
                                    JSONObject coverObject = jsonObject.getJSONObject("cover");
                                    if (coverObject.has("source")) {
                                        String url = coverObject.getString("source");
                                        container.setTag(url);
                                        ImageUtil.loadCover(activity, container, url);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (error.getCategory() == FacebookRequestError.Category.LOGIN_RECOVERABLE) {
                                LoginManager.getInstance().resolveError(activity, response);
                            }
                        }
                    }
                }
        );
        request.executeAsync();
    }

    /**
     * Loads the user's friends from the Graph API, or notifies the cached ones if already loaded.
     *
     * @param activity
     */
    public static void loadFriends(final Activity activity) {
        // When both friend lists are already cached, listeners are notified from the cache and no
        // request is made.
        if (StopApplication.getInstance().hasFriendsPlaying() && StopApplication.getInstance().hasInvitableFriends()) {
            StopApplication.getInstance().notifyFriends();
        } else {
            Bundle params = new Bundle();
            // Up to 1000 friends per response; the callback reads only this one response and
            // follows no further page.
            params.putString("fields", "name,picture.width(200).height(200), cover");
            params.putString("limit", "1000");

            GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
                public void onCompleted(JSONArray jsonArray, GraphResponse response) {
                    ArrayList<Friend> list = new ArrayList<Friend>();
                    FacebookRequestError error = response.getError();
                    if (error == null) {
                        // A JSON error on one entry skips only that friend; the others are still
                        // added.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject friendObject = jsonArray.getJSONObject(i);

                                Friend friend = new Friend();
                                friend.id = friendObject.getString("id");
                                friend.imageUrl = StopApplication.getInstance().getFbFriendPicureUrl(friend.id);
                                // Every entry returned by this request is marked as installed.
                                friend.installed = true;
                                friend.name = friendObject.getString("name");

                                if (friendObject.has("cover")) {
                                    JSONObject coverObject = friendObject.getJSONObject("cover");
                                    String coverUrl = coverObject.getString("source");
                                    friend.coverUrl = coverUrl;
                                } else {
                                    friend.coverUrl = null;
                                }

                                list.add(friend);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        StopApplication.getInstance().setFriendsPlaying(list);
                    } else {
                        // A recoverable error starts SDK recovery without touching the cached
                        // list; any other error stores null.
                        if (error.getCategory() == FacebookRequestError.Category.LOGIN_RECOVERABLE) {
                            LoginManager.getInstance().resolveError(activity, response);
                        } else {
                            StopApplication.getInstance().setFriendsPlaying(null);
                        }
                    }
                }
            });
            request.setParameters(params);

            // Wrapping the request in a batch makes notifyFriends run after the request callback
            // has stored its result, for success and error alike.
            GraphRequestBatch batch = new GraphRequestBatch(request);
            batch.addCallback(new GraphRequestBatch.Callback() {
                @Override
                public void onBatchCompleted(GraphRequestBatch graphRequests) {
                    StopApplication.getInstance().notifyFriends();
                }
            });
            batch.executeAsync();
        }
    }

    /**
     * The dialog and its callback are bound on the first call; later calls reuse them even if
     * another activity is passed. Each call replaces the event callback, so only the most recent
     * caller hears the result.
     */
    public void showRequestDialog(FbActivity activity, String title, String to, onRequestDialogEvent callback) {
        if (!didInitializeRequestDialog) {
            mRequestDialog = new GameRequestDialog(activity);
            mRequestDialogCallback = new RequestDialogCallback();
            mRequestDialog.registerCallback(mCallbackManager, mRequestDialogCallback);
            didInitializeRequestDialog = true;
        }

        GameRequestContent requestContent;
        // With to null no recipient is preset in the request.
        if (to != null) {
            requestContent = new GameRequestContent.Builder()
                    .setMessage(title)
                    .setTo(to)
                    .build();
        } else {
            requestContent = new GameRequestContent.Builder()
                    .setMessage(title)
                    .build();
        }

        mRequestDialogCallback.setCallback(callback);
        mRequestDialog.show(requestContent);
    }

    /**
     * Nothing is shown when the device cannot show a link share; the title is sent as the share
     * quote.
     */
    public void shareURL(String title, String url, FbActivity activity) {
        if (!didInitializeShareDialog) {
            mShareDialog = new ShareDialog(activity);
            mShareDialogCallback = new ShareDialogCallback();
            mShareDialog.registerCallback(mCallbackManager, mShareDialogCallback);
            didInitializeShareDialog = true;
        }

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(title)
                    .setContentUrl(Uri.parse(url))
                    .build();

            ShareDialog.show(activity, linkContent);
        }
    }

    /**
     * The host activity must forward its results here, or login and game-request outcomes never
     * reach their callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops profile tracking and detaches LoginCallback from the SDK and EventBus; a later login
     * on this instance gets no SDK or bus callbacks.
     */
    public void onDestroy() {
        if(mProfileWatcher != null) {
            mProfileWatcher.stopTracking();
        }
        LoginManager.getInstance().unregisterCallback(mCallbackManager);
        EventBus.getInstance().unregister(mLoginCallback);
    }


    /**
     * Holds the activity weakly, so the tracker does not keep a finished activity alive.
     */
    public class ProfileWatcher extends ProfileTracker {
        private WeakReference<FbActivity> mActivity;

        public ProfileWatcher(FbActivity activity) {
            mActivity = new WeakReference<FbActivity>(activity);
        }

        protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
            if (mActivity.get() == null) {
                return;
            }

            if (newProfile != null) {
                // An existing user only gets the new name; otherwise a user is built from the
                // current token with an empty email. With no token sCurrentUser stays null and
                // null may be passed to onProfileChanges.
                if (sCurrentUser != null) {
                    sCurrentUser.name = buildUserName(newProfile);
                } else {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        sCurrentUser = new User();
                        sCurrentUser.id = AccessToken.getCurrentAccessToken().getUserId();
                        sCurrentUser.token = AccessToken.getCurrentAccessToken().getToken();
                        sCurrentUser.email = "";
                        sCurrentUser.name = buildUserName(newProfile);
                    }
                }

                // Changes reach the activity only outside a login and while it is at least
                // RESUMED; otherwise they are just stored in sCurrentUser.
                if (!isLoggingIn) {
                    if (mActivity.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        mActivity.get().onProfileChanges(sCurrentUser);
                    }
                }
            } else {
                sCurrentUser = null;
            }
        }
    }

    /**
     * Can run without any manager instance, creating the logger from the application context; the
     * level goes as the fb_level string parameter.
     */
    public static void logAchievedLevelEvent(int level) {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(StopApplication.getInstance().getApplicationContext());
        }

        Bundle params = new Bundle();
        params.putString("fb_level", String.valueOf(level));

        logger.logEvent("fb_mobile_level_achieved", params);
    }

    /**
     * Cancelling and failing both arrive as onError.
     */
    public interface onRequestDialogEvent {
        void onSuccess(String requestId, List<String> to);

        void onError();
    }

    /**
     * Receives the SDK login result, then the PlayerRegister and FacebookPlayerLogin bus events,
     * and holds the id and token of the current attempt in user.
     */
    public class LoginCallback implements FacebookCallback<LoginResult> {

        User user;

        @Inject
        PlayerRegister playerRegister;

        @Inject
        FacebookPlayerLogin playerLogin;

        private void loadLogin() {
            playerLogin.load();
        }

        public LoginCallback() {
            EventBus.getInstance().register(this);
            Injector.mComponent.inject(this);
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // An SDK result arriving with no pending login callback is ignored.
            if (facebookManagerLoginCallback == null) {
                return;
            }

            // Any permission denied in this login aborts before registration; no user is created.
            if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                facebookManagerLoginCallback.onPermissionDenied();
                facebookManagerLoginCallback = null;
                isLoggingIn = false;
                return;
            }

            // Only id and token come from the SDK token; name and email are not set here.
            this.user = new User();
            this.user.id = loginResult.getAccessToken().getUserId();
            this.user.token = loginResult.getAccessToken().getToken();

            isLoggingIn = true;
            // Starts server registration; the outcome arrives as a RegisterEvent in
            // onPlayerRegisterEvent.
            playerRegister.load(loginResult.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            if (facebookManagerLoginCallback == null) {
                return;
            }
            facebookManagerLoginCallback.onLoginCancel();
            facebookManagerLoginCallback = null;
            isLoggingIn = false;
        }

        @Override
        public void onError(FacebookException e) {
            if (facebookManagerLoginCallback == null) {
                return;
            }
            facebookManagerLoginCallback.onLoginError();
            facebookManagerLoginCallback = null;
            isLoggingIn = false;
        }

        void onRegisterSuccess(User user) {
            // Cleared before the early returns, so the ProfileWatcher resumes forwarding even when
            // no callback is pending.
            isLoggingIn = false;

            if(facebookManagerLoginCallback == null) {
                return;
            }

            if(user == null) {
                return;
            }

            // Previous Facebook info is cleared and the logged-once flag stored before the current
            // user is chosen.
            Session.getInstance().clearFacebookInfoAndRestore();
            FacebookManager.flagLoggedOnce(mContext);

            // Without a profile yet, the new user gets a placeholder loading name and becomes
            // current, to be renamed later by ProfileWatcher; an existing profile user keeps its
            // name, takes the new id and token, and the activity is told at once.
            if (FacebookManager.sCurrentUser == null) {
                user.name = mContext.getString(R.string.loading);
                FacebookManager.sCurrentUser = user;
            } else {
                FacebookManager.sCurrentUser.token = user.token;
                FacebookManager.sCurrentUser.id = user.id;
                mActivity.onProfileChanges(FacebookManager.sCurrentUser);
            }

            facebookManagerLoginCallback.onLoginSuccess(FacebookManager.sCurrentUser);

            facebookManagerLoginCallback = null;
        }

        /*
            Register
         */
        @Subscribe
        public void onPlayerRegisterEvent(PlayerRegister.RegisterEvent registerEvent) {
            // Registration events with no pending login are ignored.
            if(facebookManagerLoginCallback == null) {
                return;
            }

            switch (registerEvent.getStatus()) {
                case LOADED:
                    PlayerRegister.ResponseJson response = playerRegister.getResponse();

                    // Only the first record's result is read: ERROR logs out and reports an error,
                    // CONFLICT asks the caller to decide, SUCCESS saves the session and starts the
                    // server login.
                    switch (response.records[0].getResult()) {
                        case ERROR:
                            this.user = null;
                            FacebookManager.this.logout();
                            facebookManagerLoginCallback.onLoginError();
                            facebookManagerLoginCallback = null;
                            DialogHelper.hideLoading();
                            break;

                        case CONFLICT:
                            DialogHelper.hideLoading();
                            // isLoggingIn stays true while the caller decides. continueLogin signs
                            // out of the games service when signed in and then does what SUCCESS
                            // does, while cancelLogin logs out and drops the callback.
                            facebookManagerLoginCallback.onAccountConflict(new LoginConflictHandler() {
                                @Override
                                public void continueLogin() {
                                    if(googleGamesHandler != null && googleGamesHandler.isLoggedIn()) {
                                        googleGamesHandler.logout();
                                    }
                                    Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
                                    loadLogin();
                                    DialogHelper.hideLoading();
                                }

                                @Override
                                public void cancelLogin() {
                                    user = null;
                                    FacebookManager.this.logout();
                                    facebookManagerLoginCallback = null;
                                }
                            });
                            break;

                        case SUCCESS:
                            Session.getInstance().saveFacebookInfo(user.id, user.token, user.name, user.email);
                            loadLogin();
                            DialogHelper.hideLoading();
                            break;
                    }
                    break;

                // Registration request failed, so the SDK login is undone and the error reported.
                case ERROR:
                    FacebookManager.this.logout();
                    facebookManagerLoginCallback.onLoginError();
                    facebookManagerLoginCallback = null;
                    break;
            }
        }

        /*
            Login
         */
        @Subscribe
        public void onLoginEvent(FacebookPlayerLogin.LoginEvent loginEvent) {
            // The LOADED branch has no pending-callback guard, so Session is updated for any
            // loaded login; onRegisterSuccess then returns early if nothing is waiting.
            switch (loginEvent.getStatus()) {
                case LOADED:
                    FacebookPlayerLogin.ResponseJson response = ((FacebookPlayerLogin)loginEvent.getModel()).getLoginResponse();
                    String status = response.status;
                    // A null status returns without updating Session or the callback, and
                    // isLoggingIn keeps its value.
                    if(status == null) {
                        CCLog.logDebug("[FACEBOOK] onLoginEvent status null");
                        return;
                    }

                    CCLog.logDebug("[FACEBOOK] onLoginEvent status " + status);

                    // Logout
                    if(status.equals("invalid_facebook_accesstoken")) {
                        logoutStatic();
                        Session.getInstance().clearFacebookInfoAndRestore();
                    }

                    Session.getInstance().onLoginFacebookLoaded(response);
                    if(status.equals("invalid_facebook_accesstoken")) {
                        isLoggingIn = false;
                        if(facebookManagerLoginCallback != null) {
                            facebookManagerLoginCallback.onLoginError();
                            facebookManagerLoginCallback = null;
                        }
                        break;
                    }
                    // Every status other than the invalid-token one finishes the login as a
                    // success.
                    onRegisterSuccess(user);
                    break;

                case ERROR:
                    // A failed login request is acted on only when a login is pending.
                    if(facebookManagerLoginCallback == null) {
                        break;
                    }
                    FacebookManager.this.logout();
                    facebookManagerLoginCallback.onLoginError();
                    facebookManagerLoginCallback = null;
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Forwards the dialog result to whichever callback was set last; the request id and recipient
     * list go to onSuccess, and cancel or error become onError.
     */
    private static class RequestDialogCallback implements FacebookCallback<GameRequestDialog.Result> {
        private onRequestDialogEvent mCallback;

        public void setCallback(onRequestDialogEvent callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(GameRequestDialog.Result result) {
            if (mCallback != null) {
                mCallback.onSuccess(result.getRequestId(), result.getRequestRecipients());
            }
        }

        @Override
        public void onCancel() {
            if (mCallback != null) {
                mCallback.onError();
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (mCallback != null) {
                mCallback.onError();
            }
        }
    }

    /**
     * Every share result is accepted and ignored.
     */
    private static class ShareDialogCallback implements FacebookCallback<Sharer.Result> {
        @Override
        public void onSuccess(Sharer.Result result) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    }
}
