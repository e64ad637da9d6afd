/*
 * Tests of the category draw, the coin checks and the answer fields. Each test first changes this
 * player's record on `server` (country, XP or coins), then `categoriesAfterRelogin` restarts the
 * app's intro so the new record is loaded, and goes through start and a random opponent to the
 * category selection. `rowCounts` tallies the category ids on the first slot-machine row into a
 * sorted map, so its text can be compared with a fixed string. The coin tests expect the shop to
 * open and the count of `player/consumeproduct` requests to stay 0.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrolix.stop.activity.categoryselection.slotmachine.CategoryItem;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.intro.IntroActivity;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity;
import com.lanrolix.stop.activity.matches.MatchesActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Round rules: the weighted category draw, the coin checks of a shuffle and a respin, the answer fields. */
public class RoundRulesTest extends AppTest {

    /** Home again after the server's record of this player changed, then the categories of a random match. */
    private CategorySelectionV2Activity categoriesAfterRelogin() {
        // IntroActivity is started on top of the current stack and must lead back to
        // MatchesActivity within 20 s.
        screens.start(new Intent(screens.current(), IntroActivity.class));
        screens.waitFor(MatchesActivity.class, Duration.ofSeconds(20));
        screens.run(Duration.ofSeconds(3));
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        CategorySelectionV2Activity categories = screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        // The extra 4 s of looper time pass before the rows are read.
        screens.run(Duration.ofSeconds(4));
        return categories;
    }

    /** How often each category stands on a row of the slot machine. */
    private static Map<String, Integer> rowCounts(CategorySelectionV2Activity categories) {
        Map<String, Integer> counts = new TreeMap<>();
        for (CategoryItem item : categories.row1.getCategories()) {
            // merge adds 1 for each cell, so a category in three cells counts 3, and the TreeMap
            // sorts the keys alphabetically.
            counts.merge(item.record.categoryId, 1, Integer::sum);
        }
        return counts;
    }

    @Test
    public void theRowsHoldTheCulturesCategoriesOfThePlayersCountryAndLevelEachByItsWeight() {
        home();
        server.playerByDevice("device-1").country = "BR";
        server.playerByDevice("device-1").xp = 400; // level 5
        CategorySelectionV2Activity categories = categoriesAfterRelogin();
        // en-US only; "brand" is for the US only; "movie" unlocks at level 5; weights: animal 3, fruit and city 2
        assertEquals("{animal=3, city=2, color=1, country=1, fruit=2, movie=1, name=1, object=1}", rowCounts(categories).toString());

        screens.click(R.id.categoryselection_start);
        screens.waitFor(LetterSpinnerActivity.class, Duration.ofSeconds(5));
        // The ids go into a set so that a duplicate would shrink it below the five expected.
        Set<String> drawn = new HashSet<>(java.util.Arrays.asList(com.lanrolix.stop.core.GameState.getCategoryIds()));
        assertEquals(drawn.toString(), 5, drawn.size());
        assertTrue(drawn.toString(), rowCounts(categories).keySet().containsAll(drawn));
    }

    @Test
    public void tooFewCoinsForAShuffleOpensTheShop() {
        home();
        // Five coins are expected not to be enough for a shuffle.
        server.playerByDevice("device-1").coins = 5;
        categoriesAfterRelogin();
        screens.click(R.id.categoryselection_shuffle_all);
        // The positive button of the refusal dialog is the one that leads to the shop.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        assertEquals(0, count("player/consumeproduct"));
    }

    @Test
    public void tooFewCoinsForARespinOffersTheShopAndSpendsNothing() {
        home();
        server.playerByDevice("device-1").coins = 0;
        CategorySelectionV2Activity categories = categoriesAfterRelogin();
        Map<String, Integer> rows = rowCounts(categories);
        // Coins are the only field changed here, and this test expects brand in the rows and movie
        // absent.
        assertTrue(rows.toString(), rows.containsKey("brand") && !rows.containsKey("movie")); // a US player of level 1
        screens.click(R.id.categoryselection_start);
        screens.waitFor(LetterSpinnerActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(1));
        // Spins the wheel with a 250 px drag to the right before asking for a respin.
        screens.swipe(R.id.spinnerwheel_wheel_holder, 30, 30, 250, 0);
        screens.click(R.id.respin);
        String screen = screens.describe();
        assertTrue(screen, screen.contains(screens.current().getString(R.string.respin_insuficientcoins_title)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screens.waitFor(ShopActivity.class, Duration.ofSeconds(5));
        assertEquals(0, count("player/consumeproduct"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is looked for on the drawn screen
    public void tooFewCoinsForAHintSaysSoAndGivesNone() throws Exception {
        home();
        server.playerByDevice("device-1").coins = 5;
        OpenMatchTest.givenRoundsGame(this, "A"); // the city and the fruit have a hint of A
        // The guide balloon does not always show, so it is dismissed only when shown.
        if (screens.current().findViewById(R.id.ballon).isShown()) {
            screens.click(R.id.ballon); // the first game's guide: OK
        }
        TextView banner = screens.current().findViewById(R.id.reportword_banner_text);
        assertFalse(screens.drawn(banner));
        screens.click(R.id.game_btn_hint); // the city's, the second field
        screens.waitUntilDrawn(banner, Duration.ofSeconds(5));
        assertEquals(screens.current().getString(R.string.hint_insuficientcoins_banner), banner.getText().toString());
        assertEquals(0, count("player/consumeproduct"));
        // Index 1 is the second field, whose hint was refused.
        assertFalse(com.lanrolix.stop.core.GameState.hasBoughtHint(1));
        // the banner slides away again, off the game's controls
        screens.run(Duration.ofSeconds(4));
        assertFalse(screens.drawn(banner));
    }

    @Test
    public void aPortugueseGameDrawsItsFiveCategoriesOnceAndTheFieldsUpperCaseAndJoinOneWordAnswers() {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_language_button);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // Português
        screens.run(Duration.ofSeconds(1));
        screens.click(R.id.newgame_random);
        RoundTest.spinToTheGame(screens);
        Set<String> drawn = new HashSet<>();
        // The hints request names the five categories as categoryIds[0] to categoryIds[4].
        for (int i = 0; i < 5; i++) {
            drawn.add(server.last("hints/list").params.get("categoryIds[" + i + "]"));
        }
        // Set.of ignores order, and five equal members also rule out a repeated category.
        assertEquals(Set.of("animal-br", "fruta", "cor", "cidade", "nome"), drawn);

        int apart = 0;
        for (int holder : RoundTest.HOLDERS) {
            screens.type(holder, "são paulo");
            View field = screens.current().findViewById(holder);
            // A field whose one-word badge is visible drops the space, so "são paulo" becomes
            // SÃOPAULO, while others keep SÃO PAULO. Both forms are upper-cased.
            boolean oneWord = field.findViewById(R.id.game_oneword_badge).getVisibility() == View.VISIBLE;
            assertEquals(oneWord ? "SÃOPAULO" : "SÃO PAULO", ((EditText) field.findViewById(R.id.field)).getText().toString());
            apart += oneWord ? 0 : 1;
        }
        assertEquals(1, apart); // only "cidade" takes more than one word
    }
}
