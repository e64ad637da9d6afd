/*
 * Binds the button_rewarded_video_life_matchitem layout, whose only referenced view is its root
 * FrameLayout. bind checks the root for null and stores it in both fields; no child lookup is
 * done.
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

public final class ButtonRewardedVideoLifeMatchitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout rewardedVideoLivesButtonMatchitem;

  private ButtonRewardedVideoLifeMatchitemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rewardedVideoLivesButtonMatchitem) {
    this.rootView = rootView;
    this.rewardedVideoLivesButtonMatchitem = rewardedVideoLivesButtonMatchitem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRewardedVideoLifeMatchitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRewardedVideoLifeMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.button_rewarded_video_life_matchitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRewardedVideoLifeMatchitemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object fills both constructor slots. A root that is not a FrameLayout throws
    // ClassCastException here.
    return new ButtonRewardedVideoLifeMatchitemBinding((FrameLayout) rootView,
        (FrameLayout) rootView);
  }
}
