/*
 * Builds the category picker screen through a chain of bus events. The constructor injects fields,
 * registers on the bus and posts the profile state. A loaded profile then posts the category list
 * state. A loaded list inflates one row per category of the theme that the caller is not already
 * showing. A tap on a row unlocked at the user's level returns that category id with RESULT_OK and
 * finishes the activity. The flags didLoadCategories and didChooseCategory limit building and
 * selection to once each. Bus registration follows the activity's pause and resume.
 */
package com.lanrolix.stop.activity.categoryselection.categorypicker;

import android.app.Activity;
import android.content.Intent;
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

import androidx.core.content.ContextCompat;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class CategoryPickerController {

    /**
     * Queried by theme, culture and country in instantiateCategories. Its status events drive
     * onCategoryListResult.
     */
    @Inject
    CategoryList mCategoryList;

    /**
     * Only a LOADED status from this profile leads to the category list being posted.
     */
    @Inject
    PlayerProfile mPlayerProfile;

    /**
     * Set after the first build, so later LOADED events do not add the rows a second time.
     */
    private boolean didLoadCategories;
    /**
     * Stops a second tap from setting another result before finish() takes effect.
     */
    private boolean didChooseCategory = false;

    private CategoryPickerActivity mActivity;
    private final String mThemeId;
    /**
     * Ids the caller already shows. These categories get no row.
     */
    private final ArrayList<String> mDisplayedCategoriesIds;

    /**
     * Stays null until setUpHeader runs, so balance updates that arrive earlier are dropped.
     */
    private TextView mBalance;

    public CategoryPickerController(CategoryPickerActivity activity, String themeId, ArrayList<String> displayedCategories) {
        mActivity = activity;
        mThemeId = themeId;
        mDisplayedCategoriesIds = displayedCategories;

        // Must run before postEvent because mPlayerProfile is null until injection.
        Injector.mComponent.inject(this);
        // Registered before the profile event is posted, so onPlayerProfile can receive it.
        EventBus.getInstance().register(this);

        mPlayerProfile.postEvent();

        final View safeArea = mActivity.findViewById(R.id.notchSafeArea);
        safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first layout pass, so the margin is set once. Calling
                // setLayoutParams would trigger another layout pass.
                safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NotchSafeArea.getSafeArea(mActivity, (safeAreaTopMargin, safeAreaBottomMargin, safeBounds, fullNotchBounds) -> {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
                    // Only the top inset is applied to this view. The bottom inset goes into the
                    // category holder's padding.
                    params.setMargins(0, safeAreaTopMargin, 0, 0);
                    safeArea.setLayoutParams(params);
                });
            }
        });

        final RelativeLayout categoryHolder = mActivity.findViewById(R.id.category_holder);
        categoryHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                categoryHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NotchSafeArea.getSafeArea(mActivity, (safeAreaTopMargin, safeAreaBottomMargin, safeBounds, fullNotchBounds) -> {
                    int topPadding = mActivity.getResources().getDimensionPixelSize(R.dimen.category_picker_holder_padding_top);
                    int bottomPadding = mActivity.getResources().getDimensionPixelSize(R.dimen.category_picker_holder_padding_bottom);

                    // Adds the safe-area insets to the resource paddings. For example, a top inset
                    // of 40 px with a 16 px dimen gives a top padding of 56 px.
                    categoryHolder.setPadding(0, safeAreaTopMargin + topPadding, 0, safeAreaBottomMargin + bottomPadding);
                });
            }
        });
    }

    @Subscribe
    public void onPlayerProfile(PlayerProfile.Event event) {
        // EMPTY and OUTDATED start a load, and later status events return here. ERROR only hides
        // the spinner and does not request the category list, so no rows get built.
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED:
                mPlayerProfile.load();
                break;
            case LOADING:
                DialogHelper.showLoading(mActivity, "playerProfileLoading_categoryPicker");
                break;
            case LOADED:
                mCategoryList.postEvent();
                DialogHelper.hideLoading();
                break;
            case ERROR:
                DialogHelper.hideLoading();
                break;
        }
    }

    @Subscribe
    public void onCategoryListResult(CategoryList.Event event) {
        // Unlike the profile, OUTDATED has no case here. An ERROR leads to closing the screen
        // through the dialog's handler.
        switch (event.getStatus()) {
            case EMPTY:
                mCategoryList.load();
                break;
            case LOADING:
                DialogHelper.showLoading(mActivity, "categoryListLoading_categoryPicker");
                break;
            case ERROR:
                DialogHelper.hideLoading();
                // The ErrorHandler is passed as the button callback. When it handles a message, it
                // finishes the activity.
                DialogHelper.createOkDialog(mActivity,
                        mActivity.getString(R.string.categorylist_error_title),
                        mActivity.getString(R.string.categorylist_error_message),
                        mActivity.getString(R.string.categorylist_error_button),
                        new ErrorHandler(mActivity));
                break;
            case LOADED:
                DialogHelper.hideLoading();
                build();
                break;
        }
    }

    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        // SERVICE_READY asks the billing manager for products. BALANCE_UPDATE refreshes the header
        // only after build() has assigned mBalance.
        switch (event.getType()) {
            case SERVICE_READY:
                StopBillingManager.getInstance().getAvailableProductList();
                break;
            case BALANCE_UPDATE:
                if (mBalance != null) {
                    mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                }
        }
    }

    /**
     * LOADED can arrive more than once, for example after re-registering on resume. The flag check
     * makes only the first arrival build anything.
     */
    private void build() {
        if (didLoadCategories) {
            return;
        }

        instantiateCategories();
        setUpHeader();

        didLoadCategories = true;
    }

    private void instantiateCategories() {
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        final LinearLayout layout = mActivity.findViewById(R.id.category_list);

        String cultureId = GameState.getCultureId();
        String countryCode = Session.getInstance().getActiveUser().getCountryId();
        int userLevel = Session.getInstance().getActiveUser().getLevel();
        // The first list holds every category of the theme for this culture and country. The
        // second holds those the user's level unlocks. contains() compares with equals, which
        // decides whether each row is clickable or locked.
        ArrayList<CategoryList.RecordJson> unlockedThemeCategories = mCategoryList.getCategoriesForTheme(mThemeId, cultureId, countryCode);
        ArrayList<CategoryList.RecordJson> unlockedThemeCategoriesByLevel = mCategoryList.getCategoriesUnlockedByLevelForTheme(userLevel, mThemeId, cultureId, countryCode);

        for (final CategoryList.RecordJson category : unlockedThemeCategories) {
            if (mDisplayedCategoriesIds.contains(category.categoryId)) {
                continue;
            }

            // Inflated with attachToRoot false so the layout params come from the parent. The row
            // is added by addView at the end of the loop.
            View categoryItem = inflater.inflate(R.layout.category_item_replacement, layout, false);
            ((TextView) categoryItem.findViewById(R.id.category_item_name)).setText(category.getName());

            if (unlockedThemeCategoriesByLevel.contains(category)) {
                categoryItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.getInstance().playButtonClick();

                        selectCategory(category.categoryId);
                    }
                });

                categoryItem.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Shows a pressed highlight on down and hides it on up, cancel or outside.
                        // Every branch returns false, so the click listener still fires.
                        View background = categoryItem.findViewById(R.id.category_item_selected_background);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                background.setVisibility(View.VISIBLE);
                                return false;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_OUTSIDE:
                                background.setVisibility(View.INVISIBLE);
                                return false;
                            default:
                                return false;
                        }
                    }
                });
            } else {
                // A locked row gets an overlay and gray text. Its badge fills the level_label
                // format with the category's levelUnlock.
                categoryItem.findViewById(R.id.category_item_locked_overlay).setVisibility(View.VISIBLE);
                ((TextView) categoryItem.findViewById(R.id.category_item_name))
                        .setTextColor(ContextCompat.getColor(mActivity, R.color.text_darkgray));
                ((TextView) categoryItem.findViewById(R.id.category_item_locked_badge_text))
                        .setText(String.format(mActivity.getString(R.string.level_label), category.levelUnlock));
            }

            // The new badge is set apart from the lock state, so locked rows can show it too.
            if (category.isNew()) {
                categoryItem.findViewById(R.id.category_item_new_badge).setVisibility(View.VISIBLE);
            }

            layout.addView(categoryItem);

        }
    }

    private void setUpHeader() {
        mBalance = (TextView) mActivity.findViewById(R.id.header_store_balance);
        mActivity.findViewById(R.id.header_back_click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();

                mActivity.finish();
            }
        });

        // The touch listener shades the back button image while it is pressed. The click listener
        // above handles finishing.
        mActivity.findViewById(R.id.header_back_click_area).setOnTouchListener(
                new ButtonShaderUtil(mActivity, (ImageView)mActivity.findViewById(R.id.header_btn_back)));
    }

    /**
     * Being static, it holds no reference to the controller. The weak reference lets the activity
     * be collected while the dialog is open.
     */
    private static class ErrorHandler extends Handler {

        private WeakReference<Activity> mActivity;

        public ErrorHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Finishes the activity only if it is still reachable through the weak reference.
            if (mActivity.get() != null) {
                mActivity.get().finish();
            }
        }
    }

    private void selectCategory(String id) {
        // Only the first call sets a result. Later calls do nothing.
        if(!didChooseCategory) {
            didChooseCategory = true;

            Intent intent = new Intent();
            intent.putExtra("selected_category_id", id);
            // The caller reads the chosen id from the "selected_category_id" extra of this result.
            mActivity.setResult(Activity.RESULT_OK, intent);

            mActivity.finish();
        }
    }

    /**
     * While paused, no bus events reach this controller, and nothing is replayed on resume except
     * what the bus delivers to new subscribers.
     */
    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    public void onResume() {
        EventBus.getInstance().register(this);
    }
}
