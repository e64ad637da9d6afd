/*
 * Shows one chat conversation through a ChatController created at the end of onCreate, forwarding
 * resume, pause and push events to it. Both Back and the header back area go through close.
 * Leaving therefore always closes the keyboard, plays the back sound and slides the screen out to
 * the right.
 */
package com.lanrolix.stop.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

/**
 * One chat conversation, opened with the "groupId" or "friendId" extra. Leaving goes back to the
 * home screen with the chat menu open, unless "backToHome" is false.
 */
public class ChatActivity extends StopBaseActivity {

    public static final String BACK_TO_HOME = "backToHome";

    private ChatController mController;

    /**
     * Enabled from creation, so the system Back action is always replaced by close.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            close();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);

        Analytics.logEvent(AnalyticsEvent.View_Chat_Messages_Screen);

        setContentView(R.layout.activity_chat);

        findViewById(R.id.header_back_click_area).setOnClickListener(v -> close());
        findViewById(R.id.header_back_click_area).setOnTouchListener(new ButtonShaderUtil(this,
                (ImageView) findViewById(R.id.header_back)));

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        // Created last; onResume, onPause, close and onPushReceived all need it set.
        mController = new ChatController(this);
    }

    private void close() {
        mController.closeKeyboard();
        SoundManager.getInstance().playBackClick();

        // A missing extra counts as true. CLEAR_TOP with SINGLE_TOP removes screens above an
        // existing MatchesActivity and hands it this intent instead of creating a new one, so the
        // chat-menu extra reaches it.
        if (getIntent().getBooleanExtra(BACK_TO_HOME, true)) {
            Intent intent = new Intent(this, MatchesActivity.class);
            intent.putExtra(MatchesActivity.EXTRA_SHOW_CHAT_MENU, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
        // Set after finish so the slide applies to this screen's exit.
        overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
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
        // Hides a loading dialog that may still be shown when the screen goes away.
        DialogHelper.hideLoading();
    }

    @Override
    public void onPushReceived() {
        mController.onPushReceived();
    }
}
