/*
 * Exposes the views of the layout_friend_list_facebook layout: a RelativeLayout root, also kept as
 * the panel field, plus a LinearLayout with an ImageView and a TextView, and one more TextView.
 * bind finds the four children by ID in order, then casts the root to fill the panel field and the
 * private root, and builds the holder. inflate only produces the tree first and then calls bind. A
 * missing child stops construction with a NullPointerException that names it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutFriendListFacebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout friendListFacebookButton;

  @NonNull
  public final ImageView friendListFacebookButtonImage;

  @NonNull
  public final TextView friendListFacebookButtonLabel;

  @NonNull
  public final TextView friendListFacebookLabel;

  /**
   * This refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout friendListFacebookPanel;

  private LayoutFriendListFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout friendListFacebookButton,
      @NonNull ImageView friendListFacebookButtonImage,
      @NonNull TextView friendListFacebookButtonLabel, @NonNull TextView friendListFacebookLabel,
      @NonNull RelativeLayout friendListFacebookPanel) {
    this.rootView = rootView;
    this.friendListFacebookButton = friendListFacebookButton;
    this.friendListFacebookButtonImage = friendListFacebookButtonImage;
    this.friendListFacebookButtonLabel = friendListFacebookButtonLabel;
    this.friendListFacebookLabel = friendListFacebookLabel;
    this.friendListFacebookPanel = friendListFacebookPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendListFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendListFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the value passed to bind is the layout's top view. When
    // attaching is requested it is a separate addView, on a parent that must not be null.
    View root = inflater.inflate(R.layout.layout_friend_list_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendListFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.friend_list_facebook_button;
      LinearLayout friendListFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (friendListFacebookButton == null) {
        break missingId;
      }

      id = R.id.friend_list_facebook_button_image;
      ImageView friendListFacebookButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (friendListFacebookButtonImage == null) {
        break missingId;
      }

      id = R.id.friend_list_facebook_button_label;
      TextView friendListFacebookButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendListFacebookButtonLabel == null) {
        break missingId;
      }

      id = R.id.friend_list_facebook_label;
      TextView friendListFacebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendListFacebookLabel == null) {
        break missingId;
      }

      // The panel is taken from the root itself, because findChildViewById does not check the
      // root's own ID. The cast runs after the lookups, so if the root has the wrong type and a
      // child is also missing, the missing-child exception is thrown first.
      RelativeLayout friendListFacebookPanel = (RelativeLayout) rootView;

      return new LayoutFriendListFacebookBinding((RelativeLayout) rootView,
          friendListFacebookButton, friendListFacebookButtonImage, friendListFacebookButtonLabel,
          friendListFacebookLabel, friendListFacebookPanel);
    }
    // id still holds the lookup that failed; e.g. it is friend_list_facebook_label when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
