/*
 * Checks the home match list against matches posted from a second device. It covers section order
 * and button labels, the header counters, the drawer routes, nudging a waiting match, and deleting
 * matches. Deletion is tested by long press and by the finished section's delete-all button. One
 * test makes a finished match expired by reaching into the server's private matches map with
 * reflection and moving its expiration into the past.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import stubserver.StopServer;

/** The home list, nudge, delete. */
public class MatchesTest extends MatchAppTest {

    @Test
    public void homeListsMyMatchesBySectionWithCoinsAndLivesAndRefreshes() {
        homeWithMatches();
        // Coins are changed on the server only, so the header shows 137 only if the refresh
        // reloads them.
        server.playerByDevice("device-1").coins = 137;
        int lists = count("match/list");
        pullToRefresh();
        // The pull must trigger at least one more match/list request.
        assertTrue(count("match/list") > lists);
        String rival = server.playerByDevice("device-2").name;
        List<String> rows = rows();
        assertEquals(rows.toString(), 3, rows.size());
        // Sections are ordered my turn (Play), waiting (Nudge), then finished (Game over),
        // matching the order of homeWithMatches.
        assertTrue(rows.toString(), rows.get(0).startsWith("Play " + rival));
        assertTrue(rows.toString(), rows.get(1).startsWith("Nudge " + rival));
        assertTrue(rows.toString(), rows.get(2).startsWith("Game over " + rival));
        assertEquals("137", ((TextView) screens.current().findViewById(R.id.header_coins_label)).getText().toString());
        assertEquals("4", ((TextView) screens.current().findViewById(R.id.header_lives_label)).getText().toString());

        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
        // Settings is closed to return home before the drawer is opened again.
        screens.current().finish();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_shop);
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
    }

    @Test
    public void theWaitingMatchsButtonNudgesRival() {
        String waiting = homeWithMatches()[1];
        pullToRefresh();
        row(waiting).findViewById(R.id.match_item_right_button).performClick();
        screens.run(Duration.ofSeconds(2));
        assertEquals(waiting, server.last("match/nudge").params.get("MatchId"));
        assertTrue(screens.describe(), screens.describe().contains(screens.current().getString(R.string.player_has_been_nudged)));
        // After the nudge, the same row's button reads Waiting.
        assertEquals("Waiting", ((TextView) row(waiting).findViewById(R.id.match_item_right_button_label)).getText().toString());
    }

    @Test
    public void aLongPressDeletesAFinishedMatchAtOnceAndAsksFirstForOthers() {
        String[] matches = homeWithMatches();
        // A second finished match, to show that finished matches are deleted without asking.
        String second = finished(me, rival);
        pullToRefresh();
        longPress(matches[0]);
        // A long press on a match still in play only asks; nothing is sent until the positive
        // answer.
        assertEquals(0, count("match/delete"));
        assertTrue(screens.describe(), screens.describe().contains(screens.current().getString(R.string.leavematch_message)));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(matches[0], server.last("match/delete").params.get("MatchId"));
        // Three rows: the three from homeWithMatches plus the second finished match make 4, minus
        // the deleted one.
        assertEquals(rows().toString(), 3, rows().size());

        longPress(second);
        // The finished match is deleted straight away with no dialog, making 2 delete requests in
        // all.
        assertEquals(second, server.last("match/delete").params.get("MatchId"));
        assertEquals(2, count("match/delete"));
        String third = finished(me, rival);
        pullToRefresh();

        // After the refresh the finished section holds matches[2] and third, and delete-all sends
        // both as MatchId[0] and MatchId[1].
        row(null).findViewById(R.id.btn_delete_all).performClick();
        screens.run(Duration.ofSeconds(1));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        java.util.Map<String, String> sent = server.last("match/delete").params;
        // Compared as sets because the order of the two ids is not fixed.
        assertEquals(java.util.Set.of(matches[2], third), java.util.Set.of(sent.get("MatchId[0]"), sent.get("MatchId[1]")));
        // Only the waiting match is left.
        assertEquals(rows().toString(), 1, rows().size());
    }

    @Test
    public void anExpiredFinishedMatchIsListedAsFinishedAsksBeforeDeletingAndOpensTheMatchResult() throws ReflectiveOperationException {
        String[] matches = homeWithMatches();
        // The server keeps matches in a private field, so reflection sets this record's expiration
        // 1000 ms in the past.
        java.lang.reflect.Field all = StopServer.class.getDeclaredField("matches");
        all.setAccessible(true);
        Object expired = ((java.util.Map<?, ?>) all.get(server)).get(matches[2]);
        java.lang.reflect.Field expiration = expired.getClass().getDeclaredField("expiration");
        expiration.setAccessible(true);
        expiration.setLong(expired, System.currentTimeMillis() - 1000);
        pullToRefresh();
        List<String> rows = rows();
        assertEquals(rows.toString(), 3, rows.size());
        // The expired match is still listed, in the finished section, as the third row.
        assertTrue(rows.toString(), rows.get(2).startsWith("Game over "));

        // Unlike a plain finished match, the expired one asks before deleting, and the negative
        // answer sends nothing.
        longPress(matches[2]);
        assertEquals(0, count("match/delete"));
        answer(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, count("match/delete"));

        // Tapping it opens its match result directly.
        tap(matches[2]);
        screens.waitFor(com.lanrolix.stop.activity.matchresult.MatchResultActivity.class, Duration.ofSeconds(5));
    }
}
