package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.GameState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** J38: entry by a push tap (match, chat, lobby) or a player link, and a push while the app runs. */
public class PushAndLinkTest extends AppTest {

    @Test
    public void aChatPushTapOpensHomeWithTheChatDrawer() {
        home();
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("groupId", "g1"));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.right_drawer)));
    }

    @Test
    public void aPendingPlayerLinkAddsThePlayerAndOpensTheProfile() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        home();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE).edit()
                .putString("PENDING_DYNAMIC_LINK", "https://stop.example/player/" + anna.id).commit();
        // past the first-run guide: a new game, then back home
        screens.click(R.id.matches_start);
        screens.waitFor(com.lanrolix.stop.activity.newgame.NewGameActivity.class, Duration.ofSeconds(5));
        screens.current().finish();
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(10));
        assertEquals(anna.id, server.last("player/addfriend").params.get("StopUserId"));
        assertTrue(server.playerByDevice("device-1").friends.contains(anna.id));
    }

    @Test
    public void aPushWhileRunningShowsItsDialogAndReloadsTheMatches() {
        home();
        int lists = count("match/list");
        LocalBroadcastManager.getInstance(screens.current()).sendBroadcast(new Intent("com.lanrolix.stop.pushbroadcast")
                .putExtra("title", "Your turn").putExtra("msg", "Annabel played"));
        screens.run(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Annabel played", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        assertTrue(count("match/list") > lists);
    }

    @Test
    public void aMatchPushTapOpensThatMatch() {
        home();
        Opponent rival = new Opponent("device-2");
        String matchId = rival.play(null, server.playerByDevice("device-1").id, "M", "Mouse", "Mango");
        int lists = count("match/list");
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("pushMatchId", matchId));
        screens.waitFor(CountdownActivity.class, Duration.ofSeconds(20));
        assertTrue(count("match/list") > lists);
        assertEquals(matchId, GameState.getMatchRecord().matchId);
    }

    @Test
    public void aLobbyPushTapOpensHome() {
        home();
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("serverId", "s1"));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        assertTrue(screens.current() == home);
        assertTrue(!((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.right_drawer)));
    }
}
