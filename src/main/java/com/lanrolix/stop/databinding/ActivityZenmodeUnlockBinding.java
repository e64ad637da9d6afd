/*
 * Binds the activity_zenmode_unlock layout, whose only reference is its root FrameLayout; inflate
 * builds the layout and bind wraps the root without looking up any child views.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class ActivityZenmodeUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityZenmodeUnlockBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZenmodeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZenmodeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zenmode_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZenmodeUnlockBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported here, and the message
    // is just rootView. A root that is not a FrameLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityZenmodeUnlockBinding((FrameLayout) rootView);
  }
}
