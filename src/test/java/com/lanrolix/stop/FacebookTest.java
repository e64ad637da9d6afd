package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** J21: connect Facebook from Settings, then disconnect, which logs in again as the guest. */
public class FacebookTest extends AppTest {

    @Test
    public void connectThenDisconnectFromSettings() {
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.settings_facebook_connect_button);
        screens.run(Duration.ofSeconds(3));
        assertNotNull(server.last("player/register").params.get("FacebookAccessToken"));
        assertNotNull(server.playerByDevice("device-1").facebookToken);
        assertTrue(server.last("player/login").params.containsKey("FacebookAccessToken"));
        assertTrue(count("player/recover") >= 1);
        assertTrue(Session.getInstance().isFacebookAuthenticated());
        assertTrue(screens.current().findViewById(R.id.settings_facebook_disconnect).isShown());

        // Play Games has signed in the local player, so the guest comes back through player/recover
        assertTrue(Session.getInstance().isGoogleSignedIn());
        int recovers = count("player/recover");
        screens.click(R.id.settings_facebook_disconnect_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(3));
        assertEquals(recovers + 1, count("player/recover"));
        assertEquals("device-1", server.last("player/recover").params.get("DeviceId"));
        assertTrue(screens.current().findViewById(R.id.settings_facebook_connect_button).isShown());
        assertTrue(!Session.getInstance().isFacebookAuthenticated());
    }
}
