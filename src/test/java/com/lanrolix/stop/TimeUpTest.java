package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;

import com.lanrolix.stop.activity.roundresult.RoundResultActivity;

import org.junit.Test;

import java.time.Duration;

/** When the round's time runs out, the answers go straight to the round result. */
public class TimeUpTest extends AppTest {

    @Test
    public void theEndOfTheTimerSendsTheAnswers() {
        String letter = RoundTest.playUntilTheGame(this);
        screens.type(RoundTest.HOLDERS[0], letter + "ay");
        if (screens.current().findViewById(R.id.ballon).isShown()) {
            screens.click(R.id.ballon);
        }
        screens.waitFor(RoundResultActivity.class, Duration.ofSeconds(75)); // the clock of a round is the wall clock
        screens.run(Duration.ofSeconds(3));
        assertEquals(letter + "AY", server.last("match/play").params.get("Answer[0]"));
        assertEquals(0, count("match/extratime"));
    }
}
