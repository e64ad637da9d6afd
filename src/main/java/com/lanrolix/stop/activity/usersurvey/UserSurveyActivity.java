/*
 * Shows the user survey pop-up and hands its buttons to the injected controller. Back presses are
 * routed to the controller's close path, so back and the two close buttons play the same sound,
 * log the same events and finish the activity the same way.
 */
package com.lanrolix.stop.activity.usersurvey;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;

import javax.inject.Inject;

/**
 * Home pop-up asking the player to answer a survey.
 */
public class UserSurveyActivity extends AppCompatActivity {

    @Inject
    UserSurveyController controller;

    /**
     * Enabled from the start, so back never finishes the activity on its own; the finish always
     * comes from onClose.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            controller.onClose();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads controller, including the back callback
        // registered next.
        Injector.mComponent.inject(this);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_user_survey_dialog);
        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");

        // Comes after setContentView because the controller looks up its buttons in this layout.
        controller.onCreate(this);
    }
}
