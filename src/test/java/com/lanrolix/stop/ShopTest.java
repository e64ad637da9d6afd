/*
 * Drives the shop, reached through the store icon on home, where the billing library's
 * testPurchases list decides whether a tap on a coin pack is paid. With the list empty, a tap
 * sends no player/purchase and the balance stays at 100. With one queued purchase, the product id
 * and signature go to player/purchase, the balance becomes 200 on the server, the header and the
 * session, and the list is emptied. The rewarded-video tile then claims a life, and its banner
 * must be drawn and later gone again.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.Session;
import com.velbevel.cclib.google.billing.StoreProductVO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The shop: coin packs, unpaid and paid purchases, the free life. */
public class ShopTest extends AppTest {

    /**
     * Clears any queued purchase so that it cannot make a tap in another test count as paid.
     */
    @After
    public void unpaid() {
        BillingClient.testPurchases.clear();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is looked for on the drawn screen
    public void unpaidPurchaseChangesNothingAPaidOneIsValidatedAndTheFreeLifeIsClaimed() throws Exception {
        home();
        screens.click(R.id.header_store_icon);
        ShopActivity shop = screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        String screen = screens.describe();
        // The drawn screen text must list a coin pack, the ad-removal product and the video tile,
        // and the shop list must have been fetched at least once.
        assertTrue(screen, screen.contains("stop.coins.pacote.1") && screen.contains("stop.removeads") && screen.contains("Watch video"));
        assertTrue(count("shop/list") >= 1);

        tile(shop, "stop.coins.pacote.1").performClick();
        screens.run(Duration.ofSeconds(2));
        assertEquals(0, count("player/purchase"));
        // 100 is the guest's starting balance, and an unpaid tap must leave it unchanged.
        assertEquals("100", balance(shop));

        // only the test's store answers paid
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"stop.coins.pacote.1\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature-1"));
        tile(shop, "stop.coins.pacote.1").performClick();
        screens.run(Duration.ofSeconds(2));
        assertEquals("stop.coins.pacote.1", server.last("player/purchase").params.get("PlayStoreId"));
        assertEquals("signature-1", server.last("player/purchase").params.get("PlayStoreSignature"));
        assertEquals(200, server.playerByDevice("device-1").coins);
        assertEquals("200", balance(shop));
        assertEquals(200, Session.getInstance().getCoinBalance());
        // An empty list shows that the app took the handled purchase out of the test store.
        assertTrue(BillingClient.testPurchases.isEmpty());

        TextView banner = shop.findViewById(R.id.reward_life_banner_text);
        assertFalse(screens.drawn(banner));
        // With four lives there is room for one more, so the claim is expected to bring the count
        // to five.
        server.playerByDevice("device-1").lives = 4;
        ((View) shop.findViewById(R.id.shop_item_rewarded_video).getParent()).performClick();
        screens.waitUntilDrawn(banner, Duration.ofSeconds(5));
        assertEquals(shop.getString(R.string.life_granted_banner), banner.getText().toString());
        assertEquals("lives", server.last("player/claimreward").params.get("type"));
        assertEquals(5, server.playerByDevice("device-1").lives);
        // the banner slides away again, off the shop's controls
        screens.run(Duration.ofSeconds(4));
        assertFalse(screens.drawn(banner));
    }

    /**
     * Searches only the subtree under the row holder, so it returns null if no tile there carries
     * the product.
     */
    static View tile(ShopActivity shop, String productId) {
        return find(shop.findViewById(R.id.newshop_row_holder), productId);
    }

    /**
     * Depth-first search: the view itself is checked first, then each child in order. The first
     * match is returned, or null when nothing in the subtree has a StoreProductVO tag with that
     * productId.
     */
    private static View find(View view, String productId) {
        if (view.getTag() instanceof StoreProductVO && productId.equals(((StoreProductVO) view.getTag()).productId)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), productId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String balance(ShopActivity shop) {
        return ((TextView) shop.findViewById(R.id.header_store_balance)).getText().toString();
    }
}
