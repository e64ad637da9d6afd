package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.game.GameActivity;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity;
import com.lanrolix.stop.activity.matchextratime.MatchExtraTimeActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.activity.themeselection.ThemeSelectionActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;
import java.util.stream.Stream;

/** A whole round from home, through categories, the letter, the countdown and STOP. */
public class RoundTest extends AppTest {

    static final int[] HOLDERS = {R.id.game_field_holder1, R.id.game_field_holder2, R.id.game_field_holder3,
            R.id.game_field_holder4, R.id.game_field_holder5};

    /** A fresh install's home, then start, random opponent, the drawn categories, a spun letter, up to the game. */
    static String playUntilTheGame(AppTest test) {
        test.home();
        return newRandomGame(test.screens);
    }

    /** From home: start, random opponent, then on to the game. */
    static String newRandomGame(Screens screens) {
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        return spinToTheGame(screens);
    }

    /** From home: a round against a random opponent up to STOP, then Continue back home. */
    static void playARound(Screens screens) {
        answerAndStop(screens, newRandomGame(screens));
        screens.click(R.id.round_result_continue);
        if (screens.current().findViewById(R.id.ballon).isShown()) {
            screens.click(R.id.ballon); // the first Continue's guide
        }
        screens.run(Duration.ofSeconds(3));
    }

    /** From the category selection: play and a spun letter, up to the countdown. */
    static void spinToTheCountdown(Screens screens) {
        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        screens.click(R.id.categoryselection_start);
        screens.waitFor(LetterSpinnerActivity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(1));
        screens.swipe(R.id.spinnerwheel_wheel_holder, 30, 30, 250, 0);
        screens.waitFor(CountdownActivity.class, Duration.ofSeconds(20));
    }

    /** From the category selection: play, a spun letter, the countdown, up to the game. */
    static String spinToTheGame(Screens screens) {
        spinToTheCountdown(screens);
        GameActivity game = screens.waitFor(GameActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(1));
        if (game.findViewById(R.id.ballon).isShown()) {
            screens.click(R.id.ballon); // the first game's guide: OK
        }
        return ((TextView) game.findViewById(R.id.game_letter)).getText().toString();
    }

    @Test
    public void aCountdownLeftAndComeBackToStartsOneGame() {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        spinToTheCountdown(screens);
        screens.leaveAndComeBack();
        screens.waitFor(GameActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        long games = Stream.of(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED)
                .flatMap(stage -> ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage).stream())
                .filter(activity -> activity instanceof GameActivity).count();
        assertEquals(1, games);
    }

    @Test
    public void aFailedTipListStillCountsDownToTheGame() {
        server.failNext("tip/list", "down"); // the tips are loaded once, at the start
        home();
        newRandomGame(screens);
    }

    @Test
    public void stopSendsTheFiveAnswersAndTheLetter() {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        // a look at the themes and back: the round result then finds the categories and themes loaded
        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        for (int i = 0; i < 20 && !(screens.current() instanceof ThemeSelectionActivity); i++) {
            screens.run(Duration.ofSeconds(1));
            screens.click(R.id.category_cell_pick); // taken once the rows stop spinning
        }
        screens.waitFor(ThemeSelectionActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        screens.click(R.id.header_back_click_area);
        String letter = spinToTheGame(screens);
        assertEquals(letter, server.last("hints/list").params.get("letter"));
        answerAndStop(screens, letter);

        assertEquals(1, count("match/play")); // the round sends its answers once: one new match
        Map<String, String> play = server.last("match/play").params;
        assertEquals(letter, play.get("Letter"));
        for (int i = 0; i < 4; i++) {
            assertEquals(letter + "OX" + i, play.get("Answer[" + i + "]"));
        }
        assertEquals("", play.get("Answer[4]"));
        assertEquals(server.last("hints/list").params.get("categoryIds[0]"), play.get("CategoryId[0]"));
        assertTrue(screens.describe(), screens.describe().contains(letter + "OX0"));
    }

    /** Back home after a first round, whose guides are done: a second game's STOP, dragged by a finger, sends it. */
    @Test
    public void aSecondGameStopsByTheDrag() {
        home();
        playARound(screens);
        String letter = newRandomGame(screens);
        answerAndStop(screens, letter);
        assertEquals(2, count("match/play"));
        assertEquals(letter + "OX0", server.last("match/play").params.get("Answer[0]"));
    }

    /** Fills four of the five fields with words of this letter, then drags STOP, up to the round result. */
    static void answerAndStop(Screens screens, String letter) {
        for (int i = 0; i < 4; i++) {
            screens.type(HOLDERS[i], letter + "ox" + i);
        }
        screens.run(Duration.ofSeconds(2));
        if (screens.current().findViewById(R.id.ballon).isShown()) {
            screens.click(R.id.ballon); // the first STOP's guide
        }
        screens.run(Duration.ofSeconds(6)); // STOP answers after 5 s of play
        screens.swipe(R.id.game_stop_slider, 20, 20, 0, 600);
        screens.waitFor(MatchExtraTimeActivity.class, Duration.ofSeconds(10));
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
    }
}
