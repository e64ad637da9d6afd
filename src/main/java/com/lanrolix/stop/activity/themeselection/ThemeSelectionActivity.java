/*
 * Screen that hosts ThemeSelectionController. It sets up the layout and fonts, gives the
 * controller the "displayed_categories_ids" extra, and forwards onResume, onPause and activity
 * results to it. Back plays the back click and finishes.
 */
package com.lanrolix.stop.activity.themeselection;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.sound.SoundManager;

/**
 * Lists the category themes for a pick. The result is this activity's own launch intent with
 * "selected_category_id" added; Back cancels.
 */
public class ThemeSelectionActivity extends StopBaseActivity {

    private ThemeSelectionController mController;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_theme_selection);

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        // Runs after the whole-tree override, so the header title ends up in Gotham-Medium.
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        // The extra is passed as it is, and is null when the launch intent has none.
        mController = new ThemeSelectionController(this, getIntent().getSerializableExtra("displayed_categories_ids"));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the controller after the base class has handled them.
        mController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This screen does nothing of its own when a push arrives.
     */
    @Override
    public void onPushReceived() {
    }
}
