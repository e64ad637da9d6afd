package com.lanrolix.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrolix.stop.activity.categoryselection.v2.CategorySelectionV2Activity;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity;
import com.lanrolix.stop.activity.newgame.NewGameActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

/** J11: the five categories, a paid shuffle of all rows, then play. */
public class CategoriesTest extends AppTest {

    @Test
    public void shuffleAllCostsItsShopPriceAndPlayGoesToTheLetter() {
        home();
        screens.click(R.id.matches_start);
        screens.waitFor(NewGameActivity.class, Duration.ofSeconds(5));
        screens.click(R.id.newgame_random);
        CategorySelectionV2Activity categories = screens.waitFor(CategorySelectionV2Activity.class, Duration.ofSeconds(10));
        screens.run(Duration.ofSeconds(4));
        TextView shuffleAllPrice = categories.findViewById(R.id.categoryselection_shuffle_all_label);
        assertEquals("10", shuffleAllPrice.getText().toString());
        assertTrue(screens.describe(), screens.describe().contains("[button] category_cell_shuffle\n  5"));

        screens.click(R.id.categoryselection_shuffle_all);
        screens.run(Duration.ofSeconds(4));
        assertEquals("90", ((TextView) categories.findViewById(R.id.header_store_balance)).getText().toString());
        assertEquals("20", shuffleAllPrice.getText().toString());
        Map<String, String> consume = server.last("player/consumeproduct").params;
        assertEquals("stop.consumable.shuffleall", consume.get("StopProductId"));
        assertEquals("10", consume.get("Price"));

        screens.click(R.id.categoryselection_start);
        screens.waitFor(LetterSpinnerActivity.class, Duration.ofSeconds(5));
    }
}
