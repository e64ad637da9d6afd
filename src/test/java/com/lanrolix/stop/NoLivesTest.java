package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
