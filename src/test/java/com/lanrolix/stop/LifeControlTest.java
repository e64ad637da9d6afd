/*
 * Checks the lives dialog end to end. Two players are logged in and made friends both ways on the
 * test server. The friend then sends a life and asks for one, and the app is launched so the home
 * screen opens the dialog without a tap. The test taps the first tappable row twice. The first tap
 * must accept the received life and raise the player's lives by one, and the second must send a
 * life back to the friend who asked. firstRow depends on received lives being listed before asked
 * ones.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lanrolix.stop.activity.matches.lifecontrol.LifeControlDialogActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.StopServer;

/** Lives received from and asked by a friend, accepted and sent back. */
public class LifeControlTest extends AppTest {

    @Test
    public void acceptALifeAndSendOneToAFriendWhoAsked() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        // Logging in on device-1 here creates the app's own player on the server before launch, so
        // playerByDevice can find it and friendship can be set on the server objects directly.
        Opponent.named("device-1", "Bruno");
        StopServer.Player me = server.playerByDevice("device-1");
        me.friends.add(anna.id);
        server.players.get(anna.id).friends.add(me.id);
        // A known starting count, read back just before the accept tap to check it grows by
        // exactly one.
        me.lives = 3;
        // I asked Anna for a life and she sent one; then she asks me for one
        Opponent.post("player/life", "AccessToken", me.token, "Action", "ask");
        // The friend's ask answers with life records, and the first one's LifeId is what the
        // friend then sends, answering the ask posted just above.
        String asked = Opponent.post("player/life", "AccessToken", anna.token, "Action", "ask")
                .getAsJsonArray("Records").get(0).getAsJsonObject().get("LifeId").getAsString();
        Opponent.post("player/life", "AccessToken", anna.token, "Action", "send", "LifeId", asked);
        Opponent.post("player/life", "AccessToken", anna.token, "Action", "ask");
        // home opens the dialog by itself when a new life arrives
        screens.launch();
        // After launch the consent screen comes first, and accepting it is what lets home and the
        // dialog appear.
        screens.waitFor(com.lanrolix.stop.activity.gdpr.GDPRActivity.class, Duration.ofSeconds(20));
        screens.click(R.id.btn_accept);
        screens.waitFor(LifeControlDialogActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        // At least one player/lives request shows the dialog fetched its list from the server.
        assertTrue(count("player/lives") >= 1);
        ViewGroup rows = screens.current().findViewById(R.id.lives_holder);
        String screen = screens.describe();
        assertTrue(screen, screen.contains(screens.current().getString(R.string.life_received_from)));
        assertTrue(screen, screen.contains(screens.current().getString(R.string.life_asked)));
        assertTrue(screen, screen.contains("Annabel"));

        int lives = me.lives;
        firstRow(rows).performClick();
        screens.run(Duration.ofSeconds(2));
        // server.last returns the latest request on that path, so this checks the tap produced an
        // accept.
        assertEquals("accept", server.last("player/life").params.get("Action"));
        assertEquals(lives + 1, me.lives);

        // The holder is looked up again on the current screen rather than reusing rows, so the
        // second tap acts on whatever the dialog shows after the accept.
        firstRow((ViewGroup) screens.current().findViewById(R.id.lives_holder)).performClick();
        screens.run(Duration.ofSeconds(2));
        assertEquals("send", server.last("player/life").params.get("Action"));
    }

    /** The first row that answers a tap: lives received come before lives asked. */
    private android.view.View firstRow(ViewGroup rows) {
        // Only rows with a click listener count, which skips children that do not answer a tap.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).hasOnClickListeners()) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no life row on " + screens.describe());
    }
}
