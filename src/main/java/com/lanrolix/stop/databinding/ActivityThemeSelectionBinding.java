/*
 * Holds typed references to the theme-selection screen's views: a header FrameLayout with a
 * back-click area, back image and title, two views typed only as View, and three containers for
 * the theme list. Instances come from inflate, which builds the activity_theme_selection layout
 * and passes its root to bind, or from bind on an existing tree with a RelativeLayout root. bind
 * checks eight child ids in order, casts the root after the fourth one, and throws a
 * NullPointerException naming the first absent id. As a result, no field of a returned instance is
 * null.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityThemeSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here the header id resolves to a FrameLayout stored directly, unlike the shop screen, which
   * wraps its header view in a nested binding.
   */
  @NonNull
  public final FrameLayout header;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View headerBackClickArea;

  @NonNull
  public final ImageView headerBtnBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout main;

  /**
   * Its id is written in camelCase in the layout, so the constant is R.id.notchSafeArea rather
   * than the underscore style of the other ids.
   */
  @NonNull
  public final View notchSafeArea;

  @NonNull
  public final RelativeLayout themeHolder;

  @NonNull
  public final LinearLayout themeList;

  @NonNull
  public final FrameLayout themeOverlay;

  private ActivityThemeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout header, @NonNull View headerBackClickArea,
      @NonNull ImageView headerBtnBack, @NonNull TextView headerTitle,
      @NonNull RelativeLayout main, @NonNull View notchSafeArea,
      @NonNull RelativeLayout themeHolder, @NonNull LinearLayout themeList,
      @NonNull FrameLayout themeOverlay) {
    this.rootView = rootView;
    this.header = header;
    this.headerBackClickArea = headerBackClickArea;
    this.headerBtnBack = headerBtnBack;
    this.headerTitle = headerTitle;
    this.main = main;
    this.notchSafeArea = notchSafeArea;
    this.themeHolder = themeHolder;
    this.themeList = themeList;
    this.themeOverlay = themeOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_theme_selection, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout throws ClassCastException at the cast of main, but only
   * after the four header ids have been found; if one of those is missing, the
   * NullPointerException comes first.
   */
  @NonNull
  public static ActivityThemeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back_click_area;
      View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerBackClickArea == null) {
        break missingId;
      }

      id = R.id.header_btn_back;
      ImageView headerBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBtnBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is main itself, so it is cast here instead of being looked up.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.notchSafeArea;
      View notchSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (notchSafeArea == null) {
        break missingId;
      }

      id = R.id.theme_holder;
      RelativeLayout themeHolder = ViewBindings.findChildViewById(rootView, id);
      if (themeHolder == null) {
        break missingId;
      }

      id = R.id.theme_list;
      LinearLayout themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.theme_overlay;
      FrameLayout themeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (themeOverlay == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityThemeSelectionBinding((RelativeLayout) rootView, header,
          headerBackClickArea, headerBtnBack, headerTitle, main, notchSafeArea, themeHolder,
          themeList, themeOverlay);
    }
    // For example, a missing theme_overlay gives "com.lanrolix.stop:id/theme_overlay" in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
