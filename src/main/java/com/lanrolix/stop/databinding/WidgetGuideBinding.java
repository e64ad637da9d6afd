/*
 * Wraps an inflated widget_guide layout whose root is a FrameLayout, and keeps direct references
 * to its BallonWidget and AppCompatImageView children so callers need no repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id and throws if one is absent, so a binding object always holds non-null views.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.BallonWidget;

public final class WidgetGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BallonWidget ballon;

  @NonNull
  public final AppCompatImageView ivShowComponent;

  private WidgetGuideBinding(@NonNull FrameLayout rootView, @NonNull BallonWidget ballon,
      @NonNull AppCompatImageView ivShowComponent) {
    this.rootView = rootView;
    this.ballon = ballon;
    this.ivShowComponent = ivShowComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent without adding it yet; any attaching happens just below.
    View root = inflater.inflate(R.layout.widget_guide, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGuideBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Children are checked in order, ballon first, so if both are absent the exception names
    // ballon.
    missingId: {
      id = R.id.ballon;
      BallonWidget ballon = ViewBindings.findChildViewById(rootView, id);
      if (ballon == null) {
        break missingId;
      }

      id = R.id.ivShowComponent;
      AppCompatImageView ivShowComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivShowComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new WidgetGuideBinding((FrameLayout) rootView, ballon, ivShowComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
