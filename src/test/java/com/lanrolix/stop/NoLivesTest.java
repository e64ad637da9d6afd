package com.lanrolix.stop;

import android.content.Intent;

import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.Test;

import java.time.Duration;

/** J7: with no lives, start opens the lives modal. */
public class NoLivesTest extends AppTest {

    @Test
    public void withNoLivesStartOpensTheLivesModal() {
        home();
        server.playerByDevice("device-1").lives = 0;
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + 3600_000L;
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.matches_start);
        screens.waitFor(LivesDialogActivity.class, Duration.ofSeconds(5));
    }
}
