/*
 * Binds the layout_game_alert layout, rooted in a ConstraintLayout, to a holder of eight required
 * child views. inflate inflates the layout detached and passes the root to bind. bind finds each
 * child by id in a fixed order and either builds the holder or throws, naming the first absent id.
 * The fields cover three images, three texts, a FrameLayout holder and a Guideline. All are final
 * and set only through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutGameAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * A Guideline is a View, so it is found and checked like the others. If it is absent, bind fails
   * just as it would for a missing image.
   */
  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView stopAlertTimeboard;

  /**
   * Typed as FrameLayout, which is a ViewGroup, so callers can add child views to it directly
   * without a cast.
   */
  @NonNull
  public final FrameLayout stopalertAvatarHolder;

  @NonNull
  public final TextView stopalertName;

  @NonNull
  public final TextView stopalertTime;

  @NonNull
  public final ImageView stopalertTitle;

  @NonNull
  public final TextView textView5;

  private LayoutGameAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull Guideline guideline24, @NonNull ImageView stopAlertTimeboard,
      @NonNull FrameLayout stopalertAvatarHolder, @NonNull TextView stopalertName,
      @NonNull TextView stopalertTime, @NonNull ImageView stopalertTitle,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.base = base;
    this.guideline24 = guideline24;
    this.stopAlertTimeboard = stopAlertTimeboard;
    this.stopalertAvatarHolder = stopalertAvatarHolder;
    this.stopalertName = stopalertName;
    this.stopalertTime = stopalertTime;
    this.stopalertTitle = stopalertTitle;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching afterwards with addView
    // lets bind still work on that root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_game_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup writes id before searching, so a break leaves id pointing at the view that was
      // not found. The order here decides which name the error shows when several are absent, e.g.
      // base wins over textView5.
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.stop_alert_timeboard;
      ImageView stopAlertTimeboard = ViewBindings.findChildViewById(rootView, id);
      if (stopAlertTimeboard == null) {
        break missingId;
      }

      id = R.id.stopalert_avatar_holder;
      FrameLayout stopalertAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (stopalertAvatarHolder == null) {
        break missingId;
      }

      id = R.id.stopalert_name;
      TextView stopalertName = ViewBindings.findChildViewById(rootView, id);
      if (stopalertName == null) {
        break missingId;
      }

      id = R.id.stopalert_time;
      TextView stopalertTime = ViewBindings.findChildViewById(rootView, id);
      if (stopalertTime == null) {
        break missingId;
      }

      id = R.id.stopalert_title;
      ImageView stopalertTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopalertTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // eight children were found.
      return new LayoutGameAlertBinding((ConstraintLayout) rootView, base, guideline24,
          stopAlertTimeboard, stopalertAvatarHolder, stopalertName, stopalertTime, stopalertTitle,
          textView5);
    }
    // The message carries the resource name, e.g. "com.lanrolix.stop:id/base", rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
