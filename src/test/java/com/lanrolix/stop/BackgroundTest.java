/*
 * Drives two background behaviours against the stub server. A coin spend whose consumeproduct
 * request failed is sent again at the next launch, and only once. Time-bomb notifications from the
 * server catalogue are filtered by install day, level, rounds played and random group, scheduled
 * as alarms when the process stops, and cleared when it starts. Both tests begin at home() and
 * check results through server request counts, the player's coins, the app's SharedPreferences and
 * Robolectric's shadow AlarmManager.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.lanrolix.stop.core.billing.ConsumeProductService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StopServer;

/** Background pieces: the consume-product retry and the time bombs' schedule. */
public class BackgroundTest extends AppTest {

    @Test
    public void aFailedConsumeIsKeptAndSentAtTheNextStart() {
        home();
        StopServer.Player me = server.playerByDevice("device-1");
        int coins = me.coins;
        // Only the next call to this endpoint is refused with 503, so the service's first attempt
        // fails and later attempts reach the server.
        server.failNext("player/consumeproduct", 503);
        Intent spend = new Intent(RuntimeEnvironment.getApplication(), ConsumeProductService.class)
                .putExtra(ConsumeProductService.PRODUCT_ID, "stop.hint").putExtra(ConsumeProductService.PRICE, 15)
                .putExtra(ConsumeProductService.COIN_ID, "stop.coins");
        // The service is built and handled directly on the test thread, so the request count can
        // be read right after, with no looper time passing.
        Robolectric.buildIntentService(ConsumeProductService.class, spend).create().handleIntent();
        assertEquals(1, count("player/consumeproduct"));
        // The refused request leaves the server balance as it was, so the spend can only be resent
        // if the device kept it.
        assertEquals(coins, me.coins);

        // the next start runs the service again (Screens runs the services the app starts)
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        // Exactly one more request is sent: the retry at the restart, with the same product, and
        // 15 is now taken from the balance.
        assertEquals(2, count("player/consumeproduct"));
        assertEquals("stop.hint", server.last("player/consumeproduct").params.get("StopProductId"));
        assertEquals(coins - 15, me.coins);
        // A second restart sends nothing new, so the pending spend is dropped once the server has
        // accepted it.
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        assertEquals(2, count("player/consumeproduct"));
    }

    /**
     * Builds one catalogue entry with a delay of 24 and its id reused as its text. The group is
     * spliced in unquoted, so "null" becomes a JSON null and "7" becomes a number.
     */
    private static JsonObject bomb(String id, String group, int minInstall, int minLevel, int maxRounds) {
        return JsonParser.parseString("{\"Id\": \"" + id + "\", \"Delay\": 24, \"Textos\": \"" + id + "\", \"MinDiaInstall\": "
                + minInstall + ", \"MaxDiaInstall\": -1, \"MinLevel\": " + minLevel + ", \"MaxLevel\": -1, \"MaxRoundsPlayed\": "
                + maxRounds + ", \"RandomGroup\": " + group + "}").getAsJsonObject();
    }

    /**
     * Reads the comma-separated alarm ids the app stores. String.valueOf turns a missing entry
     * into the text "null", and the last assertion relies on that.
     */
    private static String alarms() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE);
        return String.valueOf(prefs.getString(SharedPreferencesKeys.ALARM_IDS, null));
    }

    @Test
    public void timeBombsFitTheLevelInstallDayAndRoundsAndGoOffOnStop() throws Exception {
        // Reflection reaches the server's private catalogue, so its notifications list can be
        // replaced before the app fetches it.
        java.lang.reflect.Field field = StopServer.class.getDeclaredField("catalogue");
        field.setAccessible(true);
        JsonArray bombs = new JsonArray();
        // Of the seven entries, "level" needs level 50 and "install" needs three days since
        // install, which a fresh player lacks. "rounds" allows 0 rounds, but one round is played
        // below. "open" and "open2" pass, and g1 and g2 share group 7.
        for (JsonObject b : new JsonObject[] {bomb("open", "null", -1, -1, -1), bomb("open2", "null", 0, 1, 1),
                bomb("level", "null", -1, 50, -1), bomb("install", "null", 3, -1, -1), bomb("rounds", "null", -1, -1, 0),
                bomb("g1", "7", -1, -1, -1), bomb("g2", "7", -1, -1, -1)}) {
            bombs.add(b);
        }
        ((JsonObject) field.get(server)).add("notifications", bombs);
        home();
        RoundTest.playARound(screens);
        // The process lifecycle is a LifecycleRegistry here, so the test can send ON_STOP and
        // ON_START as if the app went to the background and came back.
        LifecycleRegistry app = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);

        app.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        String ids = alarms();
        // Each stored id is the hashCode of the entry's Id string. The XOR demands exactly one of
        // the group-7 pair.
        assertTrue(ids, ids.contains("" + "open".hashCode()) && ids.contains("" + "open2".hashCode()));
        assertTrue(ids, ids.contains("" + "g1".hashCode()) ^ ids.contains("" + "g2".hashCode()));
        // Three stored ids and three registered alarms, one per chosen entry.
        assertEquals(ids, 3, ids.split(",").length);
        assertEquals(3, shadowOf(alarmManager).getScheduledAlarms().size());
        // The earliest trigger must lie more than 23 hours ahead, which a delay of 24 reaches only
        // if it is counted in hours.
        assertTrue(shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 23 * 3600_000L);

        // Returning to the foreground cancels every alarm, empties the stored ids so they read
        // back as "null", and fetches notification/list again.
        app.handleLifecycleEvent(Lifecycle.Event.ON_START);
        screens.run(Duration.ofSeconds(1));
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals("null", alarms());
        assertTrue(count("notification/list") >= 2);
    }
}
