/*
 * Shows the result of a round by handing almost all work to a RoundResultController built in
 * onCreate from the name of the activity that started this one. Back presses, pause, resume,
 * window focus changes and destruction are each forwarded to that controller, so it must exist
 * before any of them arrive; onDestroy releases it.
 */
package com.lanrolix.stop.activity.roundresult;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;

public class RoundResultActivity extends StopBaseActivity {

    /**
     * Intent extra key read in onCreate; its value is passed unchanged to the controller and is
     * null when the starting intent omits it.
     */
    public static final String SOURCE_ACTIVITY = "source_activity";
    public static final String PARAM_COME_FROM_GAME = "PARAM_COME_FROM_GAME";

    private RoundResultController mController;
    private String mSourceActivityName;

    // ---------------------------------------------------------------------------------------------
    // Override methods
    // ---------------------------------------------------------------------------------------------

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back handling is left entirely to the controller; nothing here calls finish.
            mController.onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, callback);
        setContentView(R.layout.activity_round_result);
        showPushDialog = false;

        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // Runs after the pass over R.id.main, so for these three title views the bold font is the
        // last one requested.
        CCFontHelper.overrideFonts(this, findViewById(R.id.rare_title), "fonts/Gotham-Bold.otf");
        CCFontHelper.overrideFonts(this, findViewById(R.id.rare_title1), "fonts/Gotham-Bold.otf");
        CCFontHelper.overrideFonts(this, findViewById(R.id.rare_title2), "fonts/Gotham-Bold.otf");
        mSourceActivityName = getIntent().getStringExtra(SOURCE_ACTIVITY);

        mController = new RoundResultController(this, mSourceActivityName);

        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mController.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    protected void onDestroy() {
        // The controller is torn down before the superclass's onDestroy, and the reference is then
        // cleared so the activity stops referencing it.
        mController.onDestroy();
        mController = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        mController.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPushReceived() {

    }
}
