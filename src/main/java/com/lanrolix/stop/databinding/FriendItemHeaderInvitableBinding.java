/*
 * Holds the RelativeLayout root of the friend_item_header_invitable layout, and no child views are
 * looked up, so the binding carries only the root. The inflate overloads inflate the layout and
 * hand the result to bind, which can also wrap an already inflated view.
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

public final class FriendItemHeaderInvitableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FriendItemHeaderInvitableBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemHeaderInvitableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemHeaderInvitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it is added at most once below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.friend_item_header_invitable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemHeaderInvitableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FriendItemHeaderInvitableBinding((RelativeLayout) rootView);
  }
}
