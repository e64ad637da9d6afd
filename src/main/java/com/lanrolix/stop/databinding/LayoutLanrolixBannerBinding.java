/*
 * Binds the layout_lanrolix_banner layout to typed handles for up to three banner images. inflate
 * builds the tree from the layout resource, adds it to a parent only when asked, and hands the
 * root to bind. bind can also wrap a tree inflated elsewhere. bind never raises a missing-view
 * error. It stores whatever each lookup returns, so any banner field may be null while the root is
 * always set.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * Typed handles to the banner images of layout_lanrolix_banner. Each field may be null, so callers
 * must check before use.
 */
public final class LayoutLanrolixBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ImageView ivBanner;

  @Nullable
  public final ImageView ivBannerTablet10;

  @Nullable
  public final ImageView ivBannerTablet7;

  private LayoutLanrolixBannerBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView ivBanner,
      @Nullable ImageView ivBannerTablet10, @Nullable ImageView ivBannerTablet7) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivBannerTablet10 = ivBannerTablet10;
    this.ivBannerTablet7 = ivBannerTablet7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanrolixBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanrolixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; attaching is done below when requested.
    View root = inflater.inflate(R.layout.layout_lanrolix_banner, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanrolixBannerBinding bind(@NonNull View rootView) {
    // Every banner view is optional; missing ones are kept as null.
    ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
    // The three lookups do not depend on each other, so their order does not change the result.
    ImageView ivBannerTablet10 = ViewBindings.findChildViewById(rootView, R.id.iv_banner_tablet_10);
    ImageView ivBannerTablet7 = ViewBindings.findChildViewById(rootView, R.id.iv_banner_tablet_7);
    // The root is cast without a check, so a root that is not a ConstraintLayout throws
    // ClassCastException even though every child lookup is allowed to fail.
    return new LayoutLanrolixBannerBinding((ConstraintLayout) rootView, ivBanner, ivBannerTablet10,
        ivBannerTablet7);
  }
}
