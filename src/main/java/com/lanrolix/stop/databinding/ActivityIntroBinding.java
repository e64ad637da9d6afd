/*
 * Gives typed access to the views of the activity_intro layout. Both inflate overloads create the
 * tree and pass it to bind. bind resolves five children by ID, reuses the root as main, and throws
 * as soon as one child is missing. The resulting object is a fixed set of references and keeps no
 * other state.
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

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Root of the tree. main below refers to this same FrameLayout, so changes through either field
   * act on one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final TextView textVersion;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull TextView loadingLabel,
      @NonNull FrameLayout main, @NonNull ImageView splashBg, @NonNull ImageView splashLogo,
      @NonNull TextView textUserId, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.main = main;
    this.splashBg = splashBg;
    this.splashLogo = splashLogo;
    this.textUserId = textUserId;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must not be
    // null. Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loading_label, splash_bg, splash_logo, text_user_id, text_version.
    // The first one missing leaves its ID in id, and the exception names that ID.
    missingId: {
      id = R.id.loading_label;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      // The cast runs after loading_label is found but before splash_bg is looked up. A root that
      // is not a FrameLayout therefore throws ClassCastException before the remaining IDs are
      // checked.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.splash_bg;
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.text_user_id;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityIntroBinding((FrameLayout) rootView, loadingLabel, main, splashBg,
          splashLogo, textUserId, textVersion);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
