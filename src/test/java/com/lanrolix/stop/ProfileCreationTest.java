/*
 * Creates a profile as a guest while another device already holds the name "Carla". The first save
 * sends that name to player/update, and the server refuses it. The screen then shows its error and
 * puts the suggested name in the input field. A second save keeps the suggestion, returns home and
 * triggers a player/recover. The checks read the stub server's recorded requests and its player
 * record.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubserver.StopServer;

/** Create my profile as a guest; a taken name shows the server's suggestion. */
public class ProfileCreationTest extends AppTest {

    @Test
    public void aGuestSetsNameCountryAndAvatarAfterATakenName() {
        // Registers "Carla" for device-2 so the name is taken when device-1 asks for it.
        Opponent.named("device-2", "Carla");
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_profile);
        screens.waitFor(ProfileCreationActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        assertTrue(count("country/list") >= 1);
        assertTrue(count("profilepicture/list") >= 1);
        screens.click(R.id.play_as_guest);
        screens.run(Duration.ofSeconds(1));

        EditText name = screens.current().findViewById(R.id.profile_creation_nickname_input);
        name.setText("Carla");
        screens.click(R.id.profile_creator_country_btn);
        // Picks the first entry of the country chooser dialog.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        screens.run(Duration.ofSeconds(1));
        screens.click(R.id.profile_creation_login);
        screens.run(Duration.ofSeconds(2));
        assertEquals("Carla", server.last("player/update").params.get("Name"));
        assertTrue(screens.current().findViewById(R.id.profile_creation_error_message).isShown());
        String suggestion = name.getText().toString();
        // "Carla" has 5 characters, so a length over 5 means the server appended something to the
        // name.
        assertTrue(suggestion, suggestion.startsWith("Carla") && suggestion.length() > 5);

        // Taken just before the second save so the final check proves that a recover followed it.
        int recovers = count("player/recover");
        screens.click(R.id.profile_creation_login);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        StopServer.Player me = server.playerByDevice("device-1");
        assertEquals(suggestion, me.name);
        assertEquals(server.last("player/update").params.get("CountryCode"), me.country);
        assertTrue(server.last("player/update").params.containsKey("ProfilePictureID"));
        assertTrue(count("player/recover") > recovers);
    }
}
