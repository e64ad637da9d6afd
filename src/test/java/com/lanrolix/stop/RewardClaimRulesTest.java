package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import stubserver.StopServer;

/**
 * The claim rules: a life claimed with full lives is answered too_many_requests, and a claim whose
 * secret was made with a token the server has since renewed is answered validation_error; neither
 * grants anything.
 */
public class RewardClaimRulesTest extends AppTest {

    @Test
    public void aLifeClaimedWithFullLivesGrantsNothing() {
        home();
        watchTheShopVideo(openShop());
        assertEquals("lives", server.last("player/claimreward").params.get("type"));
        assertEquals(5, LivesManager.getInstance().getLives().available);
        assertEquals(Session.getInstance().getMaxRewardedLivesVideoViews(), Session.getInstance().getRewardedLivesVideoViews());
    }

    @Test
    public void aClaimReplayedWithARenewedTokenFailsValidation() {
        home();
        server.playerByDevice("device-1").lives = 4;
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + 3_600_000;
        ShopActivity shop = openShop();
        String oldToken = server.playerByDevice("device-1").token;
        // the claim is answered invalid_access_token, logged in again and sent again with its secret
        server.playerByDevice("device-1").token = "token-renewed";
        watchTheShopVideo(shop);
        Map<String, String> first = null;
        synchronized (server.received) {
            for (StopServer.Request request : server.received) {
                first = first == null && request.path.equals("player/claimreward") ? request.params : first;
            }
        }
        Map<String, String> replayed = server.last("player/claimreward").params;
        assertEquals(oldToken, first.get("AccessToken"));
        assertEquals("token-renewed", replayed.get("AccessToken"));
        assertEquals(first.get("RewardSecret"), replayed.get("RewardSecret"));
        assertEquals(4, LivesManager.getInstance().getLives().available);
        // unlike too_many_requests, it leaves the day's video views as they were
        assertEquals(0, Session.getInstance().getRewardedLivesVideoViews());
    }

    private ShopActivity openShop() {
        screens.click(R.id.header_store_icon);
        ShopActivity shop = screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        return shop;
    }

    private void watchTheShopVideo(ShopActivity shop) {
        ((View) shop.findViewById(R.id.shop_item_rewarded_video).getParent()).performClick();
        screens.run(Duration.ofSeconds(3));
    }
}
