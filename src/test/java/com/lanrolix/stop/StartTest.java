/*
 * Boots the app and checks the screens it reaches against the requests the server recorded. The
 * first test checks that a fresh install reaches home with no login spinner left, the guest's name
 * in the drawer, 100 coins and 5 lives, and each start-up request sent. It then checks that a
 * second launch through the intro adds no login and no player. The second test declines the terms
 * and checks that the start halts with no accept sent until the player agrees. The third makes the
 * next login fail and expects the login error dialog instead of the terms screen.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lanrolix.stop.activity.gdpr.GDPRActivity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StopServer;

/** Launch to home as a new guest; the terms gate. */
public class StartTest extends AppTest {

    @Test
    public void freshInstallLogsInAGuestAndReachesHome() {
        home();
        // Any dialog still showing that contains a progress bar would be the login spinner left
        // over home.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the login spinner is left over home", dialog.isShowing() && dialog.findViewById(R.id.progress_bar) != null);
        }
        screens.click(R.id.menu_hamburger);
        screens.run(Duration.ofSeconds(1));
        String screen = screens.describe();
        StopServer.Player guest = server.playerByDevice("device-1");
        assertNotNull(guest);
        assertTrue(screen, screen.contains(guest.name));
        assertEquals("100", ((android.widget.TextView) screens.current().findViewById(R.id.header_coins_label)).getText().toString());
        assertEquals("5", ((android.widget.TextView) screens.current().findViewById(R.id.header_lives_label)).getText().toString());
        // Each path must have been requested at least once during the start, and the failure
        // message names any path that was not.
        for (String path : new String[] {"profilepicture/list", "config/global", "country/list", "player/login", "gdpr/accept", "match/list"}) {
            assertTrue(path, count(path) >= 1);
        }
        assertTrue(server.last("match/list").params.containsKey("AccessToken"));

        // a second start goes straight home, without logging in again
        screens.start(new android.content.Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        // Still one login and one player, so the second start reused the stored guest.
        assertEquals(1, count("player/login"));
        assertEquals(1, server.players.size());
    }

    @Test
    public void declinedTermsStopTheStartUntilAccepted() {
        screens.launch();
        screens.waitFor(GDPRActivity.class, Duration.ofSeconds(20));
        screens.click(R.id.btn_decline);
        screens.run(Duration.ofSeconds(2));
        assertTrue(screens.current() instanceof GDPRActivity);
        // Declining keeps the terms screen and shows the must-accept label, and gdpr/accept is not
        // sent.
        assertTrue(screens.current().findViewById(R.id.lbl_must_accept).isShown());
        assertEquals(0, count("gdpr/accept"));

        // After a decline, the must-accept button is pressed before accept.
        screens.click(R.id.gdpr_btn_must_accept);
        screens.click(R.id.btn_accept);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        assertEquals(1, count("gdpr/accept"));
    }

    @Test
    public void loginErrorShowsTheLoginErrorDialog() {
        // The next player/login request is answered with an error carrying this message.
        server.failNext("player/login", "Down for maintenance");
        screens.launch();
        screens.run(Duration.ofSeconds(5));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(screens.current().getString(R.string.login_error_message), shadowOf(dialog).getMessage().toString());
        // A failed login stops before the terms screen, so no gdpr/accept goes out.
        assertFalse(screens.current() instanceof GDPRActivity);
        assertEquals(0, count("gdpr/accept"));
    }
}
