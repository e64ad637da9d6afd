/*
 * Runs the new-game screen. It reads an optional player id from the launching intent, inflates the
 * layout, wires the back button and applies fonts. Everything else on the screen is handed to a
 * NewGameController built from this activity and that id. Pause, resume, activity results and
 * window focus changes are forwarded to the controller, so the controller is only usable once
 * onCreate has run. The header back area and the system back action both play the back sound,
 * finish, and slide out to the right.
 */
package com.lanrolix.stop.activity.newgame;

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

public class NewGameActivity extends StopBaseActivity {
	/**
	 * Intent extra key. When it is present, the controller switches to its single-opponent
	 * variant.
	 */
	public static final String PLAYER_ID = "playerId";

	private NewGameController mController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getOnBackPressedDispatcher().addCallback(this, callback);

		String playerId = getIntent().getStringExtra(PLAYER_ID);
		setContentView(R.layout.activity_newgame);

		Analytics.logEvent(AnalyticsEvent.View_Start_Game);

		findViewById(R.id.header_back_click_area).setOnTouchListener(
				new ButtonShaderUtil(this, (ImageView) findViewById(R.id.header_back)));
		findViewById(R.id.header_back_click_area).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playBackClick();
						finish();
                        overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);

					}
				});

		CCFontHelper.overrideFonts(this, findViewById(R.id.main));
		CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

		// Created last, because the controller's constructor looks up views in the layout inflated
		// above.
		mController = new NewGameController(this, playerId);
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
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SoundManager.getInstance().playBackClick();
            finish();
            overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
        }
    };

	@Override
	public void onPushReceived() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		mController.setActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog the controller may still be showing, such as one left by a
        // culture or random-match load.
        DialogHelper.hideLoading();
    }

    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		mController.onWindowFocusChanged(hasFocus);

	}
}
