/*
 * Binds the theme_item layout, whose RelativeLayout root is searched for eight child views: three
 * ImageViews, a RelativeLayout, an AutoResizeTextView, a LinearLayout and two TextViews. Callers
 * inflate it through either overload or bind an existing view. Each path ends in bind, which finds
 * the children in order and fails on the first missing one. The root is exposed twice, through
 * getRoot and through themeItem, so code may use either to reach the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.AutoResizeTextView;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentThemeCategories;

  @NonNull
  public final ImageView themeCardArrow;

  @NonNull
  public final RelativeLayout themeCardContent;

  @NonNull
  public final ImageView themeCardIcon;

  /**
   * Holds the same object as rootView. bind sets it from the root itself with no lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout themeItem;

  /**
   * Typed as the app's AutoResizeTextView, so the layout must declare that widget under
   * theme_name; a plain TextView there would fail the assignment in bind.
   */
  @NonNull
  public final AutoResizeTextView themeName;

  @NonNull
  public final ImageView themeSeparator;

  @NonNull
  public final LinearLayout themeUnlockCounter;

  @NonNull
  public final TextView totalThemeCategories;

  private ThemeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentThemeCategories, @NonNull ImageView themeCardArrow,
      @NonNull RelativeLayout themeCardContent, @NonNull ImageView themeCardIcon,
      @NonNull RelativeLayout themeItem, @NonNull AutoResizeTextView themeName,
      @NonNull ImageView themeSeparator, @NonNull LinearLayout themeUnlockCounter,
      @NonNull TextView totalThemeCategories) {
    this.rootView = rootView;
    this.currentThemeCategories = currentThemeCategories;
    this.themeCardArrow = themeCardArrow;
    this.themeCardContent = themeCardContent;
    this.themeCardIcon = themeCardIcon;
    this.themeItem = themeItem;
    this.themeName = themeName;
    this.themeSeparator = themeSeparator;
    this.themeUnlockCounter = themeUnlockCounter;
    this.totalThemeCategories = totalThemeCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by the explicit
    // addView below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with all four card views found and theme_name absent, the block breaks after
    // themeItem is set, id holds R.id.theme_name, and the exception names it.
    missingId: {
      id = R.id.current_theme_categories;
      TextView currentThemeCategories = ViewBindings.findChildViewById(rootView, id);
      if (currentThemeCategories == null) {
        break missingId;
      }

      id = R.id.theme_card_arrow;
      ImageView themeCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (themeCardArrow == null) {
        break missingId;
      }

      id = R.id.theme_card_content;
      RelativeLayout themeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (themeCardContent == null) {
        break missingId;
      }

      id = R.id.theme_card_icon;
      ImageView themeCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeCardIcon == null) {
        break missingId;
      }

      // This root cast runs partway through the sequence, so a root that is not a RelativeLayout
      // throws ClassCastException here even when all later children exist.
      RelativeLayout themeItem = (RelativeLayout) rootView;

      id = R.id.theme_name;
      AutoResizeTextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.theme_separator;
      ImageView themeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (themeSeparator == null) {
        break missingId;
      }

      id = R.id.theme_unlock_counter;
      LinearLayout themeUnlockCounter = ViewBindings.findChildViewById(rootView, id);
      if (themeUnlockCounter == null) {
        break missingId;
      }

      id = R.id.total_theme_categories;
      TextView totalThemeCategories = ViewBindings.findChildViewById(rootView, id);
      if (totalThemeCategories == null) {
        break missingId;
      }

      return new ThemeItemBinding((RelativeLayout) rootView, currentThemeCategories, themeCardArrow,
          themeCardContent, themeCardIcon, themeItem, themeName, themeSeparator, themeUnlockCounter,
          totalThemeCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
