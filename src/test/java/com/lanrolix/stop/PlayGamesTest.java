/*
 * Checks Play Games sign-in through the saved-games map that SnapshotsClient keeps in its static
 * field "saved", which the tests read and seed by reflection. In the first test, the first home
 * visit with an empty map stores the server's token for this device under "access_token", and the
 * Settings button then signs out and back in. In the second test, the map already holds another
 * player's token, so home asks a conflict question. Cancelling keeps this player, and a later
 * sign-in from Settings asks again, where OK switches the active user to that player. The map is
 * static and outlives a test, so each test sets its contents before calling home().
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.gms.games.SnapshotsClient;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/**
 * Play Games: sign-in on the first home visit and from Settings, the saved game's token, and the
 * question when it is another player's.
 */
public class PlayGamesTest extends AppTest {

    /**
     * The unchecked cast is why the warning is suppressed; get(null) works because the field is
     * static, and the live map comes back so tests can clear or fill it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> savedGames() throws ReflectiveOperationException {
        java.lang.reflect.Field saved = SnapshotsClient.class.getDeclaredField("saved");
        saved.setAccessible(true);
        return (Map<String, byte[]>) saved.get(null);
    }

    @Test
    public void firstVisitSignsInAndKeepsTheTokenThenSettingsSignsOutAndIn() throws Exception {
        // Empties the map so the first visit finds no saved token; a token left from another test
        // would raise the conflict question instead.
        savedGames().clear();
        home();
        // The key set is the failure message, so a miss shows what was saved.
        assertTrue(savedGames().keySet().toString(), savedGames().containsKey("access_token"));
        String token = server.playerByDevice("device-1").token;
        assertTrue(Session.getInstance().isGoogleSignedIn());
        // The token is stored as UTF-8 bytes and must equal the server's token for device-1.
        assertEquals(token, new String(savedGames().get("access_token"), StandardCharsets.UTF_8));

        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        SettingsActivity settings = screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        // Lets Settings load the sign-in state before the label is read.
        screens.run(Duration.ofSeconds(1));
        TextView label = settings.findViewById(R.id.settings_btn_google_label);
        assertEquals(settings.getString(R.string.google_disconnect), label.getText().toString());
        // Signing out flips the label with no wait, while signing in below needs the one-second
        // run.
        screens.click(R.id.settings_btn_google);
        assertEquals(settings.getString(R.string.google_connect), label.getText().toString());
        assertTrue(!Session.getInstance().isGoogleSignedIn());
        screens.click(R.id.settings_btn_google);
        screens.run(Duration.ofSeconds(1));
        assertEquals(settings.getString(R.string.google_disconnect), label.getText().toString());
        assertTrue(Session.getInstance().isGoogleSignedIn());
        // The sign-in sends the Play Games id "local_player" to player/getsettings.
        assertEquals("local_player", server.last("player/getsettings").params.get("PlayGamesId"));
    }

    /** Another device signed in to the same Play Games account saved its player's token there. */
    @Test
    public void theSavedTokenOfAnotherPlayerAsksThenCancelKeepsThisPlayerAndOkRestoresThatOne() throws Exception {
        Opponent other = Opponent.named("device-2", "Rita");
        // Written before home() so the first visit finds Rita's token already saved.
        savedGames().put("access_token", other.token.getBytes(StandardCharsets.UTF_8));

        MatchesActivity home = home();
        // Read before the dialog is answered, so this is device-1's own token.
        String myToken = Session.getInstance().getActiveUser().getAccessToken();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.account_conflict_google_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        // Guards the test: if both tokens were equal, keeping and switching could not be told
        // apart.
        assertNotEquals(other.token, myToken);
        assertEquals(myToken, Session.getInstance().getActiveUser().getAccessToken());

        // Settings signs in again and asks again
        openSettings();
        assertEquals(myToken, server.last("player/getsettings").params.get("AccessToken"));
        // The first click signs out and the second signs in again, which reads the saved game and
        // raises the question once more.
        screens.click(R.id.settings_btn_google);
        screens.click(R.id.settings_btn_google);
        screens.run(Duration.ofSeconds(2));
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.account_conflict_google_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        assertEquals(other.id, Session.getInstance().getActiveUser().getUserId());
        assertEquals(other.token, Session.getInstance().getActiveUser().getAccessToken());
        // Finishing Settings returns to home, whose drawer must now show the restored player's
        // name.
        screens.current().finish();
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.menu_hamburger);
        assertEquals("Rita", ((TextView) screens.current().findViewById(R.id.drawer_left_name)).getText().toString());
    }
}
