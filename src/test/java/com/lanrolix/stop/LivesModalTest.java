package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StopServer;

/** The lives modal: from the heart and from "start" with no lives; buy (unpaid), a life for an ad, ask friends. */
public class LivesModalTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is looked for on the drawn screen
    public void withNoLivesTheClockCountsAndTheModalGivesALifeForAnAd() {
        home();
        server.playerByDevice("device-1").lives = 0;
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + StopServer.LIFE_INTERVAL * 1000L;
        screens.click(R.id.header_lives_heart);
        screens.waitFor(LivesDialogActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.lives_close);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        String home = screens.describe();
        assertTrue(home, home.matches("(?s).*header_lives_heart\\s+0\\s+19:5\\d.*"));

        screens.click(R.id.matches_start);
        screens.waitFor(LivesDialogActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        String modal = screens.describe();
        assertTrue(modal, modal.contains("Out of lives") && modal.contains("Refill lives") && modal.contains("Free lives"));

        screens.click(R.id.widgetBuy3Lives);
        screens.run(Duration.ofSeconds(1));
        assertEquals(0, count("player/purchase"));

        android.widget.TextView banner = screens.current().findViewById(R.id.reward_life_banner_text);
        assertFalse(screens.drawn(banner));
        screens.current().findViewById(R.id.btnFreeLives).performClick();
        screens.waitUntilDrawn(banner, Duration.ofSeconds(5));
        assertEquals(screens.current().getString(R.string.life_granted_banner), banner.getText().toString());
        screens.run(Duration.ofSeconds(2));
        assertEquals("lives", server.last("player/claimreward").params.get("type"));
        assertEquals(1, server.playerByDevice("device-1").lives);

        // the life given, the modal closes; asking is in the modal opened again from the heart
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.header_lives_heart);
        screens.waitFor(LivesDialogActivity.class, Duration.ofSeconds(5));
        // asking signs in to Facebook; the stand-in has no friend to pick, so no request is sent
        screens.click(R.id.btnAskFriends);
        screens.run(Duration.ofSeconds(2));
        assertTrue(Session.getInstance().isFacebookAuthenticated());
        assertEquals(0, count("player/life"));
    }
}
