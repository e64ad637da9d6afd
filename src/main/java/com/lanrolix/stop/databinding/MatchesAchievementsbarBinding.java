/*
 * Binds matches_achievementsbar: a RelativeLayout root with nine required descendants. These are
 * an arrow and a main icon, gray and yellow RelativeLayouts, a TextView label for each colour, a
 * gray icon, and a mask RelativeLayout with its content image. inflate creates the tree and passes
 * it to bind, which resolves every view by ID in a fixed order. The binding is built only when all
 * nine are found, and callers change these views through the public fields.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class MatchesAchievementsbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achievementsbarArrow;

  /**
   * Found by ID achievementsbar_gray. Like every field here it is set once in the constructor and
   * is non-null after a successful bind.
   */
  @NonNull
  public final RelativeLayout achievementsbarGray;

  @NonNull
  public final ImageView achievementsbarGrayIcon;

  @NonNull
  public final ImageView achievementsbarIcon;

  @NonNull
  public final TextView achievementsbarLabelGray;

  @NonNull
  public final TextView achievementsbarLabelYellow;

  /**
   * The mask and achievementsbarMaskContent are separate lookups, so neither is reached through
   * the other.
   */
  @NonNull
  public final RelativeLayout achievementsbarMask;

  @NonNull
  public final ImageView achievementsbarMaskContent;

  @NonNull
  public final RelativeLayout achievementsbarYellow;

  private MatchesAchievementsbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView achievementsbarArrow, @NonNull RelativeLayout achievementsbarGray,
      @NonNull ImageView achievementsbarGrayIcon, @NonNull ImageView achievementsbarIcon,
      @NonNull TextView achievementsbarLabelGray, @NonNull TextView achievementsbarLabelYellow,
      @NonNull RelativeLayout achievementsbarMask,
      @NonNull ImageView achievementsbarMaskContent,
      @NonNull RelativeLayout achievementsbarYellow) {
    this.rootView = rootView;
    this.achievementsbarArrow = achievementsbarArrow;
    this.achievementsbarGray = achievementsbarGray;
    this.achievementsbarGrayIcon = achievementsbarGrayIcon;
    this.achievementsbarIcon = achievementsbarIcon;
    this.achievementsbarLabelGray = achievementsbarLabelGray;
    this.achievementsbarLabelYellow = achievementsbarLabelYellow;
    this.achievementsbarMask = achievementsbarMask;
    this.achievementsbarMaskContent = achievementsbarMaskContent;
    this.achievementsbarYellow = achievementsbarYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesAchievementsbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesAchievementsbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.matches_achievementsbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesAchievementsbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the ID that failed.
    missingId: {
      // Lookups run in field order, starting with achievementsbar_arrow, so if several views are
      // missing only the first is reported.
      id = R.id.achievementsbar_arrow;
      ImageView achievementsbarArrow = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarArrow == null) {
        break missingId;
      }

      id = R.id.achievementsbar_gray;
      RelativeLayout achievementsbarGray = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarGray == null) {
        break missingId;
      }

      id = R.id.achievementsbar_gray_icon;
      ImageView achievementsbarGrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarGrayIcon == null) {
        break missingId;
      }

      id = R.id.achievementsbar_icon;
      ImageView achievementsbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarIcon == null) {
        break missingId;
      }

      id = R.id.achievementsbar_label_gray;
      // The result is cast to the type of the variable it is assigned to. A view with this ID but
      // another class throws ClassCastException instead of returning null.
      TextView achievementsbarLabelGray = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarLabelGray == null) {
        break missingId;
      }

      id = R.id.achievementsbar_label_yellow;
      TextView achievementsbarLabelYellow = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarLabelYellow == null) {
        break missingId;
      }

      id = R.id.achievementsbar_mask;
      RelativeLayout achievementsbarMask = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarMask == null) {
        break missingId;
      }

      id = R.id.achievementsbar_mask_content;
      ImageView achievementsbarMaskContent = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarMaskContent == null) {
        break missingId;
      }

      id = R.id.achievementsbar_yellow;
      RelativeLayout achievementsbarYellow = ViewBindings.findChildViewById(rootView, id);
      if (achievementsbarYellow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new MatchesAchievementsbarBinding((RelativeLayout) rootView, achievementsbarArrow,
          achievementsbarGray, achievementsbarGrayIcon, achievementsbarIcon,
          achievementsbarLabelGray, achievementsbarLabelYellow, achievementsbarMask,
          achievementsbarMaskContent, achievementsbarYellow);
    }
    // Resolves the failing integer ID to its resource name, such as one ending in
    // id/achievementsbar_mask, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
