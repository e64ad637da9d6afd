/*
 * Hosts the TikTok ambassador modal. The controller is injected, receives the activity in onCreate
 * and handles closing, which Back also goes through.
 */
package com.lanrolix.stop.activity.tiktok;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;

import javax.inject.Inject;

/**
 * Home pop-up inviting the player to become a TikTok live ambassador.
 */
public class TikTokDialogActivity extends AppCompatActivity {

    @Inject
    TikTokDialogController controller;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            controller.onClose();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the Back callback can fire and before controller.onCreate, since both
        // use the injected field.
        Injector.mComponent.inject(this);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_tiktok_dialog);
        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // Called after setContentView, so the layout is in place when the controller gets the
        // activity.
        controller.onCreate(this);
    }
}
