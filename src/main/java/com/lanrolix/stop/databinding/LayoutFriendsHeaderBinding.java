/*
 * Binds the layout_friends_header layout, whose root is a FrameLayout, to a holder object. inflate
 * creates the views and passes the root to bind. bind looks up five required children by id and
 * either builds the holder or throws, naming the first id it could not find. Callers keep the
 * returned holder and reach the back image, the back click-area view, the background image, the
 * title text and the notch spacer through its final fields, which do not change after
 * construction.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * Holds one inflated header. The constructor is private, so a holder can only come from bind,
 * which has already checked that every field is non-null.
 */
public final class LayoutFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerBack;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View headerBackClickArea;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View notchSafeArea;

  private LayoutFriendsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerBack,
      @NonNull View headerBackClickArea, @NonNull ImageView headerBg,
      @NonNull TextView headerTitle, @NonNull View notchSafeArea) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerBackClickArea = headerBackClickArea;
    this.headerBg = headerBg;
    this.headerTitle = headerTitle;
    this.notchSafeArea = notchSafeArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the parent only supplies layout params, so the
    // returned view is the layout's own root that bind expects. Attaching is done afterwards by
    // addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the first one
      // checked, e.g. header_back before header_title.
      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_back_click_area;
      View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerBackClickArea == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.notchSafeArea;
      View notchSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (notchSafeArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutFriendsHeaderBinding((FrameLayout) rootView, headerBack, headerBackClickArea,
          headerBg, headerTitle, notchSafeArea);
    }
    // The name reads "package:type/entry", e.g. "com.lanrolix.stop:id/header_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
