/*
 * Seeds the stub server before the first visit: device-1 becomes "Bruno" with 250 xp, 42 correct
 * words and Annabel as a friend, and Annabel gets 7 wins and a Facebook token. Bruno's own profile
 * is then opened from the drawer. Annabel's is opened by her picture in the chat drawer, followed
 * by her avatar in full. The checks use the screen text from describe() and the last
 * player/profile request.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.activity.profile.ProfilePictureActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.StopServer;

/** My own profile, and another player's with the avatar in full. */
public class ProfileTest extends AppTest {

    @Test
    public void myProfileThenAFriendsProfileAndAvatar() {
        Opponent.named("device-1", "Bruno");
        Opponent anna = Opponent.named("device-2", "Annabel");
        // The player record is changed in place, so these values must be set before home() loads
        // them.
        StopServer.Player me = server.playerByDevice("device-1");
        me.xp = 250;
        me.correctWords = 42;
        me.friends.add(anna.id);
        server.players.get(anna.id).matchesWon = 7;
        server.players.get(anna.id).facebookToken = "fb-token-anna";
        home();

        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_profile);
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        String mine = screens.describe();
        assertTrue(mine, mine.contains("Bruno"));
        // With 250 xp the screen must read "Level 3"; Annabel's unchanged xp must read "Level 1".
        assertTrue(mine, mine.contains("Level 3"));
        assertEquals("42", ((TextView) screens.current().findViewById(R.id.profile_stats_correct_words)).getText().toString());
        assertTrue(mine, screens.current().findViewById(R.id.profile_flag).isShown());
        assertTrue(mine, screens.current().findViewById(R.id.profile_empty_categories_message).isShown());
        // A request for one's own profile carries no StopUserId.
        assertEquals(null, server.last("player/profile").params.get("StopUserId"));

        screens.click(R.id.header_back_click_area);
        screens.click(R.id.menu_chat);
        // The friend's picture in the chat drawer opens that friend's profile.
        screens.click(R.id.friend_picture);
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        String hers = screens.describe();
        // Unlike the own profile, this request names the friend in StopUserId.
        assertEquals(anna.id, server.last("player/profile").params.get("StopUserId"));
        assertTrue(hers, hers.contains("Annabel"));
        assertTrue(hers, hers.contains("Level 1"));
        assertEquals("7", ((TextView) screens.current().findViewById(R.id.profile_stats_games_won)).getText().toString());

        // Tapping the picture opens the full avatar screen for the same player.
        screens.click(R.id.profile_picture);
        screens.waitFor(ProfilePictureActivity.class, Duration.ofSeconds(5));
        assertTrue(screens.describe(), screens.describe().contains("Annabel"));
    }
}
