/*
 * Opens the new match screen from home and checks the modes shown, with Zen locked until level 5.
 * It also checks that the languages come from the server's culture list. Choosing the list's
 * second entry and then asking for a random match must send that culture with the classic mode.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrolix.stop.activity.newgame.NewGameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The new match screen: modes, the server's languages. */
public class NewMatchTest extends AppTest {

    @Test
    public void newMatchOffersClassicZenLockedAndTheServersLanguages() {
        home();
        screens.click(R.id.matches_start);
        NewGameActivity newGame = screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        String screen = screens.describe();
        assertTrue(screen, screen.contains("Classic") && screen.contains("Unlock Zen"));
        assertEquals("Level 5", ((TextView) newGame.findViewById(R.id.zen_mode_lock_text)).getText().toString());
        assertTrue(count("culture/list") >= 1);

        screens.click(R.id.newgame_language_button);
        // Position 1 is the second entry of the language dialog. After it is picked, the label
        // must read Português and the random request must carry pt-BR.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        screens.run(Duration.ofSeconds(1));
        assertEquals("Português", ((TextView) newGame.findViewById(R.id.newgame_language_label)).getText().toString());
        screens.click(R.id.newgame_random);
        screens.run(Duration.ofSeconds(2));
        assertEquals("pt-BR", server.last("match/random").params.get("CultureId"));
        assertEquals("classic", server.last("match/random").params.get("Mode"));
    }
}
