/*
 * Base for tests that need matches made by a second device. homeAlone signs in, wraps the app's
 * own player as me, and logs in a rival on device-2. homeWithMatches and finished then post rounds
 * for both straight to the server. The other helpers act on the home match list as a user would.
 * row finds a match's row, or the finished section's header, and scrolls it on screen. tap and
 * longPress fire the list's item listeners on that row, rows reads each match row's labels, and
 * pullToRefresh sends a synthetic drag. Helpers that use me or rival need homeAlone first, and the
 * list helpers need the current screen to hold matches_listview.
 */
package com.lanrolix.stop;


import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrolix.stop.activity.matches.MatchItem;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StopServer;

/** Home with matches made by a second player on another device, and the match list as a person works it. */
public abstract class MatchAppTest extends AppTest {

    /**
     * Set only by homeAlone; null until it runs.
     */
    protected Opponent me, rival;

    /** Home, then a match on my turn (Rival started it), one waiting for Rival, one finished. */
    protected String[] homeWithMatches() {
        homeAlone();
        // Rival opening a new match against me leaves it my turn, while my one-answer match
        // against Rival waits for Rival. Tests index the returned array in this order: my turn,
        // waiting, finished.
        String myTurn = rival.play(null, me.id, "A", "ANT", "APPLE", "AMBER", "ATHENS", "ANNA");
        String waiting = me.play(null, rival.id, "B", "BEAR");
        return new String[] {myTurn, waiting, finished(me, rival)};
    }

    /** A match of three rounds that Rival started, now over. */
    static String finished(Opponent me, Opponent rival) {
        // Each letter is played once by each side, alternating who opens: C by Rival then me, D by
        // me then Rival, E by Rival then me. That gives three rounds, all played by both players.
        String finished = rival.play(null, me.id, "C", "CAT");
        me.play(finished, rival.id, "C", "COW");
        me.play(finished, rival.id, "D", "DOG");
        rival.play(finished, me.id, "D", "DUCK");
        rival.play(finished, me.id, "E", "EEL");
        me.play(finished, rival.id, "E", "EMU");
        return finished;
    }

    /** The list's row of this match (or the finished section's header for null), scrolled into view. */
    protected View row(String matchId) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        // getView with a null convert view builds a detached row per adapter position, so matches
        // that are not on screen can still be identified.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (is(list.getAdapter().getView(i, null, list), matchId)) {
                // After scrolling, the attached child is searched and returned, because
                // getPositionForView and the item listeners need a view that is actually in the
                // list.
                list.setSelection(i);
                screens.run(Duration.ofMillis(300));
                for (int child = 0; child < list.getChildCount(); child++) {
                    if (is(list.getChildAt(child), matchId)) {
                        return list.getChildAt(child);
                    }
                }
            }
        }
        // The message lists the match rows as read, to show what the list did hold.
        throw new AssertionError("no row " + matchId + " in " + rows());
    }

    private static boolean is(View row, String matchId) {
        // A null id matches the finished section's header by its delete-all button. Otherwise only
        // a MatchItem with a record whose matchId equals the given id matches.
        return matchId == null ? row.findViewById(R.id.btn_delete_all) != null
                : row instanceof MatchItem && ((MatchItem) row).getRecord() != null && matchId.equals(((MatchItem) row).getRecord().matchId);
    }

    protected void longPress(String matchId) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        View row = row(matchId);
        int position = list.getPositionForView(row);
        // Calls the long-click listener directly with the attached row's position and its adapter
        // id, standing in for a held touch.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        screens.run(Duration.ofSeconds(1));
    }

    protected void answer(int button) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        screens.run(Duration.ofSeconds(2));
    }

    /** The match rows as a person reads them: the right button's label, the name, the text. */
    protected List<String> rows() {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only match items with a record are read, so section headers are left out. Each entry
            // is label, name, then text, which tests check with startsWith, for example "Play "
            // followed by the rival's name.
            if (row instanceof MatchItem && ((MatchItem) row).getRecord() != null) {
                rows.add(((TextView) row.findViewById(R.id.match_item_right_button_label)).getText() + " "
                        + ((TextView) row.findViewById(R.id.match_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.match_text)).getText());
            }
        }
        return rows;
    }

    /** A finger pulls the list down from its top and lets go. */
    protected void pullToRefresh() {
        com.handmark.pulltorefresh.library.PullToRefreshListView list = screens.current().findViewById(R.id.matches_listview);
        // Waits for any refresh already running to end, at most 50 steps of 200 ms, which is 10 s.
        for (int i = 0; i < 50 && list.isRefreshing(); i++) {
            screens.run(Duration.ofMillis(200));
        }
        // All events share the down time t. The finger goes down at y 10, moves in 20 px steps
        // from y 20 to y 600, and lifts at y 600.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 600, 0));
        screens.run(Duration.ofSeconds(2));
        // Then waits again, with the same 10 s cap, for the refresh the pull started.
        for (int i = 0; i < 50 && list.isRefreshing(); i++) {
            screens.run(Duration.ofMillis(200));
        }
    }

    /** A tap on the row of this match. */
    protected void tap(String matchId) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                screens.current().findViewById(R.id.matches_listview)).getRefreshableView();
        View row = row(matchId);
        int position = list.getPositionForView(row);
        // performItemClick on the attached row fires the list's item click listener as a tap
        // would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        screens.run(Duration.ofSeconds(1));
    }

    /** Signs in and reaches home with no match yet. */
    protected void homeAlone() {
        home();
        StopServer.Player player = server.playerByDevice("device-1");
        // me reuses the app's player id and token without a new login, while rival logs in on
        // device-2 and so is a separate player.
        me = new Opponent(player.id, player.token);
        rival = new Opponent("device-2");
    }

    /** Taps the guide's balloon (its OK) when one shows. */
    protected void tapBalloon() {
        View balloon = find(screens.current().getWindow().getDecorView(), com.lanrolix.stop.widget.BallonWidget.class);
        // Does nothing when no balloon is found or it is hidden, so callers can call it whether or
        // not the guide appears.
        if (balloon != null && balloon.isShown()) {
            balloon.performClick();
            screens.run(Duration.ofSeconds(1));
        }
    }

    private static View find(View view, Class<?> type) {
        // Depth-first search in pre-order, returning the first view of that type or null;
        // non-group views end the loop at once.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
