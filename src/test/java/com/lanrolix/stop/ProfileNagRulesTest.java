/*
 * Checks when home sends the player to ProfileCreationActivity on its return. playRounds raises
 * Session's round counter without playing any match. returnHome visits the shop and finishes it so
 * home refreshes and runs its nag check. Device-1 left unnamed has an incomplete profile; naming
 * it "Bruno" through Opponent.named completes it.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.profilecreation.ProfileCreationActivity;
import com.lanrolix.stop.core.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The home screen's profile nag on return, after 3 rounds while incomplete, or 3 days after the last one. */
public class ProfileNagRulesTest extends AppTest {

    /** Leaves home for the shop and comes back, which refreshes home. */
    private void returnHome() {
        screens.click(R.id.header_store_icon);
        screens.run(Duration.ofSeconds(1));
        // Finishing the shop brings home back, and the two-second run lets it decide whether to
        // nag.
        screens.current().finish();
        screens.run(Duration.ofSeconds(2));
    }

    private void playRounds(int n) {
        for (int i = 0; i < n; i++) {
            // Changes only the local count; the server sees no round.
            Session.getInstance().incrementRoundsPlayed();
        }
    }

    @Test
    public void threeRoundsWithAnIncompleteProfileNag() {
        home();
        playRounds(3);
        returnHome();
        assertTrue(screens.describe(), screens.current() instanceof ProfileCreationActivity);
    }

    @Test
    public void threeRoundsWithACompleteProfileDoNotNag() {
        // Naming device-1's player makes the profile complete before home() runs.
        Opponent.named("device-1", "Bruno");
        home();
        playRounds(3);
        returnHome();
        assertTrue(screens.describe(), screens.current() instanceof MatchesActivity);
    }

    @Test
    public void aNagOlderThanThreeDaysNagsAgainEvenWhenComplete() {
        Opponent.named("device-1", "Bruno");
        home();
        // 4L * 24 * 3600 * 1000 is 345,600,000 ms, four days, kept in long arithmetic. commit()
        // writes the value synchronously, so it is stored before home returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolix.stop", Context.MODE_PRIVATE).edit()
                .putLong("nagProfileLastExhibition", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        returnHome();
        assertTrue(screens.describe(), screens.current() instanceof ProfileCreationActivity);
    }
}
