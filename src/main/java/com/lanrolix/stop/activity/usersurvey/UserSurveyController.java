/*
 * Drives the user survey pop-up. onCreate keeps a weak reference to the activity and binds the
 * respond, cancel and close buttons. Each handler does nothing once the activity has been
 * collected. Respond asks the use case for the survey URL, opens it with an ACTION_VIEW intent
 * when the URL is not empty, and finishes the dialog either way. Both paths log a first-or-repeat
 * analytics pair.
 */
package com.lanrolix.stop.activity.usersurvey;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.UserSurveyUseCase;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Respond opens the survey page for the player's language; cancel and close only close.
 */
public class UserSurveyController {

    /**
     * Source of the survey URL that is read on each respond.
     */
    private final UserSurveyUseCase userSurveyUseCase;
    private WeakReference<Activity> mActivity;

    @Inject
    public UserSurveyController(UserSurveyUseCase userSurveyUseCase) {
        this.userSurveyUseCase = userSurveyUseCase;
    }

    void onCreate(Activity activity) {
        // onCreate is the only place that sets this field, so it must run before any handler.
        mActivity = new WeakReference<>(activity);

        activity.findViewById(R.id.btn_respond).setOnClickListener(v -> onRespond());
        activity.findViewById(R.id.btn_cancel).setOnClickListener(v -> onClose());
        activity.findViewById(R.id.btn_close).setOnClickListener(v -> onClose());
    }

    private void onRespond() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playButtonClick();
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.UserSurvey_First_Participate, AnalyticsEvent.UserSurvey_Participate);
        // getUrl must not return null, because isEmpty is called on the result directly.
        String url = userSurveyUseCase.getUrl();
        // An empty URL opens no page, but the dialog still closes below.
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Runs whether or not a page was opened, so respond always dismisses the pop-up.
        activity.finish();
    }

    /**
     * Package-visible so the activity's back callback can reach it.
     */
    void onClose() {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        SoundManager.getInstance().playBackClick();
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.UserSurvey_First_Close, AnalyticsEvent.UserSurvey_Close);
        activity.finish();
    }
}
