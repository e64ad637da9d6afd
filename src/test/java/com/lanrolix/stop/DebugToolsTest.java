/*
 * Checks that the settings debug tools show only while the static CCLog.debugging flag is on. Send
 * log either shares the log or shows an error, depending on whether a logcat executable exists.
 * The interstitial debug screen loads an ad and plays it until it closes. The test turns the flag
 * on partway through and off again at its end.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.lanrolix.stop.activity.debug.CascataInterstitialDebugActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.core.ads.InterstitialManager;
import com.velbevel.cclib.util.CCLog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Debug tools: hidden unless CCLog.debugging; the interstitial screen and "send log". */
public class DebugToolsTest extends AppTest {

    @Test
    public void debugButtonsShowOnlyWhenDebuggingAndLoadAndShowAnInterstitial() {
        home();
        SettingsActivity settings = openSettings();
        assertFalse(settings.findViewById(R.id.settings_sendlog).isShown());
        assertFalse(settings.findViewById(R.id.settings_cascata_interstitial_debug).isShown());
        screens.click(R.id.header_back);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));

        CCLog.debugging = true;
        settings = openSettings();
        assertTrue(settings.findViewById(R.id.force_crash_debug).isShown());
        // Drains the activities already started, so the next one read is the share from send log.
        while (shadowOf(settings).getNextStartedActivity() != null) {
        }
        screens.click(R.id.settings_sendlog);
        screens.run(Duration.ofSeconds(2));
        Intent shared = shadowOf(settings).getNextStartedActivity();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // the dump runs the device's logcat command: shared where there is one, else the error dialog
        boolean logcat = false;
        // Scans every PATH directory of the machine running the test for an executable logcat; the
        // OR keeps a hit once one is found.
        for (String dir : System.getenv("PATH").split(java.io.File.pathSeparator)) {
            logcat |= new java.io.File(dir, "logcat").canExecute();
        }
        if (logcat) {
            assertEquals(Intent.ACTION_SEND, shared.getAction());
        } else {
            assertNull(shared);
            // Without logcat no share starts, and the dialog shows the connection-failed message.
            assertEquals(settings.getString(R.string.error_connection_failed), shadowOf(error).getMessage().toString());
        }

        screens.click(R.id.settings_cascata_interstitial_debug);
        screens.waitFor(CascataInterstitialDebugActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.cascata_load);
        screens.run(Duration.ofSeconds(2));
        // the stand-in's ad closes at once: the tap is checked before the looper runs on
        screens.current().findViewById(R.id.cascata_show).performClick();
        // Checked before the looper runs on, while the ad still counts as playing.
        assertTrue(InterstitialManager.getInstance().isPlaying());
        screens.run(Duration.ofSeconds(3));
        // After the run the ad has closed and the debug screen is back in front.
        assertFalse(InterstitialManager.getInstance().isPlaying());
        assertTrue(screens.current() instanceof CascataInterstitialDebugActivity);
        CCLog.debugging = false;
    }
}
