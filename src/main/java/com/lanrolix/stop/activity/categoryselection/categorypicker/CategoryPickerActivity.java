/*
 * Hosts the category picker screen and passes it the categories already displayed and the theme id
 * from the launching intent. Loading, building the rows and choosing a category are all handled by
 * CategoryPickerController, and this activity forwards pause and resume to it.
 */
package com.lanrolix.stop.activity.categoryselection.categorypicker;

import android.os.Bundle;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;

import java.util.ArrayList;

public class CategoryPickerActivity extends StopBaseActivity {

    private CategoryPickerController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_picker);

        // Unchecked cast of the "displayed_categories_ids" extra. It is null when the caller sent
        // no such extra.
        ArrayList<String> categoryIds = (ArrayList<String>) getIntent().getSerializableExtra("displayed_categories_ids");
        String themeId = getIntent().getStringExtra("theme_id");

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        // Built after setContentView because the controller's constructor looks up views in this
        // layout.
        mController = new CategoryPickerController(this, themeId, categoryIds);
    }

    @Override
    protected void onPause() {
        // The controller leaves the event bus before the activity pauses, and joins it again on
        // resume.
        mController.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mController.onResume();
        super.onResume();
    }

    /**
     * Does nothing when a push arrives on this screen.
     */
    @Override
    public void onPushReceived() {

    }
}
