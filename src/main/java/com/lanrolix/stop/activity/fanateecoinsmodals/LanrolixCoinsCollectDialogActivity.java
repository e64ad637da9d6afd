/*
 * Shows a modal offering the coin amount carried in the launch intent. Collect passes that amount
 * on to LanrolixCoinsCollectActivity, while the close button and Back both run close(). Each way
 * out plays a click, logs its own analytics event and finishes this activity.
 */
package com.lanrolix.stop.activity.fanateecoinsmodals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.widget.StopDefaultModalContainer;

/**
 * Offers the promotional coins from the home banner. Collect opens the animated collect screen.
 */
public class LanrolixCoinsCollectDialogActivity extends AppCompatActivity {

    /**
     * Intent extra key written by start and read in onCreate.
     */
    private static final String PARAM_COINS = "PARAM_COINS";

    private int mCoins;

    /**
     * Routes Back through close() so it plays the same sound and logs the same event as the close
     * button.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            close();
        }
    };

    public static void start(Activity activity, int coins) {
        Intent intent = new Intent(activity, LanrolixCoinsCollectDialogActivity.class);
        intent.putExtra(PARAM_COINS, coins);
        activity.startActivity(intent);
        // Must come straight after startActivity so the no_change animations apply to this switch.
        activity.overridePendingTransition(R.anim.no_change, R.anim.no_change);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_lanrolix_coins_collect_dialog);
        CCFontHelper.overrideFonts(this, findViewById(R.id.modal), "fonts/Gotham-Medium.otf");

        // A launch without the extra gives 0 coins. The count picks the plural form and is also
        // the text argument; in English, 1 selects the "one" wording and 50 the "other".
        mCoins = getIntent().getIntExtra(PARAM_COINS, 0);
        ((TextView) findViewById(R.id.text_modal_content)).setText(
                getResources().getQuantityString(R.plurals.time_rewarded_coins_earned, mCoins, String.valueOf(mCoins)));

        ((StopDefaultModalContainer) findViewById(R.id.modal)).setOnCloseClickListener(v -> close());
        findViewById(R.id.btn_collect).setOnClickListener(this::collect);
    }

    private void collect(View view) {
        SoundManager.getInstance().playButtonClick();
        Analytics.logEvent(AnalyticsEvent.anniversary_modal_collect);
        LanrolixCoinsCollectActivity.start(this, mCoins);
        // Finishing right after the start keeps this modal from staying under the collect screen
        // in the back stack.
        finish();
    }

    private void close() {
        SoundManager.getInstance().playBackClick();
        Analytics.logEvent(AnalyticsEvent.anniversary_modal_close);
        finish();
    }
}
