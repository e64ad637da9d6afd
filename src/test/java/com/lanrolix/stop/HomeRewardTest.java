package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;

import java.time.Duration;

/** The home upper button (the first row of the match list, so shown once there is a match) plays a rewarded ad and claims a life. */
public class HomeRewardTest extends AppTest {

    @Test
    public void theUpperButtonPlaysAnAdAndClaimsALife() {
        home();
        new Opponent("device-2").play(null, server.playerByDevice("device-1").id, "M", "Mouse");
        server.playerByDevice("device-1").lives = 4;
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + 3_600_000;
        screens.start(new Intent(screens.current(), IntroActivity.class));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        assertTrue(screens.describe(), screens.describe().contains("Watch a video for a life"));

        screens.click(R.id.rewarded_buttons);
        screens.run(Duration.ofSeconds(3));
        // the claim is sent once the ad has rewarded the player; the view count is kept on success
        assertEquals("lives", server.last("player/claimreward").params.get("type"));
        assertEquals(1, Session.getInstance().getRewardedLivesVideoViews());
        assertEquals(5, server.playerByDevice("device-1").lives);
        assertEquals("5", ((TextView) home.findViewById(R.id.header_lives_label)).getText().toString());
        assertFalse(screens.describe().contains("Watch a video for a life"));
    }
}
