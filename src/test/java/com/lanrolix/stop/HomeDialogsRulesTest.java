/*
 * Checks which home pop-up appears under given conditions, set up through the test server's player
 * state, the app's shared preferences, remote config defaults, or a call made directly on
 * `RateThisApp`. A `@Before` method turns the community pop-up on for every test, and a `@After`
 * method clears the defaults again, since `FirebaseRemoteConfig.getInstance()` is shared across
 * tests. `nextStart` relaunches the app from its intro screen, and `communityShown` tells whether
 * the community pop-up is what is showing. Assertions read preference flags the app writes, using
 * defaults chosen so that a missing key fails the check.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.CommunityDialogActivity;
import com.lanrolix.stop.activity.matches.LivesDialogActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.core.RateThisApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

/**
 * HomeDialogsManager: at each home refresh one pop-up at most, the first that applies in the order
 * lives modal, interstitial, rate the app, Cody promo, (TikTok, community, survey); none while the
 * first-run guide shows. The community pop-up is on in every case, to show when it is passed over.
 */
public class HomeDialogsRulesTest extends AppTest {

    /**
     * The preferences file, opened by name, where the tests read and write the flags that govern
     * the pop-ups.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE);
    }

    @Before
    public void communityOn() {
        // Not disabled, minimum level 1, shown every 7 days, and enabled for English.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("community_config",
                "{\"disabled\":false,\"min_level\":1,\"display_interval_days\":7,\"languages\":{\"en\":{\"enabled\":true}}}"));
    }

    @After
    public void clearConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    /** The app started again from its icon. */
    private void nextStart() {
        // Polls the intro screen for at most 100 × 200 ms = 20 s, then waits 3 s more for home's
        // refresh and any pop-up.
        screens.start(new Intent(screens.current(), IntroActivity.class));
        for (int i = 0; i < 100 && screens.current() instanceof IntroActivity; i++) {
            screens.run(Duration.ofMillis(200));
        }
        screens.run(Duration.ofSeconds(3));
    }

    private boolean communityShown() {
        return screens.current() instanceof CommunityDialogActivity;
    }

    @Test
    public void noneWhileTheGuideShows() {
        home();
        nextStart();
        // The community pop-up is on, yet after a restart home stays on the matches screen.
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
    }

    @Test
    public void aGamePlayedWithTheLastLifeOpensTheLivesModalOnce() {
        Opponent.named("device-1", "Bruno");
        server.playerByDevice("device-1").lives = 1;
        // One life left, with the next one an hour (3,600,000 ms) away.
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + 3600_000L;
        home();
        RoundTest.playARound(screens);
        assertTrue(screens.describe(), screens.current() instanceof LivesDialogActivity);
        // The default of true means the flag must have been written false after the modal showed.
        assertFalse(prefs().getBoolean("rewarded_lives_modal_should_show", true));
    }

    @Test
    public void aCompletedGameShowsTheInterstitialInstead() {
        home();
        RoundTest.playARound(screens);
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
        // Both flags must have been written false; with a default of true, a missing key fails.
        assertFalse(prefs().getBoolean("should_show_interstial", true));
        assertFalse(prefs().getBoolean("completedGamePlay", true));
    }

    @Test
    public void aRoundWonAtLevelThreeAsksToRateTheApp() {
        Opponent.named("device-1", "Bruno");
        server.playerByDevice("device-1").xp = 200;
        home();
        // Records a won round directly instead of playing one.
        RateThisApp.onUserJustWonARound();
        startAndComeBack();
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Do you like Stop?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // yes, and yes to rating: the store page, and it never asks again
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofMillis(300));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofMillis(300));
        assertEquals("market://details?id=com.lanrolix.stop", shadowOf(screens.current()).getNextStartedActivity().getDataString());
        // The default of false means only a written true passes.
        assertTrue(prefs().getBoolean("rate_alert_flag_never", false));
    }

    @Test
    public void theCodyPromoComesBeforeTheCommunityAndClaimingItsRewardIsNoPopupSoTheNextOneShows() {
        home();
        // a day after the first start the promo is due
        prefs().edit().putLong("cody_promo_timestamp", System.currentTimeMillis() - 1000).commit();
        startAndComeBack();
        assertTrue(screens.describe(), screens.describe().contains("Play Cody, our other game"));
        assertFalse(communityShown());

        // Tapping download and then installing the package in the shadow package manager makes the
        // other game look installed. At the next start the app claims its coins once, and since
        // that claim shows nothing, the community pop-up follows.
        screens.click(R.id.promo_cody_download_button);
        PackageInfo cody = new PackageInfo();
        cody.packageName = "com.lanrolix.cody";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cody);
        nextStart();
        assertEquals(1, count("player/codycoins"));
        assertTrue(screens.describe(), communityShown());
    }
}
