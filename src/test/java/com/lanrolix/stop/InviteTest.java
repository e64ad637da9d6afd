package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/** J24: the home invite button hands the invite text from share/firebaseinvite to the share sheet. */
public class InviteTest extends AppTest {

    @Test
    public void inviteFromTheEmptyHomeOpensTheShareSheet() {
        Activity home = home();
        assertTrue(count("share/firebaseinvite") >= 1);
        home.findViewById(R.id.social_invite_friends).performClick();
        // the share sheet belongs to the system: read what the app handed it
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("deep_link_value=player%2F" + server.playerByDevice("device-1").id));
    }
}
