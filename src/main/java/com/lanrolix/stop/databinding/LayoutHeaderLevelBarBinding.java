/*
 * Binds the layout_header_level_bar layout to a holder for a level header: a progress bar, level
 * and round texts, a background image and a LinearLayout group. inflate inflates the layout
 * detached and gives the root to bind. bind checks six children by id in order and throws, naming
 * the first missing one. The root ConstraintLayout is stored both as rootView and as levelHeader,
 * so both refer to one object.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutHeaderLevelBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProgressBar whose progress and max come from the layout or from callers. The holder itself
   * sets neither.
   */
  @NonNull
  public final ProgressBar headerLevelBar;

  @NonNull
  public final TextView headerLevelName;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Same object as the root, obtained by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout levelHeader;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView roundResultRound;

  @NonNull
  public final TextView roundResultTime;

  private LayoutHeaderLevelBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar headerLevelBar, @NonNull TextView headerLevelName,
      @NonNull ImageView ivBackground, @NonNull ConstraintLayout levelHeader,
      @NonNull LinearLayout linearLayout4, @NonNull TextView roundResultRound,
      @NonNull TextView roundResultTime) {
    this.rootView = rootView;
    this.headerLevelBar = headerLevelBar;
    this.headerLevelName = headerLevelName;
    this.ivBackground = ivBackground;
    this.levelHeader = levelHeader;
    this.linearLayout4 = linearLayout4;
    this.roundResultRound = roundResultRound;
    this.roundResultTime = roundResultTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderLevelBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderLevelBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, so bind receives it. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_level_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderLevelBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if ivBackground and round_result_time are
      // both absent, the error names ivBackground.
      id = R.id.header_level_bar;
      ProgressBar headerLevelBar = ViewBindings.findChildViewById(rootView, id);
      if (headerLevelBar == null) {
        break missingId;
      }

      id = R.id.header_level_name;
      TextView headerLevelName = ViewBindings.findChildViewById(rootView, id);
      if (headerLevelName == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Taken from the root by cast, between lookups, because the lookup helper only searches
      // descendants and cannot return the root itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, before linearLayout4 is checked.
      ConstraintLayout levelHeader = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.round_result_round;
      TextView roundResultRound = ViewBindings.findChildViewById(rootView, id);
      if (roundResultRound == null) {
        break missingId;
      }

      id = R.id.round_result_time;
      TextView roundResultTime = ViewBindings.findChildViewById(rootView, id);
      if (roundResultTime == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView for getRoot() and once as levelHeader.
      return new LayoutHeaderLevelBarBinding((ConstraintLayout) rootView, headerLevelBar,
          headerLevelName, ivBackground, levelHeader, linearLayout4, roundResultRound,
          roundResultTime);
    }
    // Names the first missing id, e.g. "com.lanrolix.stop:id/header_level_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
