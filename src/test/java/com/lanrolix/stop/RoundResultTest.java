/*
 * Robolectric tests of the round result screen: the test's `rival` and `me` players play rounds on
 * `server`, then the match is opened from the list and the shown outcome and sent requests are
 * checked. `repliedMatch` chains `replied`, a pull to refresh and `open`, so the match exists on
 * the server before the list reloads and its row can be tapped by its text. My answers are always
 * the same, so each test picks the outcome through the rival's answers alone. The outcome is read
 * from which animation view is visible and from the level-up badge text.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/** The round result, report a word, and the round outcome and level-up rules. */
public class RoundResultTest extends MatchAppTest {

    /** Rival started a round of letter A, I answered second: my turn with round 1 complete. */
    private String repliedMatch(String... rivalAnswers) {
        String match = replied(rivalAnswers);
        pullToRefresh();
        open(match);
        return match;
    }

    private String replied(String... rivalAnswers) {
        String match = rival.play(null, me.id, "A", rivalAnswers);
        // My fixed answers ANT, APPLE, AMBER, an empty fourth and ANNA are what the rival's
        // answers are set against in every test of this class.
        me.play(match, rival.id, "A", "ANT", "APPLE", "AMBER", "", "ANNA");
        return match;
    }

    private void open(String match) {
        tap(match);
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(5));
        // The extra 3 s let the screen's server request answer and its views fill before anything
        // is read.
        screens.run(Duration.ofSeconds(3));
    }

    private boolean shown(int id) {
        // The id must exist on the current screen, because findViewById returns null for an absent
        // view and this call would then throw.
        return screens.current().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is looked for on the drawn screen
    public void theRoundResultWaitsForRivalThenShowsBothAnswersTheOutcomeAndTheLevelUp() {
        homeAlone();
        // A null match starts a new one, so the rival has not played and the result can only wait.
        String waiting = me.play(null, rival.id, "A", "ANT", "APPLE");
        pullToRefresh();
        tap(waiting);
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        // The result screen asks for round 1 of the tapped match by MatchId and RoundNumber.
        Map<String, String> sent = server.last("match/getround").params;
        assertEquals(waiting, sent.get("MatchId"));
        assertEquals("1", sent.get("RoundNumber"));
        String screen = screens.describe();
        assertTrue(screen, screen.contains("APPLE") && screen.contains("WAITING FOR YOUR OPPONENT"));
        // With 95 XP set on the server before the replied match, the won round is expected to show
        // a level-up badge of 2.
        server.playerByDevice("device-1").xp = 95;
        String match = replied("ANT", "AVOCADO", "BLUE", "", "ALICE");
        screens.click(R.id.round_result_continue);
        tapBalloon();
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        open(match);
        screen = screens.describe();
        assertTrue(server.last("match/getround").params + screen, screen.contains("AVOCADO") && screen.contains("ALICE") && !screen.contains("WAITING FOR YOUR OPPONENT"));
        assertEquals(match, server.last("match/getround").params.get("MatchId"));
        assertTrue(shown(R.id.round_result_anim_won));
        assertEquals("2", ((TextView) screens.current().findViewById(R.id.level_up_level_badge_text)).getText().toString());
        TextView banner = screens.current().findViewById(R.id.reportword_banner_text);
        // The report banner is not drawn while the level-up is showing, and it only appears after
        // the claim.
        assertFalse(screens.drawn(banner));
        screens.click(R.id.level_up_claim_button);
        // the first round's result then tells that a tap on an answer reports it
        screens.waitUntilDrawn(banner, Duration.ofSeconds(10));
        assertEquals(screens.current().getString(R.string.reportword_banner_message), banner.getText().toString());
        screens.click(R.id.round_result_continue);
        tapBalloon();
        // A complete round's Continue leads to the match result, not back to the list.
        screens.waitFor(MatchResultActivity.class, Duration.ofSeconds(5));
    }

    @Test
    public void aResultRowReportsTheWordWithItsReason() {
        homeAlone();
        String match = repliedMatch("ANT", "AVOCADO", "BLUE", "", "ALICE");
        TextView blue = null;
        // The loop keeps the last label reading BLUE, the rival's answer, and later matches
        // overwrite earlier ones.
        for (TextView label : allLabels(screens.current().getWindow().getDecorView())) {
            blue = "BLUE".contentEquals(label.getText()) ? label : blue;
        }
        ((View) blue.getParent()).performClick();
        screens.run(Duration.ofMillis(500));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        screens.run(Duration.ofSeconds(2));
        Map<String, String> sent = server.last("match/reportword").params;
        assertEquals("BLUE", sent.get("answer"));
        assertEquals("color", sent.get("categoryId"));
        assertEquals("A", sent.get("letter"));
        assertEquals("Valid", sent.get("reason"));
        assertEquals(match, sent.get("matchId"));
        // Only presence is checked for roundId, because its value comes from the server.
        assertTrue(sent.get("roundId") != null && !sent.get("roundId").isEmpty());
        assertTrue(screens.describe(), screens.describe().contains(screens.current().getString(R.string.reportword_response_alert_message)));
    }

    /**
     * Depth-first collection of every TextView, the root first, hidden ones included.
     */
    private static java.util.List<TextView> allLabels(View view) {
        java.util.List<TextView> labels = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            labels.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                labels.addAll(allLabels(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return labels;
    }

    @Test
    public void theOutcomeIsLostOrDrawAndNoLevelUpWithoutANewLevel() {
        homeAlone();
        // The rival fills the fourth field with ATHENS where mine is empty, and the test expects
        // this round to be lost.
        repliedMatch("ANT", "AVOCADO", "AQUA", "ATHENS", "ALICE");
        assertTrue(shown(R.id.round_result_anim_lost));
        // A layout without the badge view also counts as no level-up.
        assertTrue(screens.current().findViewById(R.id.level_up_level_badge_text) == null || !screens.current().findViewById(R.id.level_up_level_badge_text).isShown());
        // Finishing the result screen lets the looper run pop it, so the next open starts from the
        // matches list.
        screens.current().finish();
        screens.run(Duration.ofSeconds(1));
        // The rival's answers equal mine, giving a draw.
        repliedMatch("ANT", "APPLE", "AMBER", "", "ANNA");
        assertTrue(shown(R.id.round_result_draw));
    }
}
