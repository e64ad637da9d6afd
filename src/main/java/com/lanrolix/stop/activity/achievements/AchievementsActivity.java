/*
 * Runs the achievements screen. On creation it logs a view event and wires both the header back
 * button and the system back action to play the back sound and close the screen. It then applies
 * custom fonts and hands the rest of the screen to an AchievementsController. Pause, resume and
 * activity results are forwarded to that controller, so its event-bus registration and sign-in
 * results follow this activity's lifecycle.
 */
package com.lanrolix.stop.activity.achievements;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class AchievementsActivity extends StopBaseActivity
{
    private AchievementsController mController;
    private View mBackButton;

    /**
     * Push notifications need no handling on this screen, so the base-class hook is left empty.
     */
    @Override
    public void onPushReceived() {}

    /**
     * Registered in onCreate. The system back action plays the back sound and finishes, but unlike
     * the header button it sets no slide transition.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);

        Analytics.logEvent(AnalyticsEvent.View_Achievements);

        mBackButton = findViewById(R.id.header_back);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                finish();
                // Called right after finish so the slide-left/slide-right animation replaces the
                // default exit transition.
                overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
            }
        });

        mBackButton.setOnTouchListener(new ButtonShaderUtil(AchievementsActivity.this, (ImageView) mBackButton));

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        // Built after setContentView because the controller looks up its views in this layout.
        mController = new AchievementsController(this);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    
    @Override
    protected void onPause() 
    {
        super.onPause();
        mController.onPause();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog left open, such as the one the controller shows while
        // connecting.
        DialogHelper.hideLoading();
    }
}
