/*
 * Gives typed access to the level-up layout under a ConstraintLayout root. The layout includes
 * badge, category, coin-box and claim views, plus four guidelines. inflate builds the tree and
 * passes its root to bind. bind resolves twenty-four child ids in a fixed order. It also records
 * the root itself as levelUpMain and builds the binding only when every lookup succeeds. A missing
 * id ends in a NullPointerException naming the first one not found. All twenty-five public fields
 * are final and set once.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * The private constructor means instances come only from bind or from the inflate overloads that
 * call it.
 */
public final class LayoutLevelupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline, horizontalGuideline30, verticalGuideline05 and verticalGuideline95 are the four
   * Guideline fields. Each must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline30;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView levelUpBackgroundLights;

  @NonNull
  public final ImageView levelUpBigtext;

  /**
   * Typed as TextView. The binding attaches no listeners, so any click behaviour for this view is
   * set by the caller.
   */
  @NonNull
  public final TextView levelUpClaimButton;

  @NonNull
  public final ImageView levelUpDivider;

  /**
   * Like levelUpNewCategoryInfo and levelUpWonCoinsBox, this is a nested ConstraintLayout found by
   * id, not the root.
   */
  @NonNull
  public final ConstraintLayout levelUpFullBadge;

  @NonNull
  public final ImageView levelUpLevelBadge;

  @NonNull
  public final TextView levelUpLevelBadgeText;

  /**
   * Not found by id. bind assigns the root view itself, so levelUpMain and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout levelUpMain;

  @NonNull
  public final TextView levelUpNewCategoryGroup;

  @NonNull
  public final ImageView levelUpNewCategoryGroupIcon;

  @NonNull
  public final ConstraintLayout levelUpNewCategoryInfo;

  @NonNull
  public final TextView levelUpNewCategoryName;

  @NonNull
  public final TextView levelUpNewCategoryYellowBox;

  @NonNull
  public final TextView levelUpNextCategoryUnlockText;

  @NonNull
  public final ImageView levelUpRedBar;

  @NonNull
  public final ImageView levelUpWhitePanel;

  @NonNull
  public final ConstraintLayout levelUpWonCoinsBox;

  @NonNull
  public final TextView levelUpWonCoinsQty;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Guideline verticalGuideline05;

  @NonNull
  public final Guideline verticalGuideline95;

  /**
   * Takes twenty-five view references besides rootView. levelUpMain arrives as a separate argument
   * but is the same object as rootView.
   */
  private LayoutLevelupBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline horizontalGuideline30, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView levelUpBackgroundLights,
      @NonNull ImageView levelUpBigtext, @NonNull TextView levelUpClaimButton,
      @NonNull ImageView levelUpDivider, @NonNull ConstraintLayout levelUpFullBadge,
      @NonNull ImageView levelUpLevelBadge, @NonNull TextView levelUpLevelBadgeText,
      @NonNull ConstraintLayout levelUpMain, @NonNull TextView levelUpNewCategoryGroup,
      @NonNull ImageView levelUpNewCategoryGroupIcon,
      @NonNull ConstraintLayout levelUpNewCategoryInfo, @NonNull TextView levelUpNewCategoryName,
      @NonNull TextView levelUpNewCategoryYellowBox,
      @NonNull TextView levelUpNextCategoryUnlockText, @NonNull ImageView levelUpRedBar,
      @NonNull ImageView levelUpWhitePanel, @NonNull ConstraintLayout levelUpWonCoinsBox,
      @NonNull TextView levelUpWonCoinsQty, @NonNull TextView textView,
      @NonNull Guideline verticalGuideline05, @NonNull Guideline verticalGuideline95) {
    // Plain assignments with no checks; non-null values are guaranteed only by bind.
    this.rootView = rootView;
    this.guideline = guideline;
    this.horizontalGuideline30 = horizontalGuideline30;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.levelUpBackgroundLights = levelUpBackgroundLights;
    this.levelUpBigtext = levelUpBigtext;
    this.levelUpClaimButton = levelUpClaimButton;
    this.levelUpDivider = levelUpDivider;
    this.levelUpFullBadge = levelUpFullBadge;
    this.levelUpLevelBadge = levelUpLevelBadge;
    this.levelUpLevelBadgeText = levelUpLevelBadgeText;
    this.levelUpMain = levelUpMain;
    this.levelUpNewCategoryGroup = levelUpNewCategoryGroup;
    this.levelUpNewCategoryGroupIcon = levelUpNewCategoryGroupIcon;
    this.levelUpNewCategoryInfo = levelUpNewCategoryInfo;
    this.levelUpNewCategoryName = levelUpNewCategoryName;
    this.levelUpNewCategoryYellowBox = levelUpNewCategoryYellowBox;
    this.levelUpNextCategoryUnlockText = levelUpNextCategoryUnlockText;
    this.levelUpRedBar = levelUpRedBar;
    this.levelUpWhitePanel = levelUpWhitePanel;
    this.levelUpWonCoinsBox = levelUpWonCoinsBox;
    this.levelUpWonCoinsQty = levelUpWonCoinsQty;
    this.textView = textView;
    this.verticalGuideline05 = verticalGuideline05;
    this.verticalGuideline95 = verticalGuideline95;
  }

  /**
   * Returns the ConstraintLayout type so callers can treat the root as one without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params; the caller must add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root. The parent is still used
    // for layout params, and attaching is handled just below.
    View root = inflater.inflate(R.layout.layout_levelup, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the first failure wins. If both guideline and
      // textView were missing, only guideline would be named.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_30;
      Guideline horizontalGuideline30 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline30 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.level_up_background_lights;
      ImageView levelUpBackgroundLights = ViewBindings.findChildViewById(rootView, id);
      if (levelUpBackgroundLights == null) {
        break missingId;
      }

      id = R.id.level_up_bigtext;
      ImageView levelUpBigtext = ViewBindings.findChildViewById(rootView, id);
      if (levelUpBigtext == null) {
        break missingId;
      }

      id = R.id.level_up_claim_button;
      TextView levelUpClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (levelUpClaimButton == null) {
        break missingId;
      }

      id = R.id.level_up_divider;
      ImageView levelUpDivider = ViewBindings.findChildViewById(rootView, id);
      if (levelUpDivider == null) {
        break missingId;
      }

      id = R.id.level_up_full_badge;
      ConstraintLayout levelUpFullBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelUpFullBadge == null) {
        break missingId;
      }

      id = R.id.level_up_level_badge;
      ImageView levelUpLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLevelBadge == null) {
        break missingId;
      }

      id = R.id.level_up_level_badge_text;
      TextView levelUpLevelBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLevelBadgeText == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after eleven lookups have succeeded. The remaining thirteen are
      // never checked, so a missing id among them would not be reported.
      ConstraintLayout levelUpMain = (ConstraintLayout) rootView;

      id = R.id.level_up_new_category_group;
      TextView levelUpNewCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNewCategoryGroup == null) {
        break missingId;
      }

      id = R.id.level_up_new_category_group_icon;
      ImageView levelUpNewCategoryGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNewCategoryGroupIcon == null) {
        break missingId;
      }

      id = R.id.level_up_new_category_info;
      // A successful lookup here only shows the id exists somewhere under the root; the check does
      // not say where it sits in the tree.
      ConstraintLayout levelUpNewCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNewCategoryInfo == null) {
        break missingId;
      }

      id = R.id.level_up_new_category_name;
      TextView levelUpNewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNewCategoryName == null) {
        break missingId;
      }

      id = R.id.level_up_new_category_yellow_box;
      TextView levelUpNewCategoryYellowBox = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNewCategoryYellowBox == null) {
        break missingId;
      }

      id = R.id.level_up_next_category_unlock_text;
      TextView levelUpNextCategoryUnlockText = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNextCategoryUnlockText == null) {
        break missingId;
      }

      id = R.id.level_up_red_bar;
      ImageView levelUpRedBar = ViewBindings.findChildViewById(rootView, id);
      if (levelUpRedBar == null) {
        break missingId;
      }

      id = R.id.level_up_white_panel;
      ImageView levelUpWhitePanel = ViewBindings.findChildViewById(rootView, id);
      if (levelUpWhitePanel == null) {
        break missingId;
      }

      id = R.id.level_up_won_coins_box;
      ConstraintLayout levelUpWonCoinsBox = ViewBindings.findChildViewById(rootView, id);
      if (levelUpWonCoinsBox == null) {
        break missingId;
      }

      id = R.id.level_up_won_coins_qty;
      TextView levelUpWonCoinsQty = ViewBindings.findChildViewById(rootView, id);
      if (levelUpWonCoinsQty == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_05;
      Guideline verticalGuideline05 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline05 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_95;
      Guideline verticalGuideline95 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline95 == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the earlier cast to levelUpMain has
      // already succeeded. Reaching this point means all twenty-four lookups returned views.
      return new LayoutLevelupBinding((ConstraintLayout) rootView, guideline, horizontalGuideline30,
          imageView, imageView2, levelUpBackgroundLights, levelUpBigtext, levelUpClaimButton,
          levelUpDivider, levelUpFullBadge, levelUpLevelBadge, levelUpLevelBadgeText, levelUpMain,
          levelUpNewCategoryGroup, levelUpNewCategoryGroupIcon, levelUpNewCategoryInfo,
          levelUpNewCategoryName, levelUpNewCategoryYellowBox, levelUpNextCategoryUnlockText,
          levelUpRedBar, levelUpWhitePanel, levelUpWonCoinsBox, levelUpWonCoinsQty, textView,
          verticalGuideline05, verticalGuideline95);
    }
    // The stored id becomes a full resource name. A missing level_up_won_coins_qty, for example,
    // gives a message ending in id/level_up_won_coins_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
