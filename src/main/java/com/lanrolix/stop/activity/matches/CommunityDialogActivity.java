/*
 * Hosts the community modal layout and leaves all button handling to CommunityDialogController.
 * Back goes to the controller's onClose, so it behaves like the close button.
 */
package com.lanrolix.stop.activity.matches;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;

/**
 * Home pop-up inviting the player to the community on Discord and Facebook.
 */
public class CommunityDialogActivity extends AppCompatActivity {

    private CommunityDialogController mController;

    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            mController.onClose();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_community_modal);
        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // Created after setContentView because the controller's constructor looks up its buttons
        // in this layout.
        mController = new CommunityDialogController(this);
    }
}
