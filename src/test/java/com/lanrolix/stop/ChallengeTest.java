/*
 * Plays a match against a named second player, reached two ways: from the friends screen and from
 * her profile. Both paths end in the shared RoundTest helpers, which spin the letter, answer and
 * stop. The test then checks that the match/play request named her as the opponent.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanrolix.stop.activity.friends.FriendsActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;

import org.junit.Test;

import java.time.Duration;

/** A match against a chosen player, from the friends screen or from the profile. */
public class ChallengeTest extends AppTest {

    @Test
    public void pickingAPlayerInTheFriendsScreenPlaysAgainstThem() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        home();
        // She is added on the server after home has loaded, so the friends screen's own
        // player/friends request has to fetch her.
        server.playerByDevice("device-1").friends.add(anna.id);
        screens.click(R.id.matches_start);
        screens.click(R.id.newgame_play_with_friends);
        screens.waitFor(FriendsActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        assertTrue(count("player/friends") > 0);
        assertTrue(screens.describe(), screens.describe().contains("Annabel"));
        screens.click(R.id.friend_action_button);
        RoundTest.answerAndStop(screens, RoundTest.spinToTheGame(screens));
        assertEquals(anna.id, server.last("match/play").params.get("OpponentStopUserId"));
        // No MatchId means a new match rather than a continued one; getOrDefault treats an absent
        // key the same as an empty one.
        assertEquals("", server.last("match/play").params.getOrDefault("MatchId", ""));
    }

    @Test
    public void thePlayButtonOfAProfilePlaysAgainstThatPlayer() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        home();
        screens.click(R.id.menu_chat);
        ((EditText) screens.current().findViewById(R.id.friend_list_search)).setText("Anna");
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.friend_picture);
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.profile_btn_play);
        NewGameActivity newGame = screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        // Coming from a profile, the new-game screen hides the random-opponent choice.
        assertFalse(newGame.findViewById(R.id.newgame_random).isShown()); // only a match against her
        assertTrue(screens.describe(), screens.describe().contains(newGame.getString(R.string.categoryselection_start_game)));
        screens.click(R.id.newgame_play_with_friends);
        RoundTest.answerAndStop(screens, RoundTest.spinToTheGame(screens));
        assertEquals(anna.id, server.last("match/play").params.get("OpponentStopUserId"));
    }
}
