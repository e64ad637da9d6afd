/*
 * Binds the layout_header_new_game layout, rooted in a FrameLayout, to a holder exposing a back
 * image, a click-area view, a background image, a title and a notch spacer. inflate inflates the
 * layout detached and calls bind, which requires the five children by id and throws on the first
 * one absent. The field set matches the friends header holder, but the two are distinct types
 * bound to different layouts and cannot be swapped.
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
 * Holds one inflated header. The private constructor means bind is the only way to obtain an
 * instance, and bind returns one only with every view present.
 */
public final class LayoutHeaderNewGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerBack;

  /**
   * Plain View type. It is a separate view from headerBack, so a listener set on one does not
   * cover the other.
   */
  @NonNull
  public final View headerBackClickArea;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View notchSafeArea;

  private LayoutHeaderNewGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerBack,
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
  public static LayoutHeaderNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root. If attachToParent is
    // true, the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_header_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderNewGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides the reported id when several are absent; header_back is
      // checked first.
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

      // The layout root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new LayoutHeaderNewGameBinding((FrameLayout) rootView, headerBack, headerBackClickArea,
          headerBg, headerTitle, notchSafeArea);
    }
    // The resource name reads "package:type/entry", e.g. "com.lanrolix.stop:id/notchSafeArea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
