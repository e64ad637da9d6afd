package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.timedreward.TimedRewardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import stubserver.StopServer;

/** The timed reward: ready on home, collected (the next one's notification set), then doubled for an ad. */
public class TimedRewardTest extends AppTest {

    @Test
    public void aReadyRewardOpensOnHomeAndIsCollectedThenDoubled() {
        home();
        // the reward's time has come; the first-run guide hides once the player starts
        server.playerByDevice("device-1").nextRewardAt = 0;
        startAndComeBack();
        screens.waitFor(TimedRewardActivity.class, Duration.ofSeconds(20));
        assertTrue(server.last("player/GetReward").params.containsKey("hsh"));

        // the request goes out once the collect animation has run
        screens.click(R.id.btn_collect);
        screens.run(Duration.ofSeconds(2));
        assertEquals(1, count("player/CollectReward"));
        assertEquals(120, server.playerByDevice("device-1").coins);
        assertTrue(screens.describe(), screens.describe().contains("You earned 20 coins"));
        // the next reward's notification is set for when the server says it is ready
        long next = System.currentTimeMillis() + StopServer.REWARD_INTERVAL * 1000L;
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        boolean scheduled = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            scheduled |= Math.abs(alarm.getTriggerAtMs() - next) < 60_000;
        }
        assertTrue(scheduled);

        screens.click(R.id.btn_show_video);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        assertEquals(1, count("player/CollectDoubleReward"));
        assertEquals(140, server.playerByDevice("device-1").coins);
        assertEquals("140", ((TextView) screens.current().findViewById(R.id.header_coins_label)).getText().toString());
    }
}
