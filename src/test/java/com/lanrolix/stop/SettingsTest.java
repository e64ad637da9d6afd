/*
 * Drives the settings screen through the inherited screens driver and checks both the views and
 * the requests the server recorded. The first test taps the sound, vibrate and hide-me switches,
 * checks the hide-me change reaches player/savesettings, follows the contact and about links, then
 * starts again through the intro and checks that the switches keep their state. The second marks
 * the server's player anonymous before settings opens, turns push off through a confirmation
 * dialog, then turns it on again. It checks the parameters of each save.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;

import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.activity.settings.aboutus.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Settings: the switches, hide me and push through the server, contact and about us. */
public class SettingsTest extends AppTest {

    /**
     * Clicks the view, then looks it up again on whatever activity is current, so the returned
     * switch shows its state after the click.
     */
    private Switch toggle(int id) {
        screens.click(id);
        return screens.current().findViewById(id);
    }

    @Test
    public void settingsFromTheDrawer() {
        home();
        openSettings();
        // Each switch is checked after one tap: sounds and vibrate end off, hide me ends on.
        assertFalse(toggle(R.id.settings_sounds).isChecked());
        assertFalse(toggle(R.id.settings_vibrate).isChecked());
        assertTrue(toggle(R.id.settings_hideme).isChecked());
        // One second of app time lets the save request reach the server before server.last reads
        // its parameters.
        screens.run(Duration.ofSeconds(1));
        assertEquals("true", server.last("player/savesettings").params.get("AnonymousUser"));
        assertTrue(server.playerByDevice("device-1").anonymous);

        screens.click(R.id.settings_contactus);
        // The contact button starts a chooser that wraps the e-mail intent, so the address is read
        // from the intent held in EXTRA_INTENT.
        Intent chooser = shadowOf(screens.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        screens.click(R.id.settings_aboutus);
        AboutUsActivity about = screens.waitFor(AboutUsActivity.class, Duration.ofSeconds(5));
        WebView page = about.findViewById(R.id.aboutus_webview);
        assertEquals("file:///android_asset/aboutus/aboutus_en_us.html", shadowOf(page).getLastLoadedUrl());
        screens.click(R.id.header_back);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        // The first back returns from about us to settings, and the second leaves settings.
        screens.click(R.id.header_back);

        // a new start keeps the switches and loads hide me from the server
        screens.start(new Intent(screens.current(), IntroActivity.class));
        // The restart runs the intro again, and twenty seconds allows its start-up before the
        // matches screen appears. Two more seconds let settings data arrive before the switches
        // are read.
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        SettingsActivity settings = openSettings();
        assertFalse(((Switch) settings.findViewById(R.id.settings_sounds)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.settings_vibrate)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.settings_hideme)).isChecked());
    }

    @Test
    public void hideMeComesFromTheServerAndPushIsSavedOnAndOff() {
        home();
        // This is set before settings opens, so a checked hide-me switch can only come from the
        // server's player record.
        server.playerByDevice("device-1").anonymous = true;
        SettingsActivity settings = openSettings();
        assertTrue(((Switch) settings.findViewById(R.id.settings_hideme)).isChecked());
        // Opening the screen and reading hide me must not send a save.
        int saves = count("player/savesettings");
        assertEquals(0, saves);

        Switch push = settings.findViewById(R.id.settings_pushnotifications);
        // The test does not fix push's starting state, so push is first turned on if it is off,
        // giving a known state for the off-then-on sequence.
        boolean on = push.isChecked();
        if (!on) {
            toggle(R.id.settings_pushnotifications);
            screens.run(Duration.ofSeconds(1));
        }
        assertTrue(push.isChecked());
        // Turning push off asks for confirmation first, and the save is checked only after the
        // positive button is pressed.
        toggle(R.id.settings_pushnotifications);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.settings_push_disable_alert_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(1));
        assertFalse(push.isChecked());
        assertEquals("false", server.last("player/savesettings").params.get("PushEnabled"));
        // The save carries hide me as well, so it is sent as true again alongside the push change.
        assertEquals("true", server.last("player/savesettings").params.get("AnonymousUser"));
        assertFalse(server.playerByDevice("device-1").pushEnabled);

        toggle(R.id.settings_pushnotifications);
        screens.run(Duration.ofSeconds(1));
        assertTrue(push.isChecked());
        assertEquals("true", server.last("player/savesettings").params.get("PushEnabled"));
        // Turning push back on sends a push id, and only its local- prefix is checked.
        assertTrue(server.last("player/savesettings").params.get("PushId").startsWith("local-"));
    }
}
