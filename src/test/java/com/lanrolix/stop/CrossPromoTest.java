package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/**
 * Our other games in the home list and the drawer open the store page or the installed app;
 * the CodyCross promo leads to its store link and, once installed, to the install reward.
 */
public class CrossPromoTest extends AppTest {

    private void install(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    @Test
    public void otherGamesAndTheCodyPromo() {
        MatchesActivity home = home();
        // a match makes the home list, whose last row is the shelf of our other games
        new Opponent("device-2").play(null, server.playerByDevice("device-1").id, "A", "Ant", "Apple", "Amber", "Athens", "Anna");
        startAndComeBack();
        assertTrue(count("OtherApps/List") >= 1);
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.matches_listview)).getRefreshableView();
        list.setSelection(list.getCount() - 1);
        screens.run(Duration.ofSeconds(1));
        assertTrue(screens.describe(), screens.describe().contains("Word Cross"));
        // not installed: its store page
        ViewGroup shelf = home.findViewById(R.id.widget_other_games).findViewById(R.id.ll_games);
        shelf.getChildAt(0).performClick();
        assertEquals("https://apps.example/wordcross", shadowOf(home).getNextStartedActivity().getDataString());

        // the drawer's list: installed, so the app itself
        install("com.example.wordcross");
        screens.click(R.id.menu_hamburger);
        ViewGroup drawerApps = home.findViewById(R.id.drawer_left_otherapps_containers);
        drawerApps.getChildAt(0).performClick();
        Intent launch = shadowOf(home).getNextStartedActivity();
        shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.example.wordcross", launch.getComponent().getPackageName());

        // a day after the first start the promo shows (a week after each later showing)
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE).edit()
                .putLong("cody_promo_timestamp", System.currentTimeMillis() - 1000).commit();
        startAndComeBack();
        assertTrue(screens.describe(), screens.describe().contains("Play Cody, our other game"));
        screens.click(R.id.promo_cody_download_button);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().startsWith("https://ad.apps.fm/"));
        assertEquals(0, count("player/codycoins"));

        // installed after the click: the reward is claimed once
        install("com.lanrolix.cody");
        startAndComeBack();
        assertEquals(1, count("player/codycoins"));
        assertTrue(screens.describe(), screens.describe().contains("You won 50 coins!"));
        assertEquals(150, server.playerByDevice("device-1").coins);
        screens.click(R.id.promo_cody_reward_close_button);
        startAndComeBack();
        assertEquals(1, count("player/codycoins"));
    }
}
