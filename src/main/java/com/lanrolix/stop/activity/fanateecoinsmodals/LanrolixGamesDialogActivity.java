package com.lanrolix.stop.activity.fanateecoinsmodals;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.OtherGamesExtensionsKt;
import com.lanrolix.stop.widget.StopDefaultModalContainer;

/**
 * "Our other games": each button starts the game when it is installed, else opens its store page.
 */
public class LanrolixGamesDialogActivity extends AppCompatActivity {

    /**
     * These package names are used both to launch the apps and to build their store links.
     */
    private static final String CODYCROSS_PACKAGE = "com.lanrolix.cody";
    private static final String WORD_LANES_PACKAGE = "com.lanrolix.wordlanes";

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

        setContentView(R.layout.activity_lanrolix_games_dialog);
        CCFontHelper.overrideFonts(this, findViewById(R.id.modal), "fonts/Gotham-Medium.otf");

        ((StopDefaultModalContainer) findViewById(R.id.modal)).setOnCloseClickListener(v -> close());
        findViewById(R.id.codycross_button).setOnClickListener(v -> openGame(CODYCROSS_PACKAGE));
        findViewById(R.id.word_lanes_button).setOnClickListener(v -> openGame(WORD_LANES_PACKAGE));
    }

    private void openGame(String packageName) {
        SoundManager.getInstance().playButtonClick();
        // A false result from openGamePackage falls back to the store page for the same package.
        if (!OtherGamesExtensionsKt.openGamePackage(this, packageName)) {
            OtherGamesExtensionsKt.openGameUrl(this, "market://details?id=" + packageName);
        }
        // Runs in both cases, so the modal is gone when the player comes back.
        finish();
    }

    private void close() {
        SoundManager.getInstance().playBackClick();
        Analytics.logEvent(AnalyticsEvent.othergames_modal_close);
        finish();
    }
}
