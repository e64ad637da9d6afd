/*
 * Hosts the FAQ screen. It inflates the layout, applies the app fonts and hands the views to a
 * FaqController. System back is routed to the controller, so back behaves like the toolbar close
 * button.
 */
package com.lanrolix.stop.activity.faq;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;

public class FaqActivity extends StopBaseActivity {

    FaqController controller;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            controller.onCloseClick();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_faq);
        CCFontHelper.overrideFonts(this, findViewById(R.id.main));

        controller = new FaqController();
        // Created after setContentView because the controller looks up the web view, spinner and
        // toolbar in this layout.
        controller.onCreate(this);

    }

    @Override
    public void onPushReceived() {}

}
