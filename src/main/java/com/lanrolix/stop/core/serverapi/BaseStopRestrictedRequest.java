/*
 * Adds the active user's access token to requests and recovers when the server rejects a token.
 * load puts AccessToken in the form data, then BaseStopRequest adds the device fields and
 * BaseRequest sends. When a reply says the access token or the Facebook token is invalid, a
 * Reauthenticator logs the player in again through PlayerLogin and then reloads the same request
 * with its saved fields. Other replies go to BaseRequest's handling, and a static counter shared
 * by all restricted requests caps the retries.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.model.Model;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for restricted requests, which need the access token of the active user
 */
public abstract class BaseStopRestrictedRequest extends BaseStopRequest {

    /**
     * With two tries, the third invalid-token reply in a row becomes an error: tries go from 0 to
     * 1, then from 1 to 2, and then the check 2 < 2 fails.
     */
    private static final int MAX_AUTHENTICATION_TRIES = 2;
    /**
     * Static, so retries by one request count against every other restricted request; it returns
     * to 0 only after a successful re-login.
     */
    private static int sReauthenticationTries;

    /**
     * Holds the Reauthenticator, which also stays registered on the event bus until it receives
     * its login result.
     */
    private Reauthenticator mReauthenticator;

    public BaseStopRestrictedRequest(Application application) {
        super(application);
        // Replaces the map created in the BaseRequest constructor with a new empty one.
        mRequestData = new HashMap<>();
    }


    @Override
    public void load() {
        // Without an active user no request is sent, and the error is set at once.
        if (Session.getInstance().getActiveUser() != null) {
            mRequestData.put("AccessToken", String.valueOf(Session.getInstance().getActiveUser().getAccessToken()));

            super.load();

        } else {
            setError(null, "Attempting to load restricted data without AccessToken");
        }
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.getStatusCode() >= 200 && response.getStatusCode() < 400) {
            BaseResponseJson baseJson = null;
            try {
                baseJson = new Gson().fromJson(new String(response.getData()), BaseResponseJson.class);
            } catch (JsonParseException je) {
                je.printStackTrace();
            }

            if (baseJson == null) {
                setError(null, "Json parse error");
            } else if (baseJson.status.equalsIgnoreCase(STATUS_INVALID_ACCESS_TOKEN)) {

                if (sReauthenticationTries < MAX_AUTHENTICATION_TRIES) {
                    ++sReauthenticationTries;
                    mReauthenticator = new Reauthenticator(mApplication, this);

                } else {
                    setError(baseJson.status, baseJson.message);
                }
            } else if (baseJson.status.equalsIgnoreCase(STATUS_INVALID_FACEBOOK_ACCESS_TOKEN)) {
                //Fb access token is invalid, clear data and try again if needed
                FacebookManager.logoutStatic();
                // Facebook data is cleared before the retry, so the re-login runs without the
                // rejected Facebook token.
                Session.getInstance().clearFacebookInfoAndRestore();

                if (sReauthenticationTries < MAX_AUTHENTICATION_TRIES) {
                    ++sReauthenticationTries;
                    mReauthenticator = new Reauthenticator(mApplication, this);

                } else {
                    setError(baseJson.status, baseJson.message);
                }
            } else {
                // BaseRequest parses the body again and handles the ok and error statuses, the
                // lives and the product data.
                super.onResponse(response);
            }
        } else {
            setError(null, String.valueOf(response.getStatusCode()));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (mRequestData.size() > 0) {
            Iterator keys = mRequestData.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                sb.append(key);
                sb.append(":");
                sb.append(mRequestData.get(key));
                sb.append(",");
            }
            // Drops the trailing comma, so fields a=1 and b=2 print as a:1,b:2, in the map's
            // iteration order.
            sb.deleteCharAt(sb.length() - 1);
        }

        return getClass().toString() + "{" + sb.toString() + "}";
    }

    private static class Reauthenticator {
        private Map<String, String> mRequestData;
        private BaseStopRestrictedRequest request;

        public Reauthenticator(Application application, BaseStopRestrictedRequest request) {
            // Registered before the login starts, so the LoginEvent is not missed.
            EventBus.getInstance().register(this);

            // Saves the request's current fields, including the old AccessToken, so they can be
            // handed back before the retry; load then replaces AccessToken with the new user's
            // token.
            mRequestData = request.getRequestData();
            this.request = request;

            new PlayerLogin(application).load();
        }

        @Subscribe
        public void onLoginResponse(PlayerLogin.LoginEvent event) {
            switch (event.getStatus()) {
                case LOADED:
                    //Check if FB is invalid on server-side
                    if (((PlayerLogin) event.getModel()).getLoginResponse().status.equals(STATUS_INVALID_FACEBOOK_ACCESS_TOKEN)) {
                        //Fb access token is invalid, clear data and try again if needed
                        FacebookManager.logoutStatic();
                        Session.getInstance().clearFacebookInfoAndRestore();
                    }

                    //Login succeeded: retry the original request
                    if (event.getStatus() != Model.Status.ERROR) {
                        // Resetting the shared counter lets later token rejections be retried
                        // again.
                        sReauthenticationTries = 0;
                        EventBus.getInstance().unregister(this);

                        request.setOutdated();
                        request.setRequestData(mRequestData);
                        request.load();
                    } else {
                        request.setError(null, "Authentication Error");
                    }
                    break;
                // A failed login ends the attempt: the listener is removed and the original
                // request reports "Authentication Error".
                case ERROR:
                    EventBus.getInstance().unregister(this);
                    request.setError(null, "Authentication Error");
                    break;
            }
        }
    }
}
