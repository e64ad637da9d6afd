/*
 * Shows the list of category themes and returns the category the player picks. Three event-bus
 * stages run in order: player profile, then category list, then category themes. Each handler
 * starts a load, shows or hides the loading dialog, or posts the next stage's event. When themes
 * arrive, build inflates one row per theme and wires the header. Tapping a row opens the category
 * picker for a result. A RESULT_OK reply is copied into this activity's own intent before it
 * finishes. Handlers only fire while registered on the bus, so onPause and onResume unregister and
 * re-register the controller.
 */
package com.lanrolix.stop.activity.themeselection;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.categoryselection.categorypicker.CategoryPickerActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.CategoryThemes;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Controller for the theme selection activity.
 */
public class ThemeSelectionController {
    /**
     * Activity whose views are looked up and which is finished on back, on a load error or after a
     * category is chosen.
     */
    private final ThemeSelectionActivity mActivity;
    /**
     * Set by the first row tap and cleared in onActivityResult whatever the result, so repeated
     * taps before returning open only one picker.
     */
    private boolean mGoingToCategorySelection = false;
    @Inject
    CategoryThemes mCategoryThemes;
    @Inject
    CategoryList mCategoryList;
    @Inject
    PlayerProfile mPlayerProfile;
    /**
     * Stays null until setUpHeader runs inside build, so balance updates that arrive before the
     * themes load are ignored.
     */
    private TextView mBalance;
    /**
     * Not read here; passed on unchanged to the picker under "displayed_categories_ids".
     */
    private Serializable mDisplayedCategoriesIds;
    /**
     * Makes build run at most once per controller, so any further LOADED theme event adds no
     * duplicate rows.
     */
    private boolean didLoadThemes;

    /**
     * Constructor.
     *
     * @param activity                for which this controller is used for.
     * @param displayedCategoriesIds  list of categories to be displayed
     */
    public ThemeSelectionController(ThemeSelectionActivity activity, Serializable displayedCategoriesIds) {
        // Store references
        mActivity = activity;
        mDisplayedCategoriesIds = displayedCategoriesIds;

        // Inject dependencies
        Injector.mComponent.inject(this);

        // Register for events
        EventBus.getInstance().register(this);

        // Fetch the player's profile
        mPlayerProfile.postEvent();

        // Pad the theme_holder by the safe area insets plus extra padding at the top and bottom
        RelativeLayout themeHolder = activity.findViewById(R.id.theme_holder);
        // Runs after layout, and the listener removes itself on its first call so the padding is
        // set once. Example: a top inset of 80 px plus a padding_top dimension of 24 px gives a
        // top padding of 104 px.
        themeHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                themeHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NotchSafeArea.getSafeArea(mActivity, (top, bottom, notchRect, safeAreaRect) -> {
                    themeHolder.setPadding(0, top + mActivity.getResources().getDimensionPixelSize(R.dimen.theme_holder_padding_top), 0, bottom + mActivity.getResources().getDimensionPixelSize(R.dimen.theme_holder_padding_bottom));
                });
            }
        });
    }

    @Subscribe
    public void onPlayerProfile(PlayerProfile.Event event) {
        // First stage: EMPTY or OUTDATED triggers a load, LOADING shows the dialog, and LOADED
        // moves on to the category list.
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED:
                mPlayerProfile.load();
                break;

            case LOADING:
                DialogHelper.showLoading(mActivity, "playerProfileLoading_themeSelection");
                break;

            case LOADED:
                // Starts the second stage; onCategoryListResult handles the resulting event.
                mCategoryList.postEvent();
                DialogHelper.hideLoading();
                break;

            case ERROR:
                // Unlike the later stages, a profile error only hides the dialog and shows no
                // error dialog.
                DialogHelper.hideLoading();
                break;
        }
    }

    @Subscribe
    public void onCategoryListResult(CategoryList.Event event) {
        // Second stage, reached after the profile is LOADED; it follows the same
        // EMPTY/LOADING/LOADED/ERROR pattern.
        switch (event.getStatus()) {
            case EMPTY:
                mCategoryList.load();
                break;

            case LOADING:
                DialogHelper.showLoading(mActivity, "categoryListLoading_themeSelection");
                break;
            case ERROR: {
                DialogHelper.hideLoading();
                // The ErrorHandler passed here finishes the activity on any message it receives,
                // so this dialog leads away from the screen.
                DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.categorylist_error_title),
                    mActivity.getString(R.string.categorylist_error_message),
                    mActivity.getString(R.string.categorylist_error_button),
                    new ErrorHandler(mActivity));
                break;
            }

            // Category counts are now available, so the third stage can start.
            case LOADED: {
                // Immediately post 'CategoryThemes.Event'
                mCategoryThemes.postEvent();
                DialogHelper.hideLoading();
                break;
            }
        }
    }

    @Subscribe
    public void onCategoryThemesEvent(CategoryThemes.Event event) {
        // Third stage; only its LOADED case builds the UI.
        switch (event.getStatus()) {
            case EMPTY:
                // No category themes, attempt to load category themes
                mCategoryThemes.load();
                break;

            case LOADING:
                // Show dialog
                DialogHelper.showLoading(mActivity, "categoryThemeLoading_themeSelection");
                break;

            case LOADED:
                DialogHelper.hideLoading();
                // Guarded by didLoadThemes, so a repeated LOADED event is harmless.
                build();
                break;

            case ERROR:
                // Hide dialog
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(
                    mActivity,
                    mActivity.getString(R.string.categorylist_error_title),
                    mActivity.getString(R.string.categorylist_error_message),
                    mActivity.getString(R.string.categorylist_error_button),
                    new ErrorHandler(mActivity));
                break;
        }
    }

    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch (event.getType()) {
            case SERVICE_READY:
                // Asks for the product list once the billing service reports it is ready.
                StopBillingManager.getInstance().getAvailableProductList();
                break;

            case BALANCE_UPDATE:
                // The header view is referenced only after build, so earlier BALANCE_UPDATE events
                // are skipped.
                if (mBalance != null) {
                    mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds theme list.
     */
    private void build() {
        if (didLoadThemes) {
            return;
        }

        // Adds one row for each record in the themes response.
        instantiateThemes(mCategoryThemes.getThemeListResponse());

        // Set up header
        setUpHeader();

        // Logged once per controller, because the flag set next blocks later calls.
        Analytics.logEvent(AnalyticsEvent.View_Group_Categories);
        didLoadThemes = true;
    }

    /**
     * Load theme list.
     *
     * @param themeList the theme list response
     */
    private void instantiateThemes(CategoryThemes.ResponseJson themeList) {
        RelativeLayout themeHolder = mActivity.findViewById(R.id.theme_holder);
        LinearLayout themelListHolder = themeHolder.findViewById(R.id.theme_list);
        themelListHolder.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        // Get required user data
        String lastBoughtCountry = Session.getInstance().getActiveUser().getCountryId();
        String lastPlayedCultureId = Session.getInstance().getLastPlayedCultureId();
        // Read only after the profile stage has reported LOADED; the level limits the
        // unlocked-category count below.
        int currentLevel = mPlayerProfile.getProfile().profileStatus.level.value;

        // An explicit iterator is used instead of for-each so that it.hasNext() can detect the
        // last row after it is added.
        final List<CategoryThemes.RecordJson> records = Arrays.asList(themeList.records);
        Iterator<CategoryThemes.RecordJson> it = records.iterator();
        while(it.hasNext()) {
            CategoryThemes.RecordJson theme = it.next();
            // The list is passed as parent so layout params come from it, but attachToRoot is
            // false because the row is added explicitly below.
            View themeItem = inflater.inflate(
                    R.layout.theme_item, themelListHolder,
                    false);

            // Get themes available categories
            String themeName = mCategoryThemes.getThemeName(theme.themeId);

            // A failed icon load is logged and the row is still shown; only
            // Resources.NotFoundException is caught.
            try {
                ImageUtils.loadUrlWithDensity(theme.themeIconUrl, (ImageView) themeItem.findViewById(R.id.theme_card_icon), mActivity);
            }
            catch (Resources.NotFoundException nfe) {
                CCLog.logDebug("[VINI|ERR] Couldn't load " + theme.themeIconUrl);
            }

            themeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance().playButtonClick();
                    // Each listener captures its own loop iteration's theme, so a tap opens the
                    // picker for that row's themeId.
                    startCategoryPickerActivity(theme.themeId);
                }
            });

            // Returns false so the press reaches the click listener as well; the overlay only
            // gives visual feedback.
            themeItem.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View overlay = themeHolder.findViewById(R.id.theme_overlay);
                    int action = event.getAction();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            overlay.setVisibility(View.VISIBLE);
                            // The row's y is relative to the list, so the list's y is added.
                            // Example: a row at 300 in a list placed at 120 puts the overlay at
                            // 420.
                            overlay.setY(themeItem.getY() + themelListHolder.getY());
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_OUTSIDE:
                        case MotionEvent.ACTION_CANCEL:
                            overlay.setVisibility(View.INVISIBLE);
                            break;
                    }

                    return false;
                }
            });

            // Get total of available categories
            ArrayList<CategoryList.RecordJson> availableCategories = mCategoryList.getCategoriesForTheme(
                    theme.themeId, lastPlayedCultureId, lastBoughtCountry
            );

            String totalAvailableCategories;

            // A null result shows "??" as the total and records a non-fatal exception rather than
            // failing the build.
            if (availableCategories == null) {
                totalAvailableCategories = "??";
                FirebaseCrashlytics.getInstance().recordException(new Exception("Category count not found for theme " + themeName));
            }
            else {
                totalAvailableCategories = String.valueOf(availableCategories.size());
            }

            // Get unlocked categories count
            ArrayList<CategoryList.RecordJson> unlockedCategories= mCategoryList.getCategoriesUnlockedByLevelForTheme(
                currentLevel, theme.themeId, lastPlayedCultureId, lastBoughtCountry
            );

            // Set content
            TextView name = themeItem.findViewById(R.id.theme_name);
            name.setText(themeName);

            TextView unlocked = themeItem.findViewById(R.id.current_theme_categories);
            unlocked.setText(String.valueOf(unlockedCategories.size()));

            TextView total = themeItem.findViewById(R.id.total_theme_categories);
            total.setText(totalAvailableCategories);

            themelListHolder.addView(themeItem);

            // If last item, remove its divider
            if (!it.hasNext()) {
                View separator = themeItem.findViewById(R.id.theme_separator);
                separator.setVisibility(View.GONE);
            }
        }

        // Offset the notch safe area view by the top inset
        View safeArea = mActivity.findViewById(R.id.notchSafeArea);
        // Once-only layout listener that sets the top margin of notchSafeArea to the top inset.
        safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NotchSafeArea.getSafeArea(mActivity, (top, bottom, notchRect, safeAreaRect) -> {
                    ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
                    parms.setMargins(0, top, 0, 0);
                    safeArea.setLayoutParams(parms);
                });
            }
        });
    }

    /**
     * Sets up navigation header, adding listeners and animations to buttons.
     */
    private void setUpHeader() {
        // Reference balance
        mBalance = mActivity.findViewById(R.id.header_store_balance);

        // Finishing without setResult gives the caller RESULT_CANCELED.
        mActivity.findViewById(R.id.header_back_click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();
                mActivity.finish();
            }
        });

        // The press-feedback touch listener sits on the same click area as the click listener
        // above, and acts on the header_btn_back image.
        mActivity.findViewById(R.id.header_back_click_area).setOnTouchListener(
                new ButtonShaderUtil(
                        mActivity,
                        (ImageView) mActivity.findViewById(R.id.header_btn_back)
                )
        );
    }

    /**
     * Starts activity for the category picker.
     *
     * @param themeId        the selected theme ID
     */
    private void startCategoryPickerActivity(String themeId) {
        // Prevent more than one click on the "theme selection" to open more than one activity
        if (!mGoingToCategorySelection) {
            // Set before the intent is built, so a second tap arriving during this call is
            // ignored.
            mGoingToCategorySelection = true;

            Intent intent = new Intent(mActivity, CategoryPickerActivity.class);

            ParameterizedAnalyticsEvent analyticsEvent = new ParameterizedAnalyticsEvent(AnalyticsEvent.Categories_Group);
            analyticsEvent.setParam("Theme ID", themeId);
            Analytics.logEvent(analyticsEvent);

            // Put the theme ID in the intent
            intent.putExtra("theme_id", themeId);
            // Passes the launching activity's displayed IDs on to the picker.
            intent.putExtra("displayed_categories_ids", mDisplayedCategoriesIds);
            // Request code 1 is the one onActivityResult checks for.
            mActivity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Removes listener for events on this activity.
     */
    public void onPause() {
        // Unregister from events
        EventBus.getInstance().unregister(this);
    }

    /**
     * Adds event listener again.
     */
    public void onResume() {
        // Register for events again
        EventBus.getInstance().register(this);
    }

    /**
     * Executed upon returning from an activity.
     *
     * @param requestCode the activity's request code
     * @param resultCode  the result's code
     * @param data        the data from the returning activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Category was selected
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reuses this activity's own launching intent, so the caller gets its original extras
            // plus the selected category ID.
            Intent intent = mActivity.getIntent();

            // Register selected cat
            intent.putExtra("selected_category_id", data.getStringExtra("selected_category_id"));
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }

        // Reset on every return, including cancel, so the player can pick a theme again.
        mGoingToCategorySelection = false;
    }

    /**
     * Static, and holds the activity only through a WeakReference, so a pending handler does not
     * keep a finished activity alive.
     */
    private static class ErrorHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public ErrorHandler(Activity a) {
            mActivity = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been garbage collected, in which case
            // nothing is done.
            if (mActivity.get() != null) {
                mActivity.get().finish();
            }
        }
    }
}
