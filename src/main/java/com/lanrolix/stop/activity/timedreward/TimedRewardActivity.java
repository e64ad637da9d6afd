/*
 * Shows the timed reward screen. The static start method puts a reward object into the intent, and
 * onCreate reads it back and passes it to a TimedRewardController. The controller then receives
 * back presses and window focus changes from this activity. If the reward extra is missing, the
 * screen logs an error and closes at once.
 */
package com.lanrolix.stop.activity.timedreward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.serverapi.timedreward.BasePlayerReward;
import com.safedk.android.utils.Logger;

public class TimedRewardActivity extends AppCompatActivity {
    /**
     * Intent extra key; start writes it and onCreate reads it.
     */
    private static final String PARAM_REWARD = "PARAM_REWARD";
    /**
     * Enabled from the start, so every back press goes to the controller, whose onBackPressed
     * always consumes it.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            mController.onBackPressed();
        }
    };

    TimedRewardController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_timed_reward);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Lets the window extend under the system bars, which is why the controller later pushes
        // its layout below a notch.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if(getIntent().hasExtra(PARAM_REWARD)){
            mController = new TimedRewardController(this, (BasePlayerReward.RewardJson) getIntent().getSerializableExtra(PARAM_REWARD));
        }else{
            CCLog.logError("[TimedRewardActivity]: rewardjson should not be null");
            finish();
        }
    }

    public static void start(Activity activity, BasePlayerReward.RewardJson rewardJson){
        Intent intent = new Intent(activity, TimedRewardActivity.class);

        intent.putExtra(PARAM_REWARD, rewardJson);

        safedk_Activity_startActivity(activity, intent);
        // Uses the same no-change animation for enter and exit, so only the screen's own slide-in
        // is seen.
        activity.overridePendingTransition(R.anim.no_change, R.anim.no_change);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        mController.onWindowFocusChanged(hasFocus);
    }

    /**
     * Logs the call and then starts the activity; a null intent returns without starting anything.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
