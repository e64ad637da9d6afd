/*
 * Binds one drawer_left_otherapp layout, whose root is a RelativeLayout, and gives a field for
 * each of its three child views: icon, label and shadow. inflate creates the tree and passes its
 * root to bind. bind looks up the three children under the root and throws, naming the absent ID,
 * if any one of them is missing.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class DrawerLeftOtherappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawerLeftOtherappIcon;

  @NonNull
  public final TextView drawerLeftOtherappLabel;

  @NonNull
  public final ImageView drawerLeftOtherappShadow;

  private DrawerLeftOtherappBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView drawerLeftOtherappIcon, @NonNull TextView drawerLeftOtherappLabel,
      @NonNull ImageView drawerLeftOtherappShadow) {
    this.rootView = rootView;
    this.drawerLeftOtherappIcon = drawerLeftOtherappIcon;
    this.drawerLeftOtherappLabel = drawerLeftOtherappLabel;
    this.drawerLeftOtherappShadow = drawerLeftOtherappShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLeftOtherappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLeftOtherappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and the inflater does not attach the view. The returned
    // view is therefore the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.drawer_left_otherapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLeftOtherappBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order icon, label, shadow. For example, if only the label is
      // missing, id holds R.id.drawer_left_otherapp_label when the block is left, and that name
      // goes into the message.
      id = R.id.drawer_left_otherapp_icon;
      ImageView drawerLeftOtherappIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftOtherappIcon == null) {
        break missingId;
      }

      id = R.id.drawer_left_otherapp_label;
      TextView drawerLeftOtherappLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftOtherappLabel == null) {
        break missingId;
      }

      id = R.id.drawer_left_otherapp_shadow;
      ImageView drawerLeftOtherappShadow = ViewBindings.findChildViewById(rootView, id);
      if (drawerLeftOtherappShadow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // even when all three children were found.
      return new DrawerLeftOtherappBinding((RelativeLayout) rootView, drawerLeftOtherappIcon,
          drawerLeftOtherappLabel, drawerLeftOtherappShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
