/*
 * Clears pending re-engagement alarms and reloads the server list when the app starts, and
 * schedules new alarms when it stops. onAppStop filters the loaded records by install age, level
 * and rounds played. It keeps every ungrouped match plus one random match per RandomGroup, and
 * hands each to Scheduler keyed by the hash of its serverId.
 */
package com.lanrolix.stop.core.timebombs;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.NotificationList;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Re-engagement notifications set by the server ("time bombs"). While the app is open none is
 * pending; when it goes to the background each one that fits the player goes off its Delay in
 * hours later. Records that share a RandomGroup are alternatives, and one of them is picked.
 */
public class TimeBombController implements LifecycleObserver {

    @Inject
    NotificationList mNotificationList;

    @Inject
    IPersistenceMethod mPersistenceMethod;

    private final Scheduler mScheduler;

    public TimeBombController(Context context) {
        Injector.mComponent.inject(this);
        mScheduler = new Scheduler(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {
        // Cancelling first means no alarm set during the previous background stay can fire while
        // the app is open.
        mScheduler.cancelAll();
        mNotificationList.load();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStop() {
        // Uses whatever response the list holds at stop time; a null records array schedules
        // nothing, and the earlier alarms were already cleared at start.
        NotificationList.RecordJson[] records = mNotificationList.getResponse().records;
        if (records == null) {
            return;
        }

        long now = System.currentTimeMillis();
        List<NotificationList.RecordJson> chosen = new ArrayList<>();
        Map<Integer, List<NotificationList.RecordJson>> groups = new HashMap<>();
        for (NotificationList.RecordJson record : records) {
            if (!fits(record, now)) {
                continue;
            }
            // a null RandomGroup reads as 0: no group
            if (record.randomGroup <= 0) {
                chosen.add(record);
            } else {
                if (!groups.containsKey(record.randomGroup)) {
                    groups.put(record.randomGroup, new ArrayList<>());
                }
                groups.get(record.randomGroup).add(record);
            }
        }
        Random random = new Random();
        for (List<NotificationList.RecordJson> group : groups.values()) {
            // Picks uniformly within a group. With two fitting records in group 2 and one in group
            // 5, each group-2 record has a 1 in 2 chance and the group-5 record is always taken.
            chosen.add(group.get(random.nextInt(group.size())));
        }

        for (NotificationList.RecordJson record : chosen) {
            // The delay counts from this stop, e.g. lastOpenDelayInHours 24 gives now plus
            // 86,400,000 ms. Equal serverIds give the same id, so a later schedule replaces the
            // earlier alarm.
            mScheduler.schedule(record.serverId.hashCode(), now + TimeUnit.HOURS.toMillis(record.lastOpenDelayInHours),
                    record.text, record.serverId);
        }
    }

    /**
     * -1 leaves a bound open.
     */
    private boolean fits(NotificationList.RecordJson record, long now) {
        Session session = Session.getInstance();
        // Whole days since the first run, truncated: 47 hours gives 1 day.
        long installDays = TimeUnit.MILLISECONDS.toDays(now - session.getFirstRunTime());
        int level = session.getActiveUser().getLevel();
        // Records without a serverId are skipped, because the serverId supplies both the alarm id
        // and the tap extra.
        return record.serverId != null
                && (record.minInstallDays == -1 || installDays >= record.minInstallDays)
                && (record.maxInstallDays == -1 || installDays <= record.maxInstallDays)
                && (record.minLevel == -1 || level >= record.minLevel)
                && (record.maxLevel == -1 || level <= record.maxLevel)
                && (record.maxRoundsPlayed == -1 || session.getAbsoluteRoundsPlayedCounter() <= record.maxRoundsPlayed);
    }
}
