/*
 * Robolectric tests of achievements, each starting from AppTest's fresh-install home screen. One
 * opens achievements from the drawer and checks the Play Games achievements intent is started. The
 * other feeds built match records through AchievementsManager and checks the step increments and
 * unlocks recorded in AchievementsClient's static steps and unlocked collections.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayGames;
import com.lanrolix.stop.activity.achievements.AchievementsActivity;
import com.lanrolix.stop.core.AchievementsManager;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.MatchList;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Achievements: the drawer opens the Play Games screen; a round's and a match's unlocks. */
public class AchievementsTest extends AppTest {

    @Test
    public void achievementsFromTheDrawerOpenThePlayGamesScreen() {
        home();
        screens.click(R.id.menu_hamburger);
        screens.click(R.id.drawer_left_achievements);
        AchievementsActivity achievements = screens.waitFor(AchievementsActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult shown = shadowOf(achievements).peekNextStartedActivityForResult();
        // The intent may be started for a result or plainly; either one is accepted.
        Intent started = shown != null ? shown.intent : shadowOf(achievements).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.getAction());
    }

    /**
     * Example: round("won", 5, 20) gives matchId "mwon5.0" and ten answers of 1.0 point each, the
     * first five by the active user, so that user's answers sum to 5.0.
     */
    private static MatchList.RecordJson round(String outcome, float points, float time) {
        MatchList.RecordJson match = new MatchList.RecordJson();
        match.matchId = "m" + outcome + points;
        match.cultureId = "en-US";
        match.round = new MatchList.RoundJson();
        match.round.roundOutcome = outcome;
        match.round.playerPoints = points;
        match.round.playerTime = time;
        match.round.roundResults = new MatchList.AnswerJson[10];
        for (int i = 0; i < 10; i++) {
            match.round.roundResults[i] = new MatchList.AnswerJson();
            match.round.roundResults[i].stopUserId = i < 5 ? Session.getInstance().getActiveUser().getUserId() : "other";
            match.round.roundResults[i].text = "a";
            match.round.roundResults[i].points = points / 5;
        }
        return match;
    }

    @Test
    public void roundsAreEvaluatedOnceAndAStreakOfTenUnlocksUnstoppable() {
        home();
        AchievementsManager achievements = AchievementsManager.getInstance();
        AchievementsClient client = PlayGames.getAchievementsClient(screens.current());
        MatchList.RecordJson perfect = round("won", 5, 20);
        achievements.evaluateMatch(perfect, client);
        // Without shouldEvaluateMatch first, evaluateMatch is expected to record no steps.
        assertTrue(AchievementsClient.steps.isEmpty());

        achievements.shouldEvaluateMatch(perfect);
        // The same match is evaluated twice after one shouldEvaluateMatch, yet getting_hot is
        // expected at a single step, so a match counts once.
        achievements.evaluateMatch(perfect, client);
        achievements.evaluateMatch(perfect, client);
        assertEquals(Integer.valueOf(1), AchievementsClient.steps.get(screens.current().getString(R.string.achievement_getting_hot)));
        assertTrue(AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_quick_draw)));

        // A lost round with 0 points in 70 seconds is expected to unlock short_circuit and
        // slow_poe.
        MatchList.RecordJson zero = round("lost", 0, 70);
        achievements.shouldEvaluateMatch(zero);
        achievements.evaluateMatch(zero, client);
        assertTrue(AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_short_circuit)));
        assertTrue(AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_slow_poe)));
        for (int i = 0; i < 10; i++) {
            MatchList.RecordJson won = round("won", 2.5f, 40);
            // Distinct ids make each round a new match; unstoppable must be absent for the first
            // nine wins and present after the tenth.
            won.matchId = "w" + i;
            achievements.shouldEvaluateMatch(won);
            achievements.evaluateMatch(won, client);
            assertEquals(i == 9, AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_unstoppable)));
        }
        assertTrue(AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_elementary_school_dropout)));
        // Ten wins at 2.5 points each are expected to unlock elementary_school_dropout but not
        // feeling_good.
        assertFalse(AchievementsClient.unlocked.contains(screens.current().getString(R.string.achievement_feeling_good)));
    }
}
