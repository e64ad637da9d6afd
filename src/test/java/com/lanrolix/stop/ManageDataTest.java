/*
 * Goes from settings to the manage-data page and its erase dialog, then checks both outcomes of
 * erasing. openErase is the shared route: home, drawer, settings, manage data, and finally the
 * erase dialog. On the way it checks that the terms HTML was loaded with line breaks and that
 * consenting keeps the page open. One test checks that the purge request carries the old token and
 * that the server drops the old player. After consent is given again, the app must run as a new
 * guest whose token reaches match/list. The other test makes the purge fail and checks that the
 * session, the dialog and the server's players are all left as they were.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.lanrolix.stop.activity.gdpr.GDPRActivity;
import com.lanrolix.stop.activity.managedata.ManageDataActivity;
import com.lanrolix.stop.activity.managedata.eraseaccount.EraseAccountDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubserver.StopServer;

/** Manage data: the page, consent, and erasing the account into a fresh guest session. */
public class ManageDataTest extends AppTest {

    private EraseAccountDialogActivity openErase() {
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.settings_manage_data);
        ManageDataActivity page = screens.waitFor(ManageDataActivity.class, Duration.ofSeconds(5));
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and its data is
        // the HTML that was shown.
        String html = shadowOf((WebView) page.findViewById(R.id.wv_manage_data_terms)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<br>"));
        screens.click(R.id.btn_consent);
        // Giving consent must not navigate away, since the erase button is on this same page.
        assertTrue(screens.current() instanceof ManageDataActivity);
        screens.click(R.id.btn_erase_Data);
        return screens.waitFor(EraseAccountDialogActivity.class, Duration.ofSeconds(5));
    }

    @Test
    public void erasingTheAccountStartsOverAsANewGuest() {
        openErase();
        // Captured before confirming, because after the erase playerByDevice on the same device
        // returns the new guest instead.
        StopServer.Player old = server.playerByDevice("device-1");
        screens.click(R.id.btn_yes);
        // A successful erase leads back to the consent screen, the first screen of a new session.
        screens.waitFor(GDPRActivity.class, Duration.ofSeconds(20));
        assertEquals(1, count("player/gdprpurge"));
        assertEquals(old.token, server.last("player/gdprpurge").params.get("AccessToken"));
        assertNull(server.players.get(old.id));
        screens.click(R.id.btn_accept);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        StopServer.Player fresh = server.playerByDevice("device-1");
        // A different id proves a new player was created rather than the old one reused.
        assertNotEquals(old.id, fresh.id);
        assertEquals(fresh.token, Session.getInstance().getActiveUser().getAccessToken());
        // The next list request must already carry the new token, not the purged one.
        assertEquals(fresh.token, server.last("match/list").params.get("AccessToken"));
    }

    @Test
    public void aFailedEraseKeepsTheSessionAndShowsTheError() {
        EraseAccountDialogActivity dialog = openErase();
        String token = Session.getInstance().getActiveUser().getAccessToken();
        // failNext makes only the next purge fail. The app is expected to show its own
        // connection-failed text, not the server's message.
        server.failNext("player/gdprpurge", "Down for maintenance");
        screens.click(R.id.btn_yes);
        screens.run(Duration.ofSeconds(2));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getString(R.string.error_connection_failed), shadowOf(error).getMessage().toString());
        assertTrue(screens.current() instanceof EraseAccountDialogActivity);
        // The yes button is enabled again, so the user can retry the erase.
        assertTrue(dialog.findViewById(R.id.btn_yes).isEnabled());
        assertEquals(token, Session.getInstance().getActiveUser().getAccessToken());
        // Exactly one player is left: the original was not removed and no new guest was created.
        assertEquals(1, server.players.size());
    }
}
