package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.timedreward.TimedRewardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J31 the timed reward: ready on home, collect, then double it for an ad. */
public class TimedRewardTest extends AppTest {

    @Test
    public void aReadyRewardOpensOnHomeAndIsCollectedThenDoubled() {
        home();
        // the reward's time has come; the first-run guide hides once the player starts
        server.playerByDevice("device-1").nextRewardAt = 0;
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(10));
        screens.click(R.id.header_back_click_area);
        screens.waitFor(TimedRewardActivity.class, Duration.ofSeconds(20));
        assertTrue(server.last("player/GetReward").params.containsKey("hsh"));

        screens.click(R.id.btn_collect);
        // the request goes out once the collect animation has run
        for (int i = 0; i < 30 && count("player/CollectReward") == 0; i++) {
            screens.run(Duration.ofMillis(500));
        }
        screens.run(Duration.ofSeconds(2));
        assertEquals(1, count("player/CollectReward"));
        assertEquals(120, server.playerByDevice("device-1").coins);
        assertTrue(screens.describe(), screens.describe().contains("You earned 20 coins"));

        screens.click(R.id.btn_show_video);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        assertEquals(1, count("player/CollectDoubleReward"));
        assertEquals(140, server.playerByDevice("device-1").coins);
        assertTrue(screens.describe(), screens.describe().contains("140"));
        // the next reward's notification is scheduled
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
