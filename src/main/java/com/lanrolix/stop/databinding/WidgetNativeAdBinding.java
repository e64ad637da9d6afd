/*
 * Wraps an inflated widget_native_ad layout whose root FrameLayout is itself the ad container, so
 * bind does no child lookups and only checks and casts the root.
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

public final class WidgetNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private WidgetNativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only on request; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNativeAdBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adContainer is the root itself, so getRoot() and adContainer are one view; a root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new WidgetNativeAdBinding((FrameLayout) rootView, adContainer);
  }
}
