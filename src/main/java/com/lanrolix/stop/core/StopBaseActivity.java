/*
 * Base activity that logs each lifecycle step through Analytics.crashlyticsLog and, when Session
 * has a user ID, tags crash reports with user and device details. onResume records this class name
 * in StopApplication and registers receivers for push and coin-update local broadcasts; onPause
 * clears the name and unregisters both, so broadcasts are handled only between those calls. A push
 * carrying a non-null "chat" extra marks that chat group unread and calls onPushReceived at once.
 * Any other push can show an OK dialog whose handler calls onPushReceived. A coin-update broadcast
 * asks StopBillingManager to produce a balance update event.
 */
package com.lanrolix.stop.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevel.cclib.framework.BaseActivity;
import com.velbevel.cclib.util.CCLog;
import com.facebook.appevents.AppEventsLogger;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.chat.ChatManager;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class StopBaseActivity extends BaseActivity {
    /**
     * PushReceiver overwrites this with every push broadcast it receives, chat or not, so it holds
     * only the latest one.
     */
    public Intent pushIntent;
    private PushReceiver mRefreshReceiver;
    private ShopList mShopListOnBase;
    /**
     * While false, the default, onResume builds a ShopList on first resume and reloads it on every
     * resume; a subclass sets it true to skip that load.
     */
    protected boolean useShopList = false;
    /**
     * Affects only pushes without a "chat" extra; chat pushes reach onPushReceived regardless of
     * this flag.
     */
    public boolean showPushDialog = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        String name = this.getClass().getName();
        Log.i("ACT_ONCREATE", name);

        Analytics.crashlyticsLog("[LIFECYCLE] Creating activity: " + this.getLocalClassName());

        // Created here but registered only in onResume. It holds the activity through a weak
        // reference.
        mRefreshReceiver = new PushReceiver(this);
        // A NullPointerException from setting the screen name is recorded as a non-fatal and
        // creation goes on; any other exception still propagates.
        try {
            Analytics.setScreenName(getLocalClassName());
        } catch (NullPointerException e) {
            Analytics.crashlyticsLog("Crash setting Analytics Screen Name." +
                    " " +
                    "Is this a SM-G900F or SM-G900M? Probably... Nothing we can do." +
                    " Screen Name: " + this.getLocalClassName());
            crashlytics.recordException(e);
            Analytics.crashlyticsLog("Crashed trying to set Analytics Screen Name. Continuing.");
        }
        // Crash keys are set only for a known user; with a null user ID none of the keys below are
        // attached.
        if (Session.getInstance().getUserId() != null) {
            crashlytics.setUserId(Session.getInstance().getUserId());
            Analytics.setUserId(Session.getInstance().getUserId());

            Session session = Session.getInstance();

            // densityDpi is the density bucket and xdpi the measured horizontal density; "dimens"
            // is written as width then height, e.g. "1080 x 2340".
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            crashlytics.setCustomKey("gameVersion", session.getAppVersion());
            crashlytics.setCustomKey("phoneDensityClass", displayMetrics.densityDpi);
            crashlytics.setCustomKey("phoneRealDensity", displayMetrics.xdpi);
            crashlytics.setCustomKey("dimens",
                    String.valueOf(displayMetrics.widthPixels) + " x " + String.valueOf(displayMetrics.heightPixels));
            crashlytics.setCustomKey("isLoggedInToFacebook", session.isFacebookAuthenticated());
            crashlytics.setCustomKey("isPushEnabled", session.isPushEnabled());
            crashlytics.setCustomKey("deviceLanguage", session.getCultureId());
            crashlytics.setCustomKey("rawDeviceLanguage", Locale.getDefault().toString());
            crashlytics.setCustomKey("lastGameLanguage", session.getLastPlayedCultureId());
            crashlytics.setCustomKey("manufacturer", Build.MANUFACTURER);
            crashlytics.setCustomKey("brand", Build.BRAND);
            crashlytics.setCustomKey("model", Build.MODEL);
            crashlytics.setCustomKey("product", Build.PRODUCT);
            crashlytics.setCustomKey("osVersion", Build.VERSION.SDK_INT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.crashlyticsLog("[LIFECYCLE] Destroying activity: " + this.getLocalClassName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Analytics.crashlyticsLog("[LIFECYCLE] Restarting activity: " + this.getLocalClassName());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Analytics.crashlyticsLog("[LIFECYCLE] onNewIntent. activity: " + this.getLocalClassName());
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Analytics.crashlyticsLog("[LIFECYCLE] onUserLeaveHint. activity: " + this.getLocalClassName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.crashlyticsLog("[LIFECYCLE] Stopping activity: " + this.getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.crashlyticsLog("[LIFECYCLE] Pausing activity:" + this.getLocalClassName());
        // onResume of the next resumed activity sets this again, so it is null only between a
        // pause and the following resume.
        StopApplication.sCurrentActivity = null;

        // Undoes the registrations made in onResume, so neither receiver runs while this activity
        // is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateCoinsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.crashlyticsLog("[LIFECYCLE] Resuming activity:" + this.getLocalClassName());
        StopApplication.sCurrentActivity = this.getClass().getName();

        AppEventsLogger.activateApp(getApplication());
        LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshReceiver,
                new IntentFilter("com.lanrolix.stop.pushbroadcast"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateCoinsReceiver,
                new IntentFilter("consumeproductservice-updatecoins-intent"));
        // The ShopList is created lazily and kept, so later resumes reuse the same instance and
        // only call load again.
        if (!useShopList) {
            if (mShopListOnBase == null) {
                mShopListOnBase = new ShopList(this.getApplication());
            }
            mShopListOnBase.load();
        }
    }

    /**
     * Static with a weak reference, so a queued broadcast does not keep a destroyed activity
     * alive. get() is called again at each use because it can turn null at any time.
     */
    private static class PushReceiver extends BroadcastReceiver {
        private WeakReference<StopBaseActivity> mActivity;

        public PushReceiver(StopBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mActivity.get() != null) {
                mActivity.get().pushIntent = intent;
            }
            // The chat path needs a non-null "chat" string; if the extra exists but is null, the
            // broadcast shows no dialog and makes no callback.
            if (intent != null && intent.hasExtra("chat")) {
                String chat = intent.getStringExtra("chat");
                if (chat != null) {
                    ChatManager.getInstance().setGroupAsUnread(chat);
                    if (mActivity.get() != null) {
                        mActivity.get().onPushReceived();
                    }
                }
            } else {
                // The title and message come from the "title" and "msg" extras, and the button
                // label from R.string.login_error_button.
                if (mActivity.get() != null && mActivity.get().showPushDialog) {
                    DialogHelper.createOkDialog(mActivity.get(),
                            intent.getStringExtra("title"),
                            intent.getStringExtra("msg"),
                            mActivity.get().getString(R.string.login_error_button),
                            new PushReceivedHandler(mActivity.get()));
                }
            }
        }
    }

    public abstract void onPushReceived();

    /**
     * Built without a Looper inside onReceive, so it binds to the looper of the thread that
     * delivers the broadcast. It ignores the message contents and only calls onPushReceived if the
     * activity is still reachable.
     */
    private static class PushReceivedHandler extends Handler {
        private WeakReference<StopBaseActivity> mActivity;

        public PushReceivedHandler(StopBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                mActivity.get().onPushReceived();
            }
        }
    }
    /**
     * An anonymous inner class, so it holds a strong reference to the activity until onPause
     * unregisters it. The intent contents are ignored; any matching broadcast triggers a balance
     * update event.
     */
    private BroadcastReceiver mUpdateCoinsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = "OnReceiver: Update coins";
            CCLog.logDebug(message);
            StopBillingManager.getInstance().produceBalanceUpdateEvent();
        }
    };
}
