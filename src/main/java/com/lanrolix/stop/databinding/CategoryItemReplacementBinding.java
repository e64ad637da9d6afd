/*
 * Binds the seven child views of the category_item_replacement layout, whose root is a
 * FrameLayout, into final fields. Both inflate overloads inflate that layout and hand the root to
 * bind, and bind may also be called directly on an existing view. Every child is required here:
 * bind checks them one by one in field order and stops at the first missing ID with a
 * NullPointerException carrying the resource name. Two of the text views have the app's
 * AutoResizeTextView type, so the layout must declare those IDs with that class or the assignment
 * throws ClassCastException.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.AutoResizeTextView;

public final class CategoryItemReplacementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryItemLockedBadge;

  @NonNull
  public final AutoResizeTextView categoryItemLockedBadgeText;

  @NonNull
  public final RelativeLayout categoryItemLockedOverlay;

  @NonNull
  public final AutoResizeTextView categoryItemName;

  @NonNull
  public final ImageView categoryItemNewBadge;

  @NonNull
  public final AppCompatImageView categoryItemSelectedBackground;

  @NonNull
  public final ImageView categoryItemTint;

  private CategoryItemReplacementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryItemLockedBadge,
      @NonNull AutoResizeTextView categoryItemLockedBadgeText,
      @NonNull RelativeLayout categoryItemLockedOverlay,
      @NonNull AutoResizeTextView categoryItemName, @NonNull ImageView categoryItemNewBadge,
      @NonNull AppCompatImageView categoryItemSelectedBackground,
      @NonNull ImageView categoryItemTint) {
    this.rootView = rootView;
    this.categoryItemLockedBadge = categoryItemLockedBadge;
    this.categoryItemLockedBadgeText = categoryItemLockedBadgeText;
    this.categoryItemLockedOverlay = categoryItemLockedOverlay;
    this.categoryItemName = categoryItemName;
    this.categoryItemNewBadge = categoryItemNewBadge;
    this.categoryItemSelectedBackground = categoryItemSelectedBackground;
    this.categoryItemTint = categoryItemTint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is left to the explicit
    // addView below so that inflate returns, and bind receives, the layout's own root.
    View root = inflater.inflate(R.layout.category_item_replacement, parent, false);
    // attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemReplacementBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can name it.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path;
    // the checks run in field order, so a layout missing both the name and the tint reports only
    // category_item_name.
    missingId: {
      id = R.id.category_item_locked_badge;
      ImageView categoryItemLockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemLockedBadge == null) {
        break missingId;
      }

      id = R.id.category_item_locked_badge_text;
      AutoResizeTextView categoryItemLockedBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemLockedBadgeText == null) {
        break missingId;
      }

      id = R.id.category_item_locked_overlay;
      RelativeLayout categoryItemLockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemLockedOverlay == null) {
        break missingId;
      }

      id = R.id.category_item_name;
      AutoResizeTextView categoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemName == null) {
        break missingId;
      }

      id = R.id.category_item_new_badge;
      ImageView categoryItemNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemNewBadge == null) {
        break missingId;
      }

      id = R.id.category_item_selected_background;
      AppCompatImageView categoryItemSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemSelectedBackground == null) {
        break missingId;
      }

      id = R.id.category_item_tint;
      ImageView categoryItemTint = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CategoryItemReplacementBinding((FrameLayout) rootView, categoryItemLockedBadge,
          categoryItemLockedBadgeText, categoryItemLockedOverlay, categoryItemName,
          categoryItemNewBadge, categoryItemSelectedBackground, categoryItemTint);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
