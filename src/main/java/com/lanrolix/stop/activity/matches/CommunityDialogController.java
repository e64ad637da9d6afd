/*
 * Wires the Facebook, Discord and close buttons of the activity it is given. A link tap plays a
 * click, logs a first-or-repeat analytics pair, tells CommunityModalUseCase that a link was
 * clicked, opens the URL with a VIEW intent and finishes the activity. Closing plays the back
 * click, logs its own pair and finishes.
 */
package com.lanrolix.stop.activity.matches;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Opens the same community links as the left drawer, then closes the pop-up.
 */
public class CommunityDialogController {

    private static final String FACEBOOK_URL = "https://social.example/groups/community";
    private static final String DISCORD_URL = "https://chat.example/invite/community";

    @Inject
    CommunityModalUseCase communityModalUseCase;

    /**
     * Held weakly; each handler checks it and does nothing once the activity has been collected.
     */
    private final WeakReference<Activity> mActivity;

    public CommunityDialogController(Activity activity) {
        // Fills communityModalUseCase before any click can use it.
        Injector.mComponent.inject(this);
        mActivity = new WeakReference<>(activity);

        activity.findViewById(R.id.btn_facebook).setOnClickListener(v -> openLink(FACEBOOK_URL,
                AnalyticsEvent.Community_First_Facebook, AnalyticsEvent.Community_Facebook));
        activity.findViewById(R.id.btn_discord).setOnClickListener(v -> openLink(DISCORD_URL,
                AnalyticsEvent.Community_First_Discord, AnalyticsEvent.Community_Discord));
        activity.findViewById(R.id.btn_close).setOnClickListener(v -> onClose());
    }

    private void openLink(String url, AnalyticsEvent first, AnalyticsEvent other) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playButtonClick();
        Analytics.logFirstOrOtherEvent(first, other);
        // The use case is told before the link opens and the activity finishes.
        communityModalUseCase.onLinkClicked();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        activity.finish();
    }

    /**
     * Public because the activity's Back callback calls it too.
     */
    public void onClose() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playBackClick();
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.Community_First_Close, AnalyticsEvent.Community_Close);
        activity.finish();
    }
}
