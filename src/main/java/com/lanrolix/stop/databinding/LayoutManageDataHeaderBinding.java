/*
 * Binds a header layout made of a FrameLayout root with a nested header FrameLayout, a back image,
 * a title and a notch spacer view. inflate builds the tree from
 * R.layout.layout_manage_data_header, and bind resolves the four child ids in order. bind then
 * returns the binding, or throws with the first missing id.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutManageDataHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by a search below the root, and findChildViewById never returns the root itself, so this
   * is a different FrameLayout from the one getRoot returns.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed as plain View, so any view class under R.id.notchSafeArea satisfies bind.
   */
  @NonNull
  public final View notchSafeArea;

  private LayoutManageDataHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout header, @NonNull ImageView headerBack, @NonNull TextView headerTitle,
      @NonNull View notchSafeArea) {
    this.rootView = rootView;
    this.header = header;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.notchSafeArea = notchSafeArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_manage_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManageDataHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind, and lookups
    // after it do not run.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.notchSafeArea;
      View notchSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (notchSafeArea == null) {
        break missingId;
      }

      return new LayoutManageDataHeaderBinding((FrameLayout) rootView, header, headerBack,
          headerTitle, notchSafeArea);
    }
    // Runs only after a break, with id holding the failed lookup; a missing header_title gives a
    // message ending in id/header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
