/*
 * Binds the friend_item_invitable layout, whose six required views have the same IDs and types as
 * those read for the installed friend item, under a LinearLayout root. bind resolves each by ID
 * into a public final field; the inflate overloads create the view, attach it if asked, and call
 * bind. Because the constructor is private and bind rejects any missing view, callers always
 * receive fully populated bindings.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class FriendItemInvitableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendActionButton;

  @NonNull
  public final PercentRelativeLayout friendCell;

  @NonNull
  public final TextView friendLabel;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final ImageView friendThumb;

  @NonNull
  public final ImageView matchShadow;

  private FriendItemInvitableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendActionButton, @NonNull PercentRelativeLayout friendCell,
      @NonNull TextView friendLabel, @NonNull TextView friendText, @NonNull ImageView friendThumb,
      @NonNull ImageView matchShadow) {
    this.rootView = rootView;
    this.friendActionButton = friendActionButton;
    this.friendCell = friendCell;
    this.friendLabel = friendLabel;
    this.friendText = friendText;
    this.friendThumb = friendThumb;
    this.matchShadow = matchShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemInvitableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemInvitableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.friend_item_invitable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemInvitableBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left by break, id names the view that
    // failed.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error below;
    // only a full set of views reaches the constructor.
    missingId: {
      id = R.id.friend_action_button;
      TextView friendActionButton = ViewBindings.findChildViewById(rootView, id);
      if (friendActionButton == null) {
        break missingId;
      }

      id = R.id.friend_cell;
      PercentRelativeLayout friendCell = ViewBindings.findChildViewById(rootView, id);
      if (friendCell == null) {
        break missingId;
      }

      id = R.id.friend_label;
      TextView friendLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendLabel == null) {
        break missingId;
      }

      id = R.id.friend_text;
      TextView friendText = ViewBindings.findChildViewById(rootView, id);
      if (friendText == null) {
        break missingId;
      }

      id = R.id.friend_thumb;
      ImageView friendThumb = ViewBindings.findChildViewById(rootView, id);
      if (friendThumb == null) {
        break missingId;
      }

      id = R.id.match_shadow;
      ImageView matchShadow = ViewBindings.findChildViewById(rootView, id);
      if (matchShadow == null) {
        // With five views found but match_shadow absent, id is R.id.match_shadow and the exception
        // reports that resource's name.
        break missingId;
      }

      return new FriendItemInvitableBinding((LinearLayout) rootView, friendActionButton, friendCell,
          friendLabel, friendText, friendThumb, matchShadow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
