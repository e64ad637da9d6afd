/*
 * Wraps the layout_friend_facebook_connect layout, whose RelativeLayout root is also exposed as
 * the panel field, together with a LinearLayout holding a TextView and an ImageView. inflate
 * creates the tree and hands it to bind. bind resolves the three children by ID in a fixed order,
 * then either returns a holder whose fields never change or throws for the first ID it cannot
 * find.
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

public final class LayoutFriendFacebookConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the private root; bind takes it from the root view itself rather
   * than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout friendListFacebookPanel;

  @NonNull
  public final LinearLayout friendPickerFacebookButton;

  @NonNull
  public final TextView friendPickerFacebookButtonLeft;

  @NonNull
  public final ImageView friendPickerFacebookButtonRight;

  private LayoutFriendFacebookConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout friendListFacebookPanel,
      @NonNull LinearLayout friendPickerFacebookButton,
      @NonNull TextView friendPickerFacebookButtonLeft,
      @NonNull ImageView friendPickerFacebookButtonRight) {
    this.rootView = rootView;
    this.friendListFacebookPanel = friendListFacebookPanel;
    this.friendPickerFacebookButton = friendPickerFacebookButton;
    this.friendPickerFacebookButtonLeft = friendPickerFacebookButtonLeft;
    this.friendPickerFacebookButtonRight = friendPickerFacebookButtonRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendFacebookConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendFacebookConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_friend_facebook_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendFacebookConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The panel comes from casting the root, because findChildViewById searches only the root's
      // descendants and would not match the root's own ID. This cast runs before any lookup, so a
      // root of another type fails with ClassCastException before any child is checked.
      RelativeLayout friendListFacebookPanel = (RelativeLayout) rootView;

      id = R.id.friend_picker_facebook_button;
      LinearLayout friendPickerFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (friendPickerFacebookButton == null) {
        break missingId;
      }

      id = R.id.friend_picker_facebook_button_left;
      TextView friendPickerFacebookButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (friendPickerFacebookButtonLeft == null) {
        break missingId;
      }

      id = R.id.friend_picker_facebook_button_right;
      ImageView friendPickerFacebookButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (friendPickerFacebookButtonRight == null) {
        break missingId;
      }

      return new LayoutFriendFacebookConnectBinding((RelativeLayout) rootView,
          friendListFacebookPanel, friendPickerFacebookButton, friendPickerFacebookButtonLeft,
          friendPickerFacebookButtonRight);
    }
    // Reached only through a break; getResourceName turns the failing int ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
