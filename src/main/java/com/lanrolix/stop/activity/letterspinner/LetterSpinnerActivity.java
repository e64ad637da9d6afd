/*
 * Hosts the letter-selection screen: onCreate loads the layout, logs a view event, applies the
 * Gotham font to the view tree under R.id.main and builds a LetterSpinnerController that does the
 * screen's work. Pause and resume are forwarded first to the shared billing manager, then to the
 * controller. The back button and push notifications are both swallowed, so the user can't leave
 * or be interrupted here through them.
 */
package com.lanrolix.stop.activity.letterspinner;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.billing.StopBillingManager;

public class LetterSpinnerActivity extends StopBaseActivity {

    /**
     * Assigned in onCreate, which Android always runs before onResume and onPause, so those
     * callbacks can use it without a null check.
     */
    private LetterSpinnerController mController;

    /**
     * Created enabled and registered with this activity as lifecycle owner, so the dispatcher
     * sends back presses here instead of finishing the screen.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back button is disabled in this screen, do nothing
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        useShopList = true;
        showPushDialog = false;

        // Request garbage collection
        System.gc();

        // Set content view
        setContentView(R.layout.activity_letterspinner);

        // Analytics tracking
        Analytics.logEvent(AnalyticsEvent.View_Select_Letter);

        // Set custom fonts to layout fields
        CCFontHelper.overrideFonts(this, this.findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // Initialize view controller
        this.mController = new LetterSpinnerController(this);

        // Request garbage collection
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Billing is notified before the controller here, and onResume keeps the same order.
        StopBillingManager.getInstance().onActivityPause();
        this.mController.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StopBillingManager.getInstance().onActivityResume(this);
        this.mController.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading indicator shown through DialogHelper so it does not outlive this
        // screen.
        DialogHelper.hideLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPushReceived() {
        // Push notifications are ignored on this screen, do nothing
    }
}
