/*
 * Holds the RelativeLayout root of the friend_item_header_other layout and nothing else, since no
 * child views are looked up. inflate builds the view and passes it to bind, which also accepts a
 * view inflated elsewhere.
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

public final class FriendItemHeaderOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FriendItemHeaderOtherBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemHeaderOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemHeaderOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters, while the false flag keeps the inflater
    // from attaching it, so addView below runs only when asked.
    View root = inflater.inflate(R.layout.friend_item_header_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemHeaderOtherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FriendItemHeaderOtherBinding((RelativeLayout) rootView);
  }
}
