/*
 * Builds and animates the level-up dialog shown over the round result screen. The constructor
 * records the new level in the Session, inflates one of two ViewStubs depending on whether a
 * category was unlocked, fills in level, coins, category and next-unlock texts, and loads
 * animations with staggered start offsets. Those animations run once, after the first global
 * layout of the dialog. The Claim button and the back key both remove the dialog view and then
 * call closeLevelUpDialog() on the round result controller. If the needed stub can't be found, the
 * constructor returns early, and later claims do nothing because no dialog view was stored.
 */
package com.lanrolix.stop.activity.roundresult;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.Session;

public class LevelUpController {

    /**
     * Owning activity, used for every view lookup, resource and animation load.
     */
    private RoundResultActivity mActivity;
    private RoundResultController mRoundResultController;

    /**
     * Root of the inflated dialog. It stays null when the constructor returns early, and
     * onClaimClick() checks for that.
     */
    private View mNewLevelUpDialog;

    private boolean hasNextCategory;
    private boolean showCategory;
    private Animation animNewLevelText;
    private Animation animNewLevelBadge;
    private Animation animShowLights;
    private Animation animShowRed;
    private Animation animShowYellowBar;
    private Animation animShowWhitePanel;
    private Animation animShowCategoryInfo;
    private Animation animShowBottomPart;
    private Animation animShowCoinsWon;

    public LevelUpController (RoundResultActivity activity,
                              RoundResultController controller,
                              int unlockedLevel,
                              int wonCoins,
                              String unlockedCategoryName,
                              String unlockedCategoryType,
                              String unlockedCategoryIconUrl,
                              int nextUnlockedCategoryLevel) {
        mActivity = activity;
        mRoundResultController = controller;
        // A null category name selects the layout variant with no category, which shows a
        // coins-won box instead.
        showCategory = unlockedCategoryName != null;
        // A next-unlock level of 0 means there is no later category, so the next-unlock text is
        // hidden.
        hasNextCategory = nextUnlockedCategoryLevel != 0;

        // These Session values are written before the stub check, so they are stored even when no
        // dialog gets inflated.
        Session.getInstance().setShouldShowUnlockedCategory(true);
        Session.getInstance().setUnlockedLevel(unlockedLevel);

        // Inflate corresponding layout
        if (showCategory && mActivity.findViewById(R.id.stub_dialog_new_level_up) != null) {
            final ViewStub stubNewLevelUpDialog = (ViewStub) mActivity.findViewById(R.id.stub_dialog_new_level_up);
            mNewLevelUpDialog = stubNewLevelUpDialog.inflate();
        }
        else if (!showCategory && mActivity.findViewById(R.id.stub_dialog_new_level_up_no_category) != null) {
            final ViewStub stubNewLevelUpDialog = (ViewStub) mActivity.findViewById(R.id.stub_dialog_new_level_up_no_category);
            mNewLevelUpDialog = stubNewLevelUpDialog.inflate();
        }
        else {
            // With no stub, no animations are loaded and no listeners are attached, so animate()
            // is never reached.
            return;
        }

        // Load animations
        animNewLevelText = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_grow_level_up);
        animNewLevelBadge = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_fall_badge);
        animShowLights = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_fade_in_lights);
        if (showCategory) {
            animShowRed = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_grow_red_bar);
            animShowYellowBar = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_show_yellow_bar);
            animShowWhitePanel = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_grow_white_holder);
            animShowCategoryInfo = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_show_yellow_bar);
        }
        else {
            animShowCoinsWon = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_grow_level_up);
        }
        // This single Animation instance is started on both the next-unlock text and the Claim
        // button in animate(), so both appear together.
        animShowBottomPart = AnimationUtils.loadAnimation(mActivity, R.anim.level_up_show_yellow_bar);

        // The offsets set the timeline in milliseconds. With a category: text at 0, badge at 500,
        // red bar and lights at 900, yellow bar at 1300, white panel at 1500, category info at
        // 2300, bottom part at 2400. Without a category: coins and lights at 900 and the bottom
        // part at 1300.
        animNewLevelText.setStartOffset(0);
        animNewLevelBadge.setStartOffset(0 + 500);
        if (showCategory) {
            animShowRed.setStartOffset(0 + 900);
            animShowLights.setStartOffset(0 + 900);
            animShowYellowBar.setStartOffset(0 + 1300);
            animShowWhitePanel.setStartOffset(0 + 1500);
            animShowCategoryInfo.setStartOffset(0 + 2300);
            animShowBottomPart.setStartOffset(0 + 2400);
        }
        else {
            animShowCoinsWon.setStartOffset(0 + 900);
            animShowLights.setStartOffset(0 + 900);
            animShowBottomPart.setStartOffset(0 + 1300);
        }

        // Show the new level in the badge
        ((TextView) mActivity.findViewById(R.id.level_up_level_badge_text)).setText(String.valueOf(unlockedLevel));

        if (showCategory) {
            // Load the category icon
            ImageView iconView = (ImageView) mActivity.findViewById(R.id.level_up_new_category_group_icon);
            ImageUtils.loadUrlWithDensity(unlockedCategoryIconUrl, iconView, mActivity);

            // Set the category name in the dialog
            TextView categoryNameText = (TextView) mActivity.findViewById(R.id.level_up_new_category_name);
            categoryNameText.setText(unlockedCategoryName);

            // Set the category type in the dialog
            TextView categoryTypeText = (TextView) mActivity.findViewById(R.id.level_up_new_category_group);
            // The category type is inserted into a formatted string resource instead of being
            // shown on its own.
            categoryTypeText.setText(mActivity.getResources().getString(R.string.level_up_new_category_group, unlockedCategoryType));
        }

        // Show coins won
        final TextView coinsWonQty = (TextView) mActivity.findViewById(R.id.level_up_won_coins_qty);
        coinsWonQty.setText(String.valueOf(wonCoins));

        // Set text and hide/show the next category text
        if (!hasNextCategory) {
            // INVISIBLE keeps the text's space in the layout, so the rows below it don't move when
            // there is no next category.
            mActivity.findViewById(R.id.level_up_next_category_unlock_text).setVisibility(View.INVISIBLE);
        }
        else {
            TextView nextCatText = (TextView) mActivity.findViewById(R.id.level_up_next_category_unlock_text);
            // The resource is formatted with the level and then parsed as HTML, so markup inside
            // the string is rendered.
            nextCatText.setText(Html.fromHtml(mActivity.getResources().getString(R.string.level_up_next_category_unlocks_at_level_N, nextUnlockedCategoryLevel)));
        }

        // On Claim button click
        mActivity.findViewById(R.id.level_up_claim_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClaimClick();
            }
        });

        // Start animations when dialog appears
        mActivity.findViewById(R.id.level_up_main).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself before animating, because global layout fires again
                // on later layout passes and would restart the animations.
                mActivity.findViewById(R.id.level_up_main).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animate();
            }
        });
    }

    /**
     * Every animation is started at the same moment; the visible sequence comes only from the
     * start offsets set in the constructor.
     */
    private void animate() {
        mActivity.findViewById(R.id.level_up_bigtext).startAnimation(animNewLevelText);
        mActivity.findViewById(R.id.level_up_full_badge).startAnimation(animNewLevelBadge);
        if (showCategory) {
            mActivity.findViewById(R.id.level_up_red_bar).startAnimation(animShowRed);
            mActivity.findViewById(R.id.level_up_background_lights).startAnimation(animShowLights);
            mActivity.findViewById(R.id.level_up_new_category_yellow_box).startAnimation(animShowYellowBar);
            mActivity.findViewById(R.id.level_up_white_panel).startAnimation(animShowWhitePanel);
            mActivity.findViewById(R.id.level_up_white_panel).startAnimation(animShowWhitePanel);
            mActivity.findViewById(R.id.level_up_new_category_info).startAnimation(animShowCategoryInfo);
        }
        else {
            mActivity.findViewById(R.id.level_up_background_lights).startAnimation(animShowLights);
            mActivity.findViewById(R.id.level_up_won_coins_box).startAnimation(animShowCoinsWon);
        }
        // The next-unlock text only animates when it was made visible; the Claim button always
        // does.
        if (hasNextCategory) mActivity.findViewById(R.id.level_up_next_category_unlock_text).startAnimation(animShowBottomPart);
        mActivity.findViewById(R.id.level_up_claim_button).startAnimation(animShowBottomPart);
    }

    /**
     * Runs on claim and on back press. It hides the dialog, detaches it from its parent, and only
     * then tells the round result controller to close it.
     */
    private void onClaimClick() {
        if (mNewLevelUpDialog == null) return;

        mNewLevelUpDialog.setVisibility(View.GONE);
        ((ViewGroup) mNewLevelUpDialog.getParent()).removeView(mNewLevelUpDialog);

        mRoundResultController.closeLevelUpDialog();
    }

    /**
     * Back press is handled exactly like a claim, so the dialog can't be dismissed without the
     * same cleanup.
     */
    public void onBackPressed() {
        onClaimClick();
    }
}
