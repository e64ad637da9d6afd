/*
 * Takes matches to the round and match result screens and checks what the buttons there do.
 * matchResultOf refreshes home, opens a match and steps from its round result to the match result.
 * toTheMatchResult is that last step on its own, for when the round result is reached by playing.
 * The tests cover the round bonus claim after a hint is bought, report-and-block and the lives
 * check on play again, reporting from the rival's profile, and continuing a match whose next round
 * the rival has already started.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.core.GameState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/** The match result and what follows it; report or block the opponent from it. */
public class MatchResultTest extends MatchAppTest {

    private void matchResultOf(String match) {
        pullToRefresh();
        tap(match);
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        toTheMatchResult();
    }

    private void toTheMatchResult() {
        screens.click(R.id.round_result_continue);
        // A guide balloon may show on the way; tapBalloon does nothing when none is shown.
        tapBalloon();
        screens.waitFor(MatchResultActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
    }

    @Test
    public void aHintBoughtInTheRoundOffersTheBonusVideoWhichClaimsRoundCoinsAndNextRoundGoesToCategorySelection() {
        homeAlone();
        // Rival opens the match, so round 1 is my turn.
        String match = rival.play(null, me.id, "A", "ANT");
        // my turn in round 1: I buy the first field's hint, then answer and STOP
        pullToRefresh();
        tap(match);
        screens.waitFor(GameActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(1));
        screens.click(R.id.ballon); // the first game's guide: OK
        // HOLDERS[0] is the first answer field, and its own hint button buys the hint.
        screens.current().findViewById(RoundTest.HOLDERS[0]).findViewById(R.id.game_btn_hint).performClick();
        screens.run(Duration.ofSeconds(1));
        screens.click(R.id.ballon); // the first hint's guide
        // Buying the hint is sent as a consumeproduct request for the product stop.hint.
        assertEquals("stop.hint", server.last("player/consumeproduct").params.get("StopProductId"));
        RoundTest.answerAndStop(screens, "A");
        toTheMatchResult();
        String screen = screens.describe();
        // The match result names the opponent as the server holds it.
        assertTrue(screen, screen.contains(server.playerByDevice("device-2").name));
        screens.click(R.id.button_rewarded_coins);
        screens.run(Duration.ofSeconds(5));
        Map<String, String> claim = server.last("player/claimreward").params;
        assertEquals("round", claim.get("type"));
        // Only the presence of the round id, reward and secret is checked, not their values.
        assertTrue(claim.get("roundId") != null && claim.get("reward") != null && claim.get("RewardSecret") != null);
        screens.click(R.id.newroundresult_nextround);
        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(5));
        // Next round keeps the same match in GameState.
        assertEquals(match, GameState.getMatchRecord().matchId);
    }

    @Test
    public void aFinishedMatchShowsTheWinnerReportsAndRematchesOnlyWithLives() {
        homeAlone();
        String match = finished(me, rival);
        matchResultOf(match);
        String screen = screens.describe();
        assertTrue(screen, screen.contains(screens.current().getString(R.string.matchresult_you_lost_get_coins)));

        // Lives go to zero, with the next life an hour (3 600 000 ms) away, before the report, so
        // the later play again must meet the lives modal.
        server.playerByDevice("device-1").lives = 0;
        server.playerByDevice("device-1").nextLifeAt = System.currentTimeMillis() + 3600_000;
        screens.click(R.id.matchresult_report);
        // First reason of the report list, then the positive button confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        screens.run(Duration.ofSeconds(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        Map<String, String> sent = server.last("player/report").params;
        // The last round fetched was number 3, the final round of the finished match that the
        // report refers to.
        assertEquals(server.last("match/getround").params.get("RoundNumber"), "3");
        assertTrue(sent.get("RoundId") != null && sent.get("Reason") != null);
        assertEquals(rival.id, sent.get("StopUserId"));
        assertEquals(match, sent.get("MatchId"));
        assertEquals("true", sent.get("Block"));

        screens.click(R.id.newroundresult_playagain);
        screens.waitFor(com.lanrolix.stop.activity.matches.LivesDialogActivity.class, Duration.ofSeconds(5));
        // Lives are raised on the server while the modal is up, and the modal is closed. The
        // second play again must then reach category selection against the same rival.
        server.playerByDevice("device-1").lives = 5;
        screens.current().finish();
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.newroundresult_playagain);
        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(5));
        assertEquals(rival.id, GameState.getOpponentId());
    }

    @Test
    public void rivalsProfileReportsAndBlocksRival() {
        String[] matches = homeWithMatches();
        pullToRefresh();
        // The match image on the my-turn row opens the rival's profile.
        row(matches[0]).findViewById(R.id.match_image).performClick();
        screens.waitFor(com.lanrolix.stop.activity.profile.ProfileActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.profile_btn_more);
        // The second item of the more menu, then the first item of the list it opens, then the
        // positive button of the confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        screens.run(Duration.ofSeconds(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        screens.run(Duration.ofSeconds(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        screens.run(Duration.ofSeconds(2));
        Map<String, String> sent = server.last("player/report").params;
        assertEquals(rival.id, sent.get("StopUserId"));
        assertEquals("true", sent.get("Block"));
        assertTrue(sent.get("Reason") != null);
        // The server records the block on my player, not only in the report request.
        assertTrue(server.playerByDevice("device-1").blocked.contains(rival.id));
    }

    @Test
    public void nextRoundStartedByRivalGoesToTheCountdown() {
        homeAlone();
        String match = me.play(null, rival.id, "A", "ANT");
        rival.play(match, me.id, "A", "APE");
        rival.play(match, me.id, "B", "BEAR");
        matchResultOf(match);
        screens.click(R.id.newroundresult_nextround);
        screens.waitFor(com.lanrolix.stop.activity.countdown.CountdownActivity.class, Duration.ofSeconds(5));
    }
}
