/*
 * Checks the two paid actions of the category-selection screen in a random match: shuffling all
 * five rows, and picking one category through a theme. Each test reaches the screen through
 * categoriesOfARandomGame. It then reads the prices, the header coin balance and the last
 * consumeproduct request the stub server received. A row's category is read from the cell under
 * the row's centre.
 */
package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrolix.stop.activity.categoryselection.categorypicker.CategoryPickerActivity;
import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;
import com.lanrolix.stop.activity.themeselection.ThemeSelectionActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The five categories, a paid shuffle of all rows or a paid pick of one, then play. */
public class CategoriesTest extends AppTest {

    /** A fresh install's home, then start and a random opponent: the categories. */
    private CategorySelectionV2Activity categoriesOfARandomGame() {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        CategorySelectionV2Activity categories = screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        // The four-second run lets the rows finish spinning before anything reads them.
        screens.run(Duration.ofSeconds(4));
        return categories;
    }

    @Test
    public void shuffleAllCostsItsShopPriceAndPlayGoesToTheLetter() {
        CategorySelectionV2Activity categories = categoriesOfARandomGame();
        TextView shuffleAllPrice = categories.findViewById(R.id.categoryselection_shuffle_all_label);
        // The first shuffle is priced 10, and the single-pick cell shows 5.
        assertEquals("10", shuffleAllPrice.getText().toString());
        assertTrue(screens.describe(), screens.describe().contains("[button] category_cell_shuffle\n  5"));

        screens.click(R.id.categoryselection_shuffle_all);
        screens.run(Duration.ofSeconds(4));
        // 90 is the balance after the shuffle's 10 coins are spent, and the next shuffle is now
        // priced 20.
        assertEquals("90", ((TextView) categories.findViewById(R.id.header_store_balance)).getText().toString());
        assertEquals("20", shuffleAllPrice.getText().toString());
        // The server records the spend with the product id and the price the app sent.
        Map<String, String> consume = server.last("player/consumeproduct").params;
        assertEquals("stop.consumable.shuffleall", consume.get("StopProductId"));
        assertEquals("10", consume.get("Price"));

        screens.click(R.id.categoryselection_start);
        screens.waitFor(LetterSpinnerActivity.class, Duration.ofSeconds(5));
    }

    @Test
    public void aPickThroughAThemeAndItsCategoriesPutsTheCategoryInTheRowForItsPrice() {
        CategorySelectionV2Activity categories = categoriesOfARandomGame();
        screens.click(R.id.category_cell_pick);
        screens.waitFor(ThemeSelectionActivity.class, Duration.ofSeconds(5));
        List<String> shown = new ArrayList<>();
        // Records what each of the five rows shows before a theme is chosen, so the theme chosen
        // still has categories that no row shows.
        for (int row : new int[] {R.id.category_row_1, R.id.category_row_2, R.id.category_row_3, R.id.category_row_4, R.id.category_row_5}) {
            shown.add(shownCategory(categories.findViewById(row)));
        }
        // the picker lists the theme's categories that no row shows: General's four, else Places
        screens.tap(shown.containsAll(List.of("Color", "Name", "Object", "Brand")) ? "Places" : "General");
        // The picker's first listed item is taken as the pick; the short run lets its list fill.
        CategoryPickerActivity picker = screens.waitFor(CategoryPickerActivity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(2));
        String picked = ((TextView) picker.findViewById(R.id.category_item_name)).getText().toString();
        screens.tap(picked);

        screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(5));
        screens.run(Duration.ofSeconds(3));
        // The picked category lands in the first row. The pick is charged 10 under its own product
        // id, which leaves 90 coins.
        assertEquals(picked, shownCategory(categories.findViewById(R.id.category_row_1)));
        Map<String, String> consume = server.last("player/consumeproduct").params;
        assertEquals("stop.consumable.chooseone", consume.get("StopProductId"));
        assertEquals("10", consume.get("Price"));
        assertEquals("90", ((TextView) categories.findViewById(R.id.header_store_balance)).getText().toString());
    }

    /** The category in the middle of a row, where the slot machine stops. */
    private static String shownCategory(RecyclerView row) {
        // findChildViewUnder returns the cell covering the row's centre point. If none covers it,
        // the cast line below throws a NullPointerException.
        View cell = row.findChildViewUnder(row.getWidth() / 2f, row.getHeight() / 2f);
        return ((TextView) cell.findViewById(R.id.category_cell_name)).getText().toString();
    }
}
