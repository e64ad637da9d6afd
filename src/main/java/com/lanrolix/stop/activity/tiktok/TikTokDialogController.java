/*
 * Binds the join, cancel and close buttons of the TikTok live dialog and runs their actions
 * against the activity, which it holds weakly. onCreate must run first, after the layout is set,
 * because it stores the reference and finds the buttons. Each handler reads the reference back and
 * does nothing once the activity is gone. Otherwise it plays a sound, logs a first-or-repeat
 * analytics pair and finishes the activity.
 */
package com.lanrolix.stop.activity.tiktok;

import android.app.Activity;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.TikTokModalUseCase;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Join writes to the team with the influencers subject; cancel and close only close.
 */
public class TikTokDialogController {

    private final TikTokModalUseCase tikTokModalUseCase;
    /**
     * Weak so the controller does not keep a finished dialog in memory; only onCreate sets it, so
     * both handlers rely on onCreate having run.
     */
    private WeakReference<Activity> mActivity;

    @Inject
    public TikTokDialogController(TikTokModalUseCase tikTokModalUseCase) {
        this.tikTokModalUseCase = tikTokModalUseCase;
    }

    void onCreate(Activity activity) {
        mActivity = new WeakReference<>(activity);

        // findViewById returns null for an id missing from the current layout, so setContentView
        // must come before this call.
        activity.findViewById(R.id.btn_join).setOnClickListener(v -> onJoin());
        activity.findViewById(R.id.btn_cancel).setOnClickListener(v -> onClose());
        activity.findViewById(R.id.btn_close).setOnClickListener(v -> onClose());
    }

    private void onJoin() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playButtonClick();
        // The first join on this install logs TiktokLive_First_Join, and every later join logs
        // TiktokLive_Join.
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.TiktokLive_First_Join, AnalyticsEvent.TiktokLive_Join);
        EmailHelper.sendTikTokLiveMessage(activity);
        // The dialog closes right after the hand-off to the email helper.
        activity.finish();
    }

    /**
     * Package-visible so the owning activity can route other close paths, such as back, through
     * the same sound and analytics.
     */
    void onClose() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playBackClick();
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.TiktokLive_First_Close, AnalyticsEvent.TiktokLive_Close);
        activity.finish();
    }
}
