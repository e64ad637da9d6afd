// Stand-in for the Facebook SDK's LoginManager: a login signs in one local player, later on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphResponse;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {
    public static final String LOCAL_USER_ID = "100000000000001";
    public static final String LOCAL_TOKEN = "local-fb-token-" + LOCAL_USER_ID;

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    /**
     * No login screen: each registered callback always gets success, where the real SDK opens
     * Facebook login and may call onCancel or onError.
     */
    private void logIn(Collection<String> permissions) {
        final AccessToken token = new AccessToken(LOCAL_TOKEN, LOCAL_USER_ID, permissions);
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken.setCurrentAccessToken(token);
            LoginResult result = new LoginResult(token, Collections.<String>emptySet());
            for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
                callback.onSuccess(result);
            }
            Profile.setCurrentProfile(new Profile("Local", "Player"));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /**
     * A no-op here; the real one starts a login to recover the error.
     */
    public void resolveError(Activity activity, GraphResponse response) {
    }
}
