/*
 * Keeps the due time of the next timed reward in persistence and sets a Scheduler alarm for it
 * under a fixed id. scheduleNotificationByNow stores the time and sets the alarm at once, and
 * cancellSchedule cancels it and stores 0. Each ON_STOP of the activity sets the alarm again if
 * the stored time is still ahead.
 */
package com.lanrolix.stop.core.timedreward;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanrolix.stop.core.timebombs.Scheduler;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import javax.inject.Inject;

/**
 * The local notification telling that the next timed reward can be collected. The time is kept
 * in persistence; when the screen goes to the background the notification is set again for it,
 * unless that was turned off.
 */
public class TimedRewardScheduler implements LifecycleEventObserver {

    /**
     * Used only through Scheduler's static methods, so this id never enters the list that
     * Scheduler.cancelAll cancels.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String NEXT_REWARD_TIME = "timed_reward_notification_time";

    @Inject
    IPersistenceMethod mPersistenceMethod;

    private final Context mContext;
    private boolean mShouldScheduleWhenBackground = true;

    public TimedRewardScheduler(AppCompatActivity activity) {
        Injector.mComponent.inject(this);
        mContext = activity.getApplicationContext();
        activity.getLifecycle().addObserver(this);
    }

    public void setShouldScheduleWhenBackground(boolean shouldSchedule) {
        mShouldScheduleWhenBackground = shouldSchedule;
    }

    public void cancellSchedule() {
        Scheduler.cancelAlarm(mContext, NOTIFICATION_ID);
        // Storing 0 means the next ON_STOP finds a past time and sets nothing.
        mPersistenceMethod.saveLong(NEXT_REWARD_TIME, 0);
    }

    public void scheduleNotificationByNow(int millisFromNow) {
        // millisFromNow is an int, so the longest delay is about 24.8 days; 3,600,000 sets the
        // alarm one hour ahead.
        long time = System.currentTimeMillis() + millisFromNow;
        mPersistenceMethod.saveLong(NEXT_REWARD_TIME, time);
        Scheduler.setAlarm(mContext, NOTIFICATION_ID, time, null, null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && mShouldScheduleWhenBackground) {
            long time = mPersistenceMethod.loadLong(NEXT_REWARD_TIME);
            // Only a time still ahead is set again. The alarm carries no text, so the notification
            // shows just the app name as its title.
            if (time > System.currentTimeMillis()) {
                Scheduler.setAlarm(mContext, NOTIFICATION_ID, time, null, null);
            }
        }
    }
}
