/*
 * Holds the single TextView of the layout_friend_list_header layout under a LinearLayout root.
 * inflate creates the tree, and bind checks that the label exists before it returns a holder whose
 * fields never change.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutFriendListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendListHeaderLabel;

  private LayoutFriendListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendListHeaderLabel) {
    this.rootView = rootView;
    this.friendListHeaderLabel = friendListHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true, the root is added to
    // parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_friend_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw is reached only when friend_list_header_label is missing. A
    // root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.friend_list_header_label;
      TextView friendListHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendListHeaderLabel == null) {
        break missingId;
      }

      return new LayoutFriendListHeaderBinding((LinearLayout) rootView, friendListHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
