/*
 * Binds the friend_item_header_installed layout and holds only its RelativeLayout root, because no
 * child views are tracked. inflate builds the tree from R.layout.friend_item_header_installed,
 * attaches it if asked, and returns the result of bind.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class FriendItemHeaderInstalledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FriendItemHeaderInstalledBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemHeaderInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemHeaderInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_item_header_installed, parent, false);
    // Attaching needs a non-null parent. inflate(inflater) passes null together with
    // attachToParent false, so that path never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemHeaderInstalledBinding bind(@NonNull View rootView) {
    // Null is rejected at run time even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FriendItemHeaderInstalledBinding((RelativeLayout) rootView);
  }
}
