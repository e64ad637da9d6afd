package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** J11: with fewer coins than a shuffle costs, nothing is spent and the shop is offered. */
public class CoinCheckTest extends AppTest {

    @Test
    public void tooFewCoinsForAShuffleOpensTheShop() {
        home();
        server.playerByDevice("device-1").coins = 5;
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(4));
        screens.click(R.id.categoryselection_shuffle_all);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        assertEquals(0, count("player/consumeproduct"));
    }
}
