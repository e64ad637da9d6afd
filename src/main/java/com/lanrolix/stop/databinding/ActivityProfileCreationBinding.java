/*
 * Wraps the inflated profile-creation layout and exposes only its root, which must be a
 * FrameLayout. Either inflate overload builds the tree and passes it to bind, which rejects null
 * and casts the root.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class ActivityProfileCreationBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityProfileCreationBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityProfileCreationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfileCreationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent still supplies layout params, but attaching happens separately, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfileCreationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityProfileCreationBinding((FrameLayout) rootView);
  }
}
