/*
 * Shows a short screen with a time value, an avatar and a spinning backdrop while the back button
 * is blocked. All the screen logic is handed to MatchExtraTimeController, which is built once the
 * layout and fonts are in place and is shut down before the activity itself is destroyed.
 */
package com.lanrolix.stop.activity.matchextratime;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.StopBaseActivity;

public class MatchExtraTimeActivity extends StopBaseActivity {

    /**
     * Intent extra keys that the controller reads; the "time" value is a float that the controller
     * multiplies by 1000 before formatting it.
     */
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_IS_STARTING_ROUND = "isStartingRound";
    private MatchExtraTimeController mController;

    /**
     * The callback is enabled and its handler does nothing, so back presses are swallowed while
     * this screen is shown.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);
        setContentView(R.layout.activity_matchextratime);
        showPushDialog = false;

        Analytics.logEvent(AnalyticsEvent.View_Stop_Splash_1p);

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        CCFontHelper.overrideFonts(this, findViewById(R.id.header), "fonts/Gotham-Medium.otf");
        CCFontHelper.overrideFonts(this, findViewById(R.id.label), "fonts/Gotham-Bold.otf");
        CCFontHelper.overrideFonts(this, findViewById(R.id.time), "fonts/Gotham-Bold.otf");

        // The controller is created last because its constructor looks up views in the layout set
        // above and reads this activity's intent.
        mController = new MatchExtraTimeController(this);
    }

    @Override
    protected void onDestroy() {
        // The controller is torn down before super.onDestroy so that its pending delayed message
        // is removed and cannot open the next screen after this one is gone.
        mController.onDestroy();
        mController = null;
        super.onDestroy();
    }

    @Override
    public void onPushReceived() {
    }


}
