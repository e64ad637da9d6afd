package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.InterstitialManager;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

/** J26 remove ads: only a validated stop.removeads purchase sets it; then no banner shows. */
public class RemoveAdsTest extends AppTest {

    @After
    public void unpaid() {
        BillingClient.testPurchases.clear();
    }

    @Test
    public void restoreValidatesRemoveAdsAndTheShopStopsOfferingIt() throws Exception {
        MatchesActivity home = home();
        assertTrue(home.findViewById(R.id.adViewHolder).isShown());
        screens.click(R.id.header_store_icon);
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.btn_restore_purchases);
        assertEquals(0, count("player/purchase"));
        assertTrue(Session.getInstance().shouldShowAds());

        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.removeads\",\"purchaseToken\":\"token-2\",\"acknowledged\":true}", "signature-2"));
        screens.click(R.id.btn_restore_purchases);
        screens.run(Duration.ofSeconds(2));
        assertEquals("stop.removeads", server.last("player/purchase").params.get("PlayStoreId"));
        assertFalse(Session.getInstance().shouldShowAds());
        assertTrue(Session.getInstance().playerHasRemoveAds());

        screens.click(R.id.header_back);
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        assertFalse(home.findViewById(R.id.adViewHolder).isShown());
        assertFalse(InterstitialManager.getInstance().isPlaying());
        screens.click(R.id.header_store_icon);
        screens.run(Duration.ofSeconds(2));
        String screen = screens.describe();
        assertFalse(screen, screen.contains("stop.removeads"));
    }

}
