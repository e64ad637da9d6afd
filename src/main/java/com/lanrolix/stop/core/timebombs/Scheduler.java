/*
 * Schedules one-shot local notifications with AlarmManager and posts them from a broadcast
 * receiver. schedule sets the alarm and appends its id to a Gson-encoded list in persistence.
 * cancelAll reads that list, cancels each alarm by rebuilding a matching PendingIntent, and then
 * drops the list. The static setAlarm and cancelAlarm bypass the list, so alarms set only through
 * them are never reached by cancelAll.
 */
package com.lanrolix.stop.core.timebombs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.core.NotificationService;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Local notifications at a given time, through AlarmManager. The ids set through schedule are
 * kept in persistence, so cancelAll reaches those set before the process restarted.
 */
public class Scheduler {

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_SERVER_ID = "serverId";

    @Inject
    IPersistenceMethod mPersistenceMethod;

    private final Context mContext;

    public Scheduler(Context context) {
        // Only the application context is kept, so a Scheduler built from an Activity does not
        // hold that Activity. Injection must happen here, since schedule and cancelAll both read
        // mPersistenceMethod.
        mContext = context.getApplicationContext();
        Injector.mComponent.inject(this);
    }

    /**
     * Shows text at the given time and remembers the id for cancelAll. A serverId is handed to
     * IntroActivity when the player taps the notification.
     */
    public void schedule(int id, long timestamp, String text, String serverId) {
        // The alarm is set even when the id is already stored; the contains check only keeps the
        // list free of duplicates. For example, scheduling id 7 twice leaves [7] and one alarm at
        // the later timestamp.
        setAlarm(mContext, id, timestamp, text, serverId);
        List<Integer> ids = loadIds();
        if (!ids.contains(id)) {
            ids.add(id);
            mPersistenceMethod.saveString(SharedPreferencesKeys.ALARM_IDS, new Gson().toJson(ids));
        }
    }

    /**
     * Cancels every notification set through schedule.
     */
    public void cancelAll() {
        for (Integer id : loadIds()) {
            cancelAlarm(mContext, id);
        }
        mPersistenceMethod.clear(SharedPreferencesKeys.ALARM_IDS);
    }

    private List<Integer> loadIds() {
        String json = mPersistenceMethod.loadString(SharedPreferencesKeys.ALARM_IDS);
        // A missing key or JSON that Gson reads as null both yield a new empty list, so callers
        // can always add to the result.
        List<Integer> ids = json == null ? null : new Gson().<List<Integer>>fromJson(json, new TypeToken<List<Integer>>() {}.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    /**
     * Sets one alarm without remembering it; the same id replaces an earlier alarm.
     */
    public static void setAlarm(Context context, int id, long timestamp, String text, String serverId) {
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_SERVER_ID, serverId);
        // RTC_WAKEUP takes a wall-clock time in milliseconds and wakes the device; set is inexact,
        // so the system may deliver the alarm somewhat later.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent(context, id, intent));
    }

    public static void cancelAlarm(Context context, int id) {
        // The bare intent still matches the one from setAlarm, because PendingIntent matching
        // ignores extras and compares the component and the request code, which is the id.
        alarmManager(context).cancel(pendingIntent(context, id, new Intent(context, AlarmReceiver.class)));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context, int id, Intent intent) {
        // The id doubles as request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        return PendingIntent.getBroadcast(context.getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | immutable());
    }

    private static int immutable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    /**
     * Posts the notification when an alarm goes off.
     */
    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is missing; that value then serves as both request code
            // and notification id.
            int id = intent.getIntExtra(EXTRA_ID, 0);
            Intent open = new Intent(context, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.getStringExtra(EXTRA_SERVER_ID) != null) {
                open.putExtra(EXTRA_SERVER_ID, intent.getStringExtra(EXTRA_SERVER_ID));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationService.CHANNEL_ID)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(intent.getStringExtra(EXTRA_TEXT))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | immutable()));
            // Posting under the alarm id replaces any notification still shown with the same id.
            NotificationManagerCompat.from(context).notify(id, builder.build());
        }
    }
}
