/*
 * Binds its layout: a FrameLayout root holding a ConstraintLayout, two Guidelines, two ImageViews,
 * three LinearLayouts and two TextViews, each kept as a final field. Both inflate overloads hand
 * the new root to bind, which resolves the ten children by ID in a fixed order. The binding is
 * built only when every lookup succeeds. The first absent ID ends the search and is reported by
 * name in a NullPointerException.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class WidgetFacebookConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fbButtonContent;

  /**
   * Guidelines are required like any other child, so a layout without guideline21 fails binding
   * even though a Guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final ImageView icCloud;

  @NonNull
  public final ImageView icEmoji;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvPlayWithFiends;

  @NonNull
  public final TextView tvSaveProgress;

  private WidgetFacebookConnectBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fbButtonContent, @NonNull Guideline guideline21,
      @NonNull Guideline guideline22, @NonNull ImageView icCloud, @NonNull ImageView icEmoji,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvPlayWithFiends,
      @NonNull TextView tvSaveProgress) {
    this.rootView = rootView;
    this.fbButtonContent = fbButtonContent;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.icCloud = icCloud;
    this.icEmoji = icEmoji;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.tvPlayWithFiends = tvPlayWithFiends;
    this.tvSaveProgress = tvSaveProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFacebookConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFacebookConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.widget_facebook_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFacebookConnectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it is the one that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path.
    missingId: {
      id = R.id.fb_button_content;
      // findChildViewById returns null if no descendant of the root carries the ID, or if the root
      // is not a ViewGroup.
      ConstraintLayout fbButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (fbButtonContent == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.ic_cloud;
      ImageView icCloud = ViewBindings.findChildViewById(rootView, id);
      if (icCloud == null) {
        break missingId;
      }

      id = R.id.ic_emoji;
      ImageView icEmoji = ViewBindings.findChildViewById(rootView, id);
      if (icEmoji == null) {
        break missingId;
      }

      // linearLayout, linearLayout2 and linearLayout3 are separate IDs checked in that order. With
      // linearLayout2 absent, the error names linearLayout2 and linearLayout3 is never checked.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_play_with_fiends;
      TextView tvPlayWithFiends = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayWithFiends == null) {
        break missingId;
      }

      id = R.id.tv_save_progress;
      TextView tvSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveProgress == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other type throws ClassCastException, after all
      // lookups have already run.
      return new WidgetFacebookConnectBinding((FrameLayout) rootView, fbButtonContent, guideline21,
          guideline22, icCloud, icEmoji, linearLayout, linearLayout2, linearLayout3,
          tvPlayWithFiends, tvSaveProgress);
    }
    // getResourceName expands the integer id into its package:type/name form, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
