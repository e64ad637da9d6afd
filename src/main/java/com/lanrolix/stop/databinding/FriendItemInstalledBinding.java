/*
 * Binds the friend_item_installed layout: bind finds six required descendants of a LinearLayout
 * root by ID and stores them in public final fields for callers to fill in. The inflate overloads
 * inflate the layout, optionally add it to a parent, then delegate to bind. Because the
 * constructor is private and bind returns only when every lookup succeeds, each field of an
 * instance is non-null. A missing view ends binding with a NullPointerException naming that view's
 * resource.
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

public final class FriendItemInstalledBinding implements ViewBinding {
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

  private FriendItemInstalledBinding(@NonNull LinearLayout rootView,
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
  public static FriendItemInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means the view is attached only once; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.friend_item_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendItemInstalledBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.friend_action_button;
      // Lookups run in field order and stop at the first failure. For example, if friend_label is
      // absent, id is left at R.id.friend_label, the three later views are never searched, and the
      // message names friend_label.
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
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException after all six lookups succeed.
      return new FriendItemInstalledBinding((LinearLayout) rootView, friendActionButton, friendCell,
          friendLabel, friendText, friendThumb, matchShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
