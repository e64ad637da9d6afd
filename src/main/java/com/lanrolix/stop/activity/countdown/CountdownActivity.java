/*
 * Countdown screen before a round that leaves its work to CountdownController, forwarding resume
 * and pause to it. Back does nothing here, and incoming pushes are ignored.
 */
package com.lanrolix.stop.activity.countdown;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;

/**
 * The 3-2-1 countdown before a round. It cannot be left with Back; the controller opens the game.
 */
public class CountdownActivity extends StopBaseActivity {

    private CountdownController mController;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back button is disabled in this screen, do nothing
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Base-class flags set right after super.onCreate: this screen turns useShopList on and
        // showPushDialog off.
        useShopList = true;
        showPushDialog = false;

        setContentView(R.layout.activity_countdown);

        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        mController = new CountdownController(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any loading dialog still showing when the screen is destroyed.
        DialogHelper.hideLoading();
    }

    /**
     * Left empty, so a push received during the countdown gets no reaction from this screen.
     */
    @Override
    public void onPushReceived() {
    }
}
