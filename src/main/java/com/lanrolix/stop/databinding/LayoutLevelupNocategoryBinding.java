/*
 * Wraps one inflated level-up layout in an object that exposes its views as typed, non-null public
 * fields. Both inflate methods build the view tree from R.layout.layout_levelup_nocategory and
 * pass it to bind. bind looks up each required view by id, then either builds the binding or
 * throws, naming the first id it could not find. Callers place getRoot() on screen and use the
 * fields to read or change single views. The private constructor sets every field once, and
 * nothing reassigns them.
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

public final class LayoutLevelupNocategoryBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top
   * element is of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but bind still requires one under
   * R.id.guideline4 and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView levelUpBackgroundLights;

  @NonNull
  public final ImageView levelUpBigtext;

  @NonNull
  public final TextView levelUpClaimButton;

  @NonNull
  public final ConstraintLayout levelUpFullBadge;

  @NonNull
  public final ImageView levelUpLevelBadge;

  @NonNull
  public final TextView levelUpLevelBadgeText;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root instead of
   * searching for it; getRoot() and levelUpMain are interchangeable.
   */
  @NonNull
  public final ConstraintLayout levelUpMain;

  @NonNull
  public final TextView levelUpNextCategoryUnlockText;

  @NonNull
  public final ConstraintLayout levelUpWonCoinsBox;

  @NonNull
  public final TextView levelUpWonCoinsQty;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field really is non-null
   * as its annotation states.
   */
  private LayoutLevelupNocategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView levelUpBackgroundLights, @NonNull ImageView levelUpBigtext,
      @NonNull TextView levelUpClaimButton, @NonNull ConstraintLayout levelUpFullBadge,
      @NonNull ImageView levelUpLevelBadge, @NonNull TextView levelUpLevelBadgeText,
      @NonNull ConstraintLayout levelUpMain, @NonNull TextView levelUpNextCategoryUnlockText,
      @NonNull ConstraintLayout levelUpWonCoinsBox, @NonNull TextView levelUpWonCoinsQty,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.levelUpBackgroundLights = levelUpBackgroundLights;
    this.levelUpBigtext = levelUpBigtext;
    this.levelUpClaimButton = levelUpClaimButton;
    this.levelUpFullBadge = levelUpFullBadge;
    this.levelUpLevelBadge = levelUpLevelBadge;
    this.levelUpLevelBadgeText = levelUpLevelBadgeText;
    this.levelUpMain = levelUpMain;
    this.levelUpNextCategoryUnlockText = levelUpNextCategoryUnlockText;
    this.levelUpWonCoinsBox = levelUpWonCoinsBox;
    this.levelUpWonCoinsQty = levelUpWonCoinsQty;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutLevelupNocategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelupNocategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately so that bind receives the layout's own root and not the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_levelup_nocategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelupNocategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and leaves this block on a null result, so the
    // code after the block reports exactly the first missing view and skips the later lookups.
    // Example: if guideline4 and imageView exist but imageView2 does not, id equals
    // R.id.imageView2 at the break.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      // findChildViewById searches only below the root, so the view that carries the root's own id
      // is taken by casting rootView; this step needs no null check.
      ConstraintLayout levelUpMain = (ConstraintLayout) rootView;

      id = R.id.level_up_next_category_unlock_text;
      TextView levelUpNextCategoryUnlockText = ViewBindings.findChildViewById(rootView, id);
      if (levelUpNextCategoryUnlockText == null) {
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

      // Reached only when all thirteen lookups succeeded; the root goes into the constructor
      // twice, as rootView and as levelUpMain.
      return new LayoutLevelupNocategoryBinding((ConstraintLayout) rootView, guideline4, imageView,
          imageView2, levelUpBackgroundLights, levelUpBigtext, levelUpClaimButton,
          levelUpFullBadge, levelUpLevelBadge, levelUpLevelBadgeText, levelUpMain,
          levelUpNextCategoryUnlockText, levelUpWonCoinsBox, levelUpWonCoinsQty, textView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // such as one ending in id/imageView2 for the case above, and the exception message carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
