/*
 * Covers how the app is entered and reached from outside. A push tap is imitated by restarting
 * IntroActivity with one of the extras "groupId", "pushMatchId" or "serverId". A player link is an
 * ACTION_VIEW browsable intent. Pushes that arrive while the app runs are delivered through
 * screens.push with a data Bundle. Each test waits for the activity that the entry should lead to.
 * It then checks server requests, drawer state or the match that was opened.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profile.ProfileActivity;
import com.lanrolix.stop.core.GameState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Entry by a push tap (match, chat, lobby) or a player link, and pushes while the app runs, handed to its messaging service. */
public class PushAndLinkTest extends MatchAppTest {

    @Test
    public void aChatPushTapOpensHomeWithTheChatDrawer() {
        home();
        // A "groupId" extra marks the tap as a chat push.
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("groupId", "g1"));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The right drawer holds the chat, so it must be open.
        assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.right_drawer)));
    }

    @Test
    public void aPlayerLinkAddsAKnownPlayerAndOpensTheProfileAndAnUnknownOneStaysHome() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        home();
        startAndComeBack();

        // An id the server does not know is still sent to player/addfriend, but the app stays on
        // home.
        screens.start(link("https://links.example/player/nobody"));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        assertEquals("nobody", server.last("player/addfriend").params.get("StopUserId"));
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);

        // an invite as the app shares it: the player in its deep_link_value
        screens.start(link("https://links.example/YOUR_ONELINK_ID?pid=af_app_invites&deep_link_value=player%2F" + anna.id));
        screens.waitFor(ProfileActivity.class, Duration.ofSeconds(20));
        assertEquals(anna.id, server.last("player/addfriend").params.get("StopUserId"));
        assertTrue(server.playerByDevice("device-1").friends.contains(anna.id));
        // The profile is opened for the linked player through the "playerId" extra.
        assertEquals(anna.id, screens.current().getIntent().getStringExtra("playerId"));
    }

    @Test
    public void aPushWhileHomeIsOpenShowsItsMessageAndReloadsTheMatches() {
        homeAlone();
        // The rival plays letter M with answer "Mouse" on the server only, so home's list is still
        // empty until something reloads it.
        String match = rival.play(null, me.id, "M", "Mouse");
        assertTrue(rows().toString(), rows().isEmpty());
        screens.push(data("title", "Your turn", "msg", "Annabel played"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Annabel played", shadowOf(dialog).getMessage().toString());
        // Accepting the dialog reloads the list, after which row(match) looks up the new match.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        row(match);
    }

    @Test
    public void aChatPushWhileHomeIsOpenMarksItsChatUnread() {
        Opponent anna = Opponent.named("device-2", "Annabel");
        String myId = new Opponent("device-1").id;
        server.playerByDevice("device-1").friends.add(anna.id);
        // Device-2 logs into chat with its chatToken and receives a ChatAccessToken. It then
        // creates a group of Annabel and device-1's player, which the push below names.
        String access = Opponent.post("chat/user/login", "serviceChatAuthenticationToken", server.playerByDevice("device-2").chatToken)
                .getAsJsonObject("UserLogin").get("ChatAccessToken").getAsString();
        String group = Opponent.post("chat/group/new", "AccessToken", access, "userIds[0]", anna.id, "userIds[1]", myId)
                .getAsJsonObject("Group").get("Id").getAsString();
        home();
        screens.click(R.id.menu_chat);
        // The unread marker starts hidden.
        assertEquals(View.INVISIBLE, screens.current().findViewById(R.id.btn_chat_notification).getVisibility());
        screens.push(data("groupId", group, "title", "Annabel", "msg", "Hello"));
        screens.run(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, screens.current().findViewById(R.id.btn_chat_notification).getVisibility());
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /**
     * Arguments alternate key and value: data("title", "Your turn", "msg", "Annabel played") gives
     * two entries. An odd count reads past the array's end.
     */
    private static Bundle data(String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        return data;
    }

    @Test
    public void aMatchPushTapOpensThatMatch() {
        home();
        Opponent rival = new Opponent("device-2");
        String matchId = rival.play(null, server.playerByDevice("device-1").id, "M", "Mouse", "Mango");
        // Taken before the tap so the later check proves the tap reloaded the match list.
        int lists = count("match/list");
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("pushMatchId", matchId));
        screens.waitFor(CountdownActivity.class, Duration.ofSeconds(20));
        assertTrue(count("match/list") > lists);
        // The countdown belongs to the pushed match.
        assertEquals(matchId, GameState.getMatchRecord().matchId);
    }

    @Test
    public void aLobbyPushTapOpensHome() {
        home();
        screens.start(new Intent(screens.current(), IntroActivity.class).putExtra("serverId", "s1"));
        MatchesActivity home = screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(2));
        // The same home instance stays in front, with the chat drawer closed.
        assertTrue(screens.current() == home);
        assertTrue(!((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.right_drawer)));
    }
}
