/*
 * BillingClient's static testPurchases list and testQueryResponse code stand for the store the app
 * queries. A test adds a stop.removeads Purchase and checks that the app sends it to
 * player/purchase. After that, Session must report no ads: home hides its banner, the shop stops
 * listing the product, and a finished round leaves the interstitial request unused. The restore
 * runs from the shop's button, or at start when the query succeeds. A failed query at start is
 * retried at the next start. unpaid() resets both statics after every test, because they outlive a
 * test.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.Session;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Remove ads: only a validated stop.removeads purchase sets it; then no banner and no interstitial show. */
public class RemoveAdsTest extends AppTest {

    @After
    public void unpaid() {
        BillingClient.testPurchases.clear();
        BillingClient.testQueryResponse = BillingClient.BillingResponseCode.OK;
    }

    @Test
    public void restoreValidatesRemoveAdsAndTheShopStopsOfferingIt() throws Exception {
        MatchesActivity home = home();
        assertTrue(home.findViewById(R.id.adViewHolder).isShown());
        screens.click(R.id.header_store_icon);
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        // With no store purchases, a restore posts nothing and ads stay on.
        screens.click(R.id.btn_restore_purchases);
        assertEquals(0, count("player/purchase"));
        assertTrue(Session.getInstance().shouldShowAds());

        // The purchase JSON carries productId, purchaseToken and acknowledged, and the second
        // argument is its signature.
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.removeads\",\"purchaseToken\":\"token-2\",\"acknowledged\":true}", "signature-2"));
        screens.click(R.id.btn_restore_purchases);
        screens.run(Duration.ofSeconds(2));
        assertEquals("stop.removeads", server.last("player/purchase").params.get("PlayStoreId"));
        assertFalse(Session.getInstance().shouldShowAds());
        assertTrue(Session.getInstance().playerHasRemoveAds());

        screens.click(R.id.header_back);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        // The same home instance hides its banner holder once the purchase is validated.
        assertFalse(home.findViewById(R.id.adViewHolder).isShown());
        screens.click(R.id.header_store_icon);
        screens.run(Duration.ofSeconds(2));
        String screen = screens.describe();
        assertFalse(screen, screen.contains("stop.removeads"));
    }

    @Test
    public void aFinishedGameShowsNoInterstitialOnceRemoveAdsIsRestoredAtStart() throws Exception {
        // owned in the store: the start's auto-restore has it validated
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.removeads\",\"purchaseToken\":\"token-4\",\"acknowledged\":true}", "signature-4"));
        home();
        screens.run(Duration.ofSeconds(2));
        assertEquals("stop.removeads", server.last("player/purchase").params.get("PlayStoreId"));
        assertFalse(Session.getInstance().shouldShowAds());

        // a round played asks for an interstitial back home; home takes none (it would clear the request)
        RoundTest.playARound(screens);
        // The key names are read exactly as the app writes them.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE);
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
        // The defaults are the opposite of the expected values, so a missing key fails the check.
        assertFalse(prefs.getBoolean("completedGamePlay", true));
        assertTrue(prefs.getBoolean("should_show_interstial", false));
    }

    @Test
    public void aStoreThatFailsAtStartIsAskedAgainAtTheNextStart() throws Exception {
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.removeads\",\"purchaseToken\":\"token-5\",\"acknowledged\":true}", "signature-5"));
        // The store query at start fails, so nothing is validated and nothing is posted.
        BillingClient.testQueryResponse = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE;
        home();
        assertEquals(0, count("player/purchase"));

        BillingClient.testQueryResponse = BillingClient.BillingResponseCode.OK;
        // Restarting through IntroActivity runs the start's restore again, now with an OK query.
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        assertEquals("stop.removeads", server.last("player/purchase").params.get("PlayStoreId"));
        assertFalse(Session.getInstance().shouldShowAds());
    }
}
