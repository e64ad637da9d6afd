package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrolix.stop.activity.matches.MatchItem;
import com.lanrolix.stop.activity.settings.SettingsActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StopServer;

/** J3 the home list, J5 nudge, J6 delete: matches made by a second player on another device. */
public class MatchesTest extends AppTest {

    private Opponent me, rival;

    @org.junit.Before
    public void newDevice() throws ReflectiveOperationException {
        Opponent.forgetSavedGames();
    }

    /** Home, then a match on my turn (Rival started it), one waiting for Rival, one finished. */
    private String[] homeWithMatches() {
        home();
        StopServer.Player player = server.playerByDevice("device-1");
        me = new Opponent(player.id, player.token);
        rival = new Opponent("device-2");
        String myTurn = rival.play(null, me.id, "A", "ANT", "APPLE", "AMBER", "ATHENS", "ANNA");
        String waiting = me.play(null, rival.id, "B", "BEAR");
        return new String[] {myTurn, waiting, finished(me, rival)};
    }

    /** A match of three rounds that Rival started, now over. */
    static String finished(Opponent me, Opponent rival) {
        String finished = rival.play(null, me.id, "C", "CAT");
        me.play(finished, rival.id, "C", "COW");
        me.play(finished, rival.id, "D", "DOG");
        rival.play(finished, me.id, "D", "DUCK");
        rival.play(finished, me.id, "E", "EEL");
        me.play(finished, rival.id, "E", "EMU");
        return finished;
    }

    /** The list's row of this match (or the finished section's header for null), scrolled into view. */
    private View row(String matchId) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (matchId == null ? row.findViewById(R.id.btn_delete_all) != null
                    : row instanceof MatchItem && ((MatchItem) row).getRecord() != null && matchId.equals(((MatchItem) row).getRecord().matchId)) {
                list.setSelection(i);
                screens.run(Duration.ofMillis(300));
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + matchId + " in " + rows());
    }

    private void longPress(String matchId) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        View row = row(matchId);
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        screens.run(Duration.ofSeconds(1));
    }

    private void answer(int button) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        screens.run(Duration.ofSeconds(2));
    }

    /** The match rows as a person reads them: the right button's label, the name, the text. */
    private List<String> rows() {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof MatchItem && ((MatchItem) row).getRecord() != null) {
                rows.add(((TextView) row.findViewById(R.id.match_item_right_button_label)).getText() + " "
                        + ((TextView) row.findViewById(R.id.match_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.match_text)).getText());
            }
        }
        return rows;
    }

    /** A finger pulls the list down from its top and lets go. */
    private void pullToRefresh() {
        View list = screens.current().findViewById(R.id.matches_listview);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 600, 0));
        screens.run(Duration.ofSeconds(2));
    }

    @Test
    public void homeListsMyMatchesBySectionWithCoinsAndLivesAndRefreshes() {
        homeWithMatches();
        server.playerByDevice("device-1").coins = 137;
        int lists = count("match/list");
        pullToRefresh();
        assertTrue(count("match/list") > lists);
        String rival = server.playerByDevice("device-2").name;
        List<String> rows = rows();
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.toString(), rows.get(0).startsWith("Play " + rival));
        assertTrue(rows.toString(), rows.get(1).startsWith("Nudge " + rival));
        assertTrue(rows.toString(), rows.get(2).startsWith("Game over " + rival));
        assertEquals("137", ((TextView) screens.current().findViewById(R.id.header_coins_label)).getText().toString());
        assertEquals("4", ((TextView) screens.current().findViewById(R.id.header_lives_label)).getText().toString());

        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_settings);
        screens.waitFor(SettingsActivity.class, Duration.ofSeconds(5));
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
        assertEquals("Waiting", ((TextView) row(waiting).findViewById(R.id.match_item_right_button_label)).getText().toString());
    }

    @Test
    public void aLongPressDeletesAFinishedMatchAtOnceAndAsksFirstForOthers() {
        String[] matches = homeWithMatches();
        String second = finished(me, rival);
        pullToRefresh();
        longPress(matches[0]);
        assertEquals(0, count("match/delete"));
        assertTrue(screens.describe(), screens.describe().contains(screens.current().getString(R.string.leavematch_message)));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(matches[0], server.last("match/delete").params.get("MatchId"));
        assertEquals(rows().toString(), 3, rows().size());

        longPress(second);
        assertEquals(second, server.last("match/delete").params.get("MatchId"));
        assertEquals(2, count("match/delete"));
        String third = finished(me, rival);
        pullToRefresh();

        row(null).findViewById(R.id.btn_delete_all).performClick();
        screens.run(Duration.ofSeconds(1));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        java.util.Map<String, String> sent = server.last("match/delete").params;
        assertEquals(java.util.Set.of(matches[2], third), java.util.Set.of(sent.get("MatchId[0]"), sent.get("MatchId[1]")));
        assertEquals(rows().toString(), 1, rows().size());
    }
}
