/*
 * Holds typed references to the views of the category_item layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up each child by ID and fails with a NullPointerException naming the first required view
 * it cannot find. Only the three views marked nullable may be absent. The resulting object is
 * immutable, and getRoot returns the RelativeLayout the lookups started from.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryBack;

  @NonNull
  public final LinearLayout categoryBackBottom;

  @NonNull
  public final View categoryBackTop;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final View categoryFront;

  /**
   * Null when the bound layout has no category_locked view; bind does not reject that case, so
   * callers must check before using it.
   */
  @Nullable
  public final ImageView categoryLocked;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout categoryPickRow;

  @NonNull
  public final TextView categoryPickRowLabel;

  @NonNull
  public final LinearLayout categoryShuffleRow;

  @NonNull
  public final TextView categoryShuffleRowLabel;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView newCategoryBadge;

  /**
   * Null when the layout lacks pick_category_layout, as with shuffleCategoryLayout below; bind
   * looks both up without a null check.
   */
  @Nullable
  public final PercentFrameLayout pickCategoryLayout;

  @Nullable
  public final PercentFrameLayout shuffleCategoryLayout;

  private CategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryBack, @NonNull LinearLayout categoryBackBottom,
      @NonNull View categoryBackTop, @NonNull TextView categoryDescription,
      @NonNull View categoryFront, @Nullable ImageView categoryLocked,
      @NonNull TextView categoryName, @NonNull LinearLayout categoryPickRow,
      @NonNull TextView categoryPickRowLabel, @NonNull LinearLayout categoryShuffleRow,
      @NonNull TextView categoryShuffleRowLabel, @NonNull ImageView checkMark,
      @NonNull ImageView newCategoryBadge, @Nullable PercentFrameLayout pickCategoryLayout,
      @Nullable PercentFrameLayout shuffleCategoryLayout) {
    this.rootView = rootView;
    this.categoryBack = categoryBack;
    this.categoryBackBottom = categoryBackBottom;
    this.categoryBackTop = categoryBackTop;
    this.categoryDescription = categoryDescription;
    this.categoryFront = categoryFront;
    this.categoryLocked = categoryLocked;
    this.categoryName = categoryName;
    this.categoryPickRow = categoryPickRow;
    this.categoryPickRowLabel = categoryPickRowLabel;
    this.categoryShuffleRow = categoryShuffleRow;
    this.categoryShuffleRowLabel = categoryShuffleRowLabel;
    this.checkMark = checkMark;
    this.newCategoryBadge = newCategoryBadge;
    this.pickCategoryLayout = pickCategoryLayout;
    this.shuffleCategoryLayout = shuffleCategoryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind must receive; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each required lookup breaks out of this labelled block on null, and only a full run reaches
    // the return; if both category_back_top and check_mark are missing, the break at
    // category_back_top fires first and only that name is reported.
    missingId: {
      id = R.id.category_back;
      LinearLayout categoryBack = ViewBindings.findChildViewById(rootView, id);
      if (categoryBack == null) {
        break missingId;
      }

      id = R.id.category_back_bottom;
      LinearLayout categoryBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (categoryBackBottom == null) {
        break missingId;
      }

      id = R.id.category_back_top;
      View categoryBackTop = ViewBindings.findChildViewById(rootView, id);
      if (categoryBackTop == null) {
        break missingId;
      }

      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.category_front;
      View categoryFront = ViewBindings.findChildViewById(rootView, id);
      if (categoryFront == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.category_locked;
      ImageView categoryLocked = ViewBindings.findChildViewById(rootView, id);

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_pick_row;
      LinearLayout categoryPickRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryPickRow == null) {
        break missingId;
      }

      id = R.id.category_pick_row_label;
      TextView categoryPickRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryPickRowLabel == null) {
        break missingId;
      }

      id = R.id.category_shuffle_row;
      LinearLayout categoryShuffleRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryShuffleRow == null) {
        break missingId;
      }

      id = R.id.category_shuffle_row_label;
      TextView categoryShuffleRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryShuffleRowLabel == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.new_category_badge;
      ImageView newCategoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryBadge == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.pick_category_layout;
      PercentFrameLayout pickCategoryLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shuffle_category_layout;
      PercentFrameLayout shuffleCategoryLayout = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind only
      // accepts roots of that type.
      return new CategoryItemBinding((RelativeLayout) rootView, categoryBack, categoryBackBottom,
          categoryBackTop, categoryDescription, categoryFront, categoryLocked, categoryName,
          categoryPickRow, categoryPickRowLabel, categoryShuffleRow, categoryShuffleRowLabel,
          checkMark, newCategoryBadge, pickCategoryLayout, shuffleCategoryLayout);
    }
    // getResourceName gives the full package:type/entry form of the failing integer ID, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
