/*
 * Checks what the app hands to other apps when the player shares. The invite button starts a
 * system chooser around an `ACTION_SEND` intent whose text carries a deep link to the player, and
 * it still opens when the invite-text request fails. The Instagram challenge starts an
 * add-to-story intent whose sticker is a content URI for a picture the app wrote to its cache.
 * Both tests find started intents by idling the main looper in short steps.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

/**
 * The home invite button hands the invite text from share/firebaseinvite to the share sheet;
 * the Instagram challenge hands Instagram a sticker through StopFileProvider.
 */
public class InviteTest extends AppTest {

    @Test
    public void inviteFromTheEmptyHomeOpensTheShareSheet() {
        Activity home = home();
        // Reaching home has already asked the server for the invite text.
        assertTrue(count("share/firebaseinvite") >= 1);
        home.findViewById(R.id.social_invite_friends).performClick();
        Intent chooser = chooserStartedBy(home);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The deep link names the player, with the slash URL-encoded as %2F.
        assertTrue(text, text.contains("deep_link_value=player%2F" + server.playerByDevice("device-1").id));
    }

    @Test
    public void inviteWithoutTheInviteTextStillOpensTheShareSheet() {
        // The next `share/firebaseinvite` call fails with this message, so the invite text is
        // missing.
        server.failNext("share/firebaseinvite", "Down for maintenance");
        Activity home = home();
        home.findViewById(R.id.social_invite_friends).performClick();
        assertNotNull(chooserStartedBy(home));
    }

    /** The share sheet belongs to the system: what the app handed it. */
    private static Intent chooserStartedBy(Activity home) {
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(home).getNextStartedActivity();
        }
        return chooser;
    }

    @Test
    public void theInstagramChallengeHandsTheStickerToInstagram() {
        Activity home = home();
        // An installed Instagram package plus a resolvable add-to-story activity for image/jpeg,
        // so the app finds a target for the sticker.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(home.getPackageManager()).installPackage(instagram);
        ResolveInfo story = new ResolveInfo();
        story.activityInfo = new ActivityInfo();
        story.activityInfo.packageName = instagram.packageName;
        story.activityInfo.name = "StoryShare";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.instagram.share.ADD_TO_STORY").setType("image/jpeg"), story);
        home.findViewById(R.id.social_challenge_instagram).performClick();
        Intent share = null;
        // Skips any other started intents until the add-to-story one appears, for at most 50 steps
        // of 100 ms.
        for (int i = 0; i < 50 && (share == null || !"com.instagram.share.ADD_TO_STORY".equals(share.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            share = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("com.instagram.share.ADD_TO_STORY", share.getAction());
        Uri sticker = share.getParcelableExtra("interactive_asset_uri");
        assertEquals("com.lanrolix.stop.fileprovider", sticker.getAuthority());
        // the provider's cache path names the picture drawn in the app's cache
        assertEquals("/cache/images/fg.png", sticker.getPath());
        // Decoding the cached file to a width above zero shows a real picture was written there.
        assertTrue(BitmapFactory.decodeFile(new File(home.getCacheDir(), "images/fg.png").getPath()).getWidth() > 0);
    }
}
