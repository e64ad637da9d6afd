/*
 * Checks the home banner's two states, driven by remote config defaults that turn the coins and
 * other-games banners on. While coins are on offer, the banner leads through a dialog and a
 * collect screen to one player/LanrolixCoins request, and the server and header then both show the
 * new balance. After that, the same banner opens the other-games dialog, whose button starts the
 * store page without collecting again.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixCoinsCollectActivity;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixCoinsCollectDialogActivity;
import com.lanrolix.stop.activity.fanateecoinsmodals.LanrolixGamesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The home banner offers the promotional coins and the player collects them; then the banner
 * shows our other games.
 */
public class LanrolixCoinsTest extends AppTest {

    @After
    public void clearConfig() {
        // Resets the shared remote config so the banners stay off in other tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void theBannerOpensTheOfferAndTheCoinsAreCollected() {
        // the remote config server turns the coins banner on
        Map<String, Object> config = new HashMap<>();
        config.put("lanrolix_banner_enabled", true);
        config.put("other_games_banner_enabled", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        home();
        startAndComeBack();
        // Reaching home again asked the server whether coins are available.
        assertTrue(count("player/LanrolixCoinsAvailable") >= 1);
        assertEquals(View.VISIBLE, screens.current().findViewById(R.id.lanrolix_banner).getVisibility());

        screens.click(R.id.lanrolix_banner);
        screens.waitFor(LanrolixCoinsCollectDialogActivity.class, Duration.ofSeconds(5));
        assertTrue(screens.describe(), screens.describe().contains("You earned 50 coins"));
        // The first collect button belongs to the dialog; the one tapped below belongs to the
        // collect screen it opens.
        screens.click(R.id.btn_collect);
        screens.waitFor(LanrolixCoinsCollectActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.btn_collect);
        // Polls for the collect request for at most 20 × 500 ms = 10 s.
        for (int i = 0; i < 20 && count("player/LanrolixCoins") == 0; i++) {
            screens.run(Duration.ofMillis(500));
        }
        assertEquals(1, count("player/LanrolixCoins"));
        // The server's balance and the header label must both read 150.
        assertEquals(150, server.playerByDevice("device-1").coins);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(2));
        assertEquals("150", ((TextView) screens.current().findViewById(R.id.header_coins_label)).getText().toString());
        // no more coins to offer: the banner shows our other games, whose store page opens
        screens.click(R.id.lanrolix_banner);
        screens.waitFor(LanrolixGamesDialogActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.codycross_button);
        // the last activity started is the store page
        Intent store = shadowOf(screens.current()).getNextStartedActivity();
        assertEquals("market://details?id=com.lanrolix.cody", store.getDataString());
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        // Opening the store did not send a second collect request.
        assertEquals(1, count("player/LanrolixCoins"));
    }
}
