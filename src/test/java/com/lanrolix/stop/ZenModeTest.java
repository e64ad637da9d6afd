/*
 * Drives the app's screens against the stubbed Play billing client and the test server, then
 * checks the session's zen flag and the requests the server recorded. The first test reaches the
 * zen unlock dialog while the store is empty and taps unlock. It then adds a stop.zen purchase to
 * the store and taps again. The second test sets xp on the server's device-1 player before home()
 * and expects zen to be chosen with no purchase.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.zenmodeunlock.ZenModeUnlockActivity;
import com.lanrolix.stop.core.Session;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

/** Zen mode: locked below the shop's unlock level; unpaid stays locked; a validated stop.zen unlocks; the level alone unlocks it. */
public class ZenModeTest extends AppTest {

    @After
    public void unpaid() {
        // testPurchases is static, so emptying it keeps one test's added purchase from unlocking
        // zen in the next test.
        BillingClient.testPurchases.clear();
    }

    @Test
    public void lockedZenOffersThePurchaseAndOnlyAValidatedOneUnlocksIt() throws Exception {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        assertFalse(Session.getInstance().isZenUnlocked());

        screens.click(R.id.game_mode_button_zen);
        screens.waitFor(ZenModeUnlockActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        // While testPurchases is empty, the stub billing flow reports USER_CANCELED, so no
        // player/purchase request is sent and zen stays locked.
        screens.click(R.id.zenmode_dialog_unlocknow_button);
        screens.run(Duration.ofSeconds(1));
        assertEquals(0, count("player/purchase"));
        assertFalse(Session.getInstance().isZenUnlocked());

        // Adds an owned stop.zen purchase to the store; the stub's acknowledge and consume calls
        // match it by its token.
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.zen\",\"purchaseToken\":\"token-3\",\"acknowledged\":false}", "signature-3"));
        screens.click(R.id.zenmode_dialog_unlocknow_button);
        screens.run(Duration.ofSeconds(2));
        assertEquals("stop.zen", server.last("player/purchase").params.get("PlayStoreId"));
        assertTrue(Session.getInstance().isZenUnlocked());
        String screen = screens.describe();
        // The describe() text is the failure message, so the screen's contents are shown if the
        // success title is missing.
        assertTrue(screen, screen.contains(screens.current().getString(R.string.purchase_success_title)));
    }

    @Test
    public void aPlayerAtTheUnlockLevelPlaysZenWithoutBuying() {
        Opponent.named("device-1", "Bruno");
        server.playerByDevice("device-1").xp = 400; // level 5, the shop list's zen unlock level
        home();
        screens.click(R.id.matches_start);
        NewGameActivity newGame = screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        assertFalse(newGame.findViewById(R.id.game_mode_button_unlock_zen).isShown());
        assertTrue(Session.getInstance().isZenUnlocked());

        screens.click(R.id.game_mode_button_zen);
        screens.run(Duration.ofSeconds(1));
        // Reference check: tapping zen must stay on this NewGameActivity rather than open
        // ZenModeUnlockActivity.
        assertTrue(screens.describe(), screens.current() == newGame);
        assertTrue(newGame.findViewById(R.id.game_mode_button_zen_checkmark).isShown());
        screens.click(R.id.newgame_random);
        screens.run(Duration.ofSeconds(2));
        assertEquals("zen", server.last("match/random").params.get("Mode"));
        assertEquals(0, count("player/purchase"));
    }
}
