/*
 * Full-screen host for the coin-collect modal: start() launches it with the coin count as an
 * extra, and onCreate hands that count to a new LanrolixCoinsCollectController, then forwards back
 * presses and window-focus changes to it.
 */
package com.lanrolix.stop.activity.fanateecoinsmodals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.safedk.android.utils.Logger;

/**
 * Full-screen modal that shows coins being collected. All behaviour is delegated to
 * LanrolixCoinsCollectController.
 */
public class LanrolixCoinsCollectActivity extends AppCompatActivity {

    /**
     * Intent extra key, written by start and read in onCreate.
     */
    private final static String PARAM_COINS            = "PARAM_COINS";
    LanrolixCoinsCollectController mController;

    /**
     * Enabled from construction, so back presses go to the controller instead of closing the
     * activity.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            mController.onBackPressed();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_lanrolix_coins_collect);

        // Hides the navigation bar and lets the layout extend past the system-bar bounds, which is
        // why the controller checks the notch safe area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Without the extra the activity closes and no controller is created; an extra of 0 still
        // creates one.
        if(getIntent().hasExtra(PARAM_COINS)){
            mController = new LanrolixCoinsCollectController(this, getIntent().getIntExtra(PARAM_COINS, 0));
        } else{
            CCLog.logError("[TimedRewardActivity]: rewardjson should not be null");
            finish();
        }
    }

    public static void start(Activity activity, int coins){
        Intent intent = new Intent(activity, LanrolixCoinsCollectActivity.class);
        intent.putExtra(PARAM_COINS, coins);
        safedk_Activity_startActivity(activity,intent);
        // Uses no_change for both enter and exit, so the modal appears without the usual activity
        // transition.
        activity.overridePendingTransition(R.anim.no_change, R.anim.no_change);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mController.onWindowFocusChanged(hasFocus);
    }

    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged and then ignored.
        if (intent == null) return;

        activity.startActivity(intent);

    }
}
