/*
 * Binds the friend-profile header layout, a FrameLayout root holding a back click area, a title, a
 * notch spacer, and back and more images. inflate creates the tree from
 * R.layout.layout_profile_friend_header and hands it to bind. bind resolves five ids in order and
 * returns a binding whose public fields point at those views. If an id is absent, bind stops at it
 * and throws a NullPointerException carrying its resource name.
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

public final class LayoutProfileFriendHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.header_back_click_area. It is
   * looked up separately from profileBtnBack and is a distinct field.
   */
  @NonNull
  public final View headerBackClickArea;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View notchSafeArea;

  @NonNull
  public final ImageView profileBtnBack;

  @NonNull
  public final ImageView profileBtnMore;

  private LayoutProfileFriendHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View headerBackClickArea, @NonNull TextView headerTitle,
      @NonNull View notchSafeArea, @NonNull ImageView profileBtnBack,
      @NonNull ImageView profileBtnMore) {
    this.rootView = rootView;
    this.headerBackClickArea = headerBackClickArea;
    this.headerTitle = headerTitle;
    this.notchSafeArea = notchSafeArea;
    this.profileBtnBack = profileBtnBack;
    this.profileBtnMore = profileBtnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileFriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must be
   * non-null in that case; with false the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutProfileFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_friend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFriendHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind.
    // profile_btn_more is checked last, so it is reported only when the other four exist.
    missingId: {
      id = R.id.header_back_click_area;
      View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerBackClickArea == null) {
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

      id = R.id.profile_btn_back;
      ImageView profileBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnBack == null) {
        break missingId;
      }

      id = R.id.profile_btn_more;
      ImageView profileBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnMore == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only here, after all five children were found.
      return new LayoutProfileFriendHeaderBinding((FrameLayout) rootView, headerBackClickArea,
          headerTitle, notchSafeArea, profileBtnBack, profileBtnMore);
    }
    // Example: a missing notchSafeArea breaks with id equal to R.id.notchSafeArea, and the message
    // ends in id/notchSafeArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
