package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.LivesManager;

import org.junit.Test;

import java.time.Duration;

/** The claim rules: a life claimed with full lives is answered too_many_requests and grants nothing. */
public class RewardClaimRulesTest extends AppTest {

    @Test
    public void aLifeClaimedWithFullLivesGrantsNothing() {
        home();
        screens.click(R.id.header_store_icon);
        ShopActivity shop = screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        ((View) shop.findViewById(R.id.shop_item_rewarded_video).getParent()).performClick();
        screens.run(Duration.ofSeconds(3));
        assertEquals("lives", server.last("player/claimreward").params.get("type"));
        assertEquals(5, server.playerByDevice("device-1").lives);
        assertEquals(5, LivesManager.getInstance().getLives().available);
    }
}
