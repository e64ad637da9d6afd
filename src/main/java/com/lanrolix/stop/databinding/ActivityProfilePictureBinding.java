/*
 * Holds typed references to the views of the profile-picture layout, whose root must be a
 * FrameLayout. inflate builds the tree and bind looks up each id in field order. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns a binding whose
 * fields are all non-null.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityProfilePictureBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget under header_back_click_area passes the lookup; only its
   * absence can fail.
   */
  public final View headerBackClickArea;

  public final ImageView profilePicture;

  public final ImageView profilePictureBtnBack;

  public final ImageView profilePictureCover;

  public final TextView profilePictureTitle;

  private ActivityProfilePictureBinding(FrameLayout rootView, View headerBackClickArea,
      ImageView profilePicture, ImageView profilePictureBtnBack, ImageView profilePictureCover,
      TextView profilePictureTitle) {
    this.rootView = rootView;
    this.headerBackClickArea = headerBackClickArea;
    this.profilePicture = profilePicture;
    this.profilePictureBtnBack = profilePictureBtnBack;
    this.profilePictureCover = profilePictureCover;
    this.profilePictureTitle = profilePictureTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityProfilePictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfilePictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view this layout's own root; attaching, when requested,
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_profile_picture, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfilePictureBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_back_click_area;
      View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerBackClickArea == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      // The search covers only this rootView's tree, so a profile_picture view in another layout's
      // tree is never found here.
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_btn_back;
      ImageView profilePictureBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBtnBack == null) {
        break missingId;
      }

      id = R.id.profile_picture_cover;
      ImageView profilePictureCover = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCover == null) {
        break missingId;
      }

      id = R.id.profile_picture_title;
      TextView profilePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout, even when every
      // id was found.
      return new ActivityProfilePictureBinding((FrameLayout) rootView, headerBackClickArea,
          profilePicture, profilePictureBtnBack, profilePictureCover, profilePictureTitle);
    }
    // For example, if profile_picture_btn_back were absent, id holds
    // R.id.profile_picture_btn_back, the message ends with the full resource name of that id, and
    // the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
