/*
 * Shared base for server calls. It keeps the form fields that each subclass fills in, sends them
 * by POST through an injected HTTP wrapper once load finds an active network, and turns the reply
 * into content or an error. Replies with an HTTP status from 200 to 399 are parsed as a common
 * JSON envelope: an "error" status or an unparsable body becomes an error, while other replies
 * update lives, pass product data to billing and may queue an in-app message. Every error goes
 * through setError, which also writes the URL and codes to Crashlytics, and doCrashlyticsLog can
 * attach a compressed dump of the request and reply.
 */
package com.lanrolix.stop.core.serverapi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.http.HttpResponse;
import com.velbevel.cclib.framework.http.IHttpWrapper;
import com.velbevel.cclib.framework.model.HttpModel;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.push.NotificationMessage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

/**
 * Base class for specific requests to the server
 */
public abstract class BaseRequest extends HttpModel {

    // Response status.
    public final static String STATUS_OK = "ok";
    public final static String STATUS_ERROR = "error";
    public final static String STATUS_INVALID_ACCESS_TOKEN = "invalid_access_token";
    public final static String STATUS_INVALID_FACEBOOK_ACCESS_TOKEN = "invalid_facebook_accesstoken";
    public final static String STATUS_INSUFICIENT_COINS = "insufficient_coins";
    public final static String STATUS_INSUFICIENT_LIVES = "insufficient_lives";
    public final static String STATUS_INVALID_PRICE = "invalid_price";

    // Checking internet connection.
    public static final String NO_INTERNET_CONNECTION_INTENT = "noInternetConnectionIntent";
    /**
     * Not final: each constructor overwrites it with the localized connection-failure string, so
     * all instances share the value loaded last.
     */
    public static String CONNECTION_ERROR = "Connection Error";

    /**
     * Compared case-insensitively with StopApplication.sCurrentActivity in load to decide whether
     * the no-connection broadcast is sent.
     */
    public static final String MAIN_ACTIVITY_NAME = "com.lanrolix.stop.activity.matches.MatchesActivity";
    public static final String INTRO_ACTIVITY_NAME = "com.lanrolix.stop.activity.intro.IntroActivity";


    /**
     * Server status string from the last setError call; it is null for HTTP, parse and connection
     * failures, which pass no code.
     */
    public String mErrorCode;

    protected Application mApplication;
    @Inject
    IHttpWrapper mHttpWrapper;

    /**
     * Form fields sent with the request. Subclasses add to it before load, and keys stay in it
     * between loads of the same instance.
     */
    protected HashMap<String, String> mRequestData;

    public BaseRequest(Application application) {
        mApplication = application;
        CONNECTION_ERROR = mApplication.getString(R.string.error_connection_failed);

        mRequestData = new HashMap<>();
        // Fills mHttpWrapper, so getHttpWrapper returns null until this line has run.
        Injector.mComponent.inject(this);
    }


    @Override
    public void onResponse(HttpResponse response) {

        CCLog.logDebug("[HTTP] Received from URL: " + getUrl() + " with status " + response.getStatusCode());
        CCLog.logDebug("[HTTP] " + new String(response.getData()));

        // Any 2xx or 3xx status counts as a reply to parse. A 404 or a 500, for example, becomes
        // an error whose message is just the number as text.
        if (response.getStatusCode() >= 200 && response.getStatusCode() < 400) {
            BaseResponseJson baseJson = null;
            try {
                baseJson = new Gson().fromJson(new String(response.getData()), BaseResponseJson.class);
            } catch (JsonParseException je) {
                je.printStackTrace();
            }

            // Gson returns null for an empty body, and baseJson also stays null when the catch
            // above swallowed a parse failure.
            if (baseJson == null) {
                setError(null, "Json parse error");
            } else if (baseJson.status.equalsIgnoreCase(STATUS_ERROR)) {
                setError(baseJson.status, baseJson.message);
            } else {
                CCLog.logDebug("lives", String.valueOf(baseJson.lives));

                if (baseJson.lives != null) {
                    LivesManager.getInstance().updateLives(baseJson);
                }

                // The raw bytes are stored, not the parsed envelope, so subclasses can parse their
                // own full reply type from the content.
                setContent(response.getData());

                // check for notifications in response
                if (baseJson.stopProducts != null) {
                    StopBillingManager.getInstance().trackResponse(baseJson.stopProducts);

                    // The message becomes a type 1 notification only when product data came with
                    // it; a message without products is not queued here.
                    if (!TextUtils.isEmpty(baseJson.message)) {
                        NotificationMessage notification = new NotificationMessage();
                        notification.type = 1;
                        notification.msg = baseJson.message;

                        StopApplication.getInstance().addMessage(notification);
                    }
                }
            }

        } else {
            setError(null, String.valueOf(response.getStatusCode()));
        }
    }

    public String getErrorMessage() {
        return (String) getError();
    }

    /**
     * Passes empty error text, so the Crashlytics branch in the overload below is skipped.
     */
    public void doCrashlyticsLog() {
        doCrashlyticsLog("", false);
    }
    public void doCrashlyticsLog(String sError, boolean isException) {
        StringBuilder errorBuilder = new StringBuilder();

        // Iteration runs over a copy of the fields, not over the live map.
        Map<String, String> requestDataCopy = new HashMap<>(getRequestData());
        // Dump layout is url::key:value,key:value,RESP::body, for example
        // "...::DeviceId:abc,RESP::{...}".
        errorBuilder.append(getUrl());
        errorBuilder.append("::");
        for (Map.Entry<String, String> entry : requestDataCopy.entrySet()) {
            errorBuilder.append(entry.getKey());
            errorBuilder.append(":");
            errorBuilder.append(entry.getValue());
            errorBuilder.append(",");
        }

        errorBuilder.append("RESP::");
        if (getContent() != null) {
            errorBuilder.append(new String(getContent()));
        }

        ByteArrayOutputStream obj = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            String gzipString;
            gzip = new GZIPOutputStream(obj);
            // The dump is gzipped and then Base64-encoded, so the compressed bytes can go into a
            // text log entry.
            gzip.write(errorBuilder.toString().getBytes());
            gzip.close();
            gzipString = Base64.encodeToString(obj.toByteArray(), Base64.DEFAULT);
            obj.close();

            //Post error to Crashlytics
            if (!sError.equals("")) {
                Analytics.crashlyticsLog(sError);
                Analytics.crashlyticsLog(gzipString);

                // Record a non-fatal exception so that Crashlytics reports it
                if (isException) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(sError));
                }

                CCLog.logDebug("[CRASH] Exception logged in Crashlytics");
            }
        } catch (Exception e) {
            CCLog.logDebug("[CRASH] IOException or UnsupportedEncodingException");

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        CCLog.logDebug("[CRASH] Error posted for fixing");
    }

    /**
     * Final, so every subclass error keeps mErrorCode and the Crashlytics breadcrumbs in step with
     * the error handed to super.setError.
     */
    protected final void setError(String errorCode, String error) {
        mErrorCode = errorCode;
        // Log error in Crashlytics.
        Analytics.crashlyticsLog("Request ERROR for " + this.getUrl());
        Analytics.crashlyticsLog("errorCode: '" + errorCode + "'");
        Analytics.crashlyticsLog("error: '" + error + "'");

        super.setError(error);
    }

    @Override
    protected Map<String, String> getRequestData() {
        return mRequestData;
    }

    protected void setRequestData(Map<String, String> data) {
        // The cast requires a HashMap; passing any other Map type throws ClassCastException.
        mRequestData = (HashMap<String, String>) data;
    }

    @Override
    protected IHttpWrapper.Method getRequestMethod() {
        return IHttpWrapper.Method.POST;
    }

    @Override
    protected IHttpWrapper getHttpWrapper() {
        return mHttpWrapper;
    }

    @Override
    public void load() {
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // If device has connection.
        if (networkInfo != null && networkInfo.isConnected()) {
            CCLog.logDebug("[HTTP] Device has internet connection");
            super.load();

        } else { // Device has no connection.
            CCLog.logDebug("[HTTP] Device has no internet connection");

            // Intent for no internet connection.
            if (StopApplication.sCurrentActivity != null &&
                    (StopApplication.sCurrentActivity.equalsIgnoreCase(MAIN_ACTIVITY_NAME) ||
                            StopApplication.sCurrentActivity.equalsIgnoreCase(INTRO_ACTIVITY_NAME))) {
                setError(null, CONNECTION_ERROR);
            } else {
                Intent intent = new Intent(NO_INTERNET_CONNECTION_INTENT);
                LocalBroadcastManager.getInstance(mApplication).sendBroadcast(intent);
                setError(null, CONNECTION_ERROR);
            }
        }
    }
}
