/*
 * Hosts the GDPR consent screen. onCreate inflates the layout, builds a GDPRController that looks
 * up its views in it, and registers a back-press handler. Each lifecycle callback leaves a
 * Crashlytics breadcrumb, and pause, resume, destroy and window-focus changes are passed on to the
 * controller. The controller must exist before any of these calls reaches it.
 */
package com.lanrolix.stop.activity.gdpr;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.framework.BaseActivity;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.sound.SoundManager;

/**
 * GDPR Consent form activity.
 * Hosts the GDPRController, which holds the logic for the GDPR term acceptance form.
 */
public class GDPRActivity extends BaseActivity {
    private GDPRController mController;
    
    /**
     * Enabled from the start (true). It plays the back click and lets the controller decide first;
     * the activity finishes only when the controller reports the press as unhandled.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            if (!mController.onBackPressed())
                finish();
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.crashlyticsLog("[LIFECYCLE] Creating activity: " + this.getLocalClassName());
        setContentView(R.layout.activity_gdpr);
    
        // Must come after setContentView, because the controller's constructor calls findViewById
        // on this activity to find its overlays and web views.
        mController = new GDPRController(this);
        // Passing this as the lifecycle owner ties the callback to the activity, so it is removed
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Analytics.crashlyticsLog("[LIFECYCLE] Pausing activity:" + this.getLocalClassName());
        // The controller pauses its web views and unregisters from the event bus here, and
        // onResume registers it again, so accept replies are only delivered while the activity is
        // in the foreground.
        mController.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Analytics.crashlyticsLog("[LIFECYCLE] Resuming activity:" + this.getLocalClassName());
        mController.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.crashlyticsLog("[LIFECYCLE] Destroying activity: " + this.getLocalClassName());
        mController.onDestroy();
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        Analytics.crashlyticsLog("[LIFECYCLE] Restarting activity: " + this.getLocalClassName());
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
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
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The controller re-reads the notch safe area on each focus change and uses it to set the
        // top guideline and the footer's bottom padding.
        mController.onWindowFocusChanged(hasFocus);
    }
}
