package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchItem;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.Test;

import java.time.Duration;

/** My turn in round 1 on the home list opens the countdown, then that round's game. */
public class OpenMatchTest extends AppTest {

    @Test
    public void yourTurnInRoundOneGoesToTheCountdown() throws Exception {
        home();
        GameActivity game = givenRoundsGame(this, "M");
        assertEquals("M", ((TextView) game.findViewById(R.id.game_letter)).getText().toString());
    }

    /**
     * From home: another player's round of this letter (name, city, fruit, object, brand) waits for
     * a random opponent and is given to this player, who opens it from home, through the countdown,
     * up to its game.
     */
    static GameActivity givenRoundsGame(AppTest test, String letter) throws Exception {
        Screens screens = test.screens;
        // another player's round waits for a random opponent, and this player was given it
        String token = RandomOpponentTest.field(RandomOpponentTest.post("player/login", "DeviceId", "device-2"), "AccessToken");
        RandomOpponentTest.post("match/play", "DeviceId", "device-2", "AccessToken", token, "CultureId", "en-US",
                "Mode", "classic", "Letter", letter, "Time", "40", "CategoryId[0]", "name", "CategoryId[1]", "city",
                "CategoryId[2]", "fruit", "CategoryId[3]", "object", "CategoryId[4]", "brand");
        RandomOpponentTest.post("match/random", "DeviceId", "device-1", "AccessToken", test.server.playerByDevice("device-1").token,
                "CultureId", "en-US", "Mode", "classic");
        screens.start(new Intent(screens.current(), IntroActivity.class));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));

        ListView list = ((PullToRefreshListView) home.findViewById(R.id.matches_listview)).getRefreshableView();
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = list.getChildAt(i) instanceof MatchItem && ((MatchItem) list.getChildAt(i)).getRecord() != null ? list.getChildAt(i) : null;
        }
        assertTrue(screens.describe(), row != null);
        list.performItemClick(row, list.getPositionForView(row), 0);
        screens.waitFor(CountdownActivity.class, Duration.ofSeconds(5));
        GameActivity game = screens.waitFor(GameActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(1));
        return game;
    }
}
