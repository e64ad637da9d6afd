/*
 * Binds the layout_community_modal layout to typed handles for two button images, a background
 * image and two text views. inflate builds the tree from the layout resource, adds it to a parent
 * only when asked, and passes the root to bind. bind can also wrap a tree inflated elsewhere. bind
 * looks up all five views by ID in a fixed order and stores them in final fields. The first
 * missing view stops binding with a NullPointerException naming its resource, so a returned
 * binding holds non-null views.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutCommunityModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDiscord;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView ivCommunityBg;

  @NonNull
  public final TextView tvCommunityMessage;

  @NonNull
  public final TextView tvJoinCommunity;

  private LayoutCommunityModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDiscord, @NonNull ImageView btnFacebook,
      @NonNull ImageView ivCommunityBg, @NonNull TextView tvCommunityMessage,
      @NonNull TextView tvJoinCommunity) {
    this.rootView = rootView;
    this.btnDiscord = btnDiscord;
    this.btnFacebook = btnFacebook;
    this.ivCommunityBg = ivCommunityBg;
    this.tvCommunityMessage = tvCommunityMessage;
    this.tvJoinCommunity = tvJoinCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply its layout parameters without
    // attaching; the attach is explicit below.
    View root = inflater.inflate(R.layout.layout_community_modal, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_discord, btn_facebook, iv_community_bg, tv_community_message,
    // tv_join_community; id is set before each, so if both text views are absent the message names
    // only tv_community_message.
    missingId: {
      id = R.id.btn_discord;
      ImageView btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.iv_community_bg;
      ImageView ivCommunityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityBg == null) {
        break missingId;
      }

      // A view found under this ID that is not a TextView fails with ClassCastException at the
      // generic assignment, not with the missing-view message.
      id = R.id.tv_community_message;
      TextView tvCommunityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityMessage == null) {
        break missingId;
      }

      id = R.id.tv_join_community;
      TextView tvJoinCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCommunity == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException unless it is a
      // ConstraintLayout.
      return new LayoutCommunityModalBinding((ConstraintLayout) rootView, btnDiscord, btnFacebook,
          ivCommunityBg, tvCommunityMessage, tvJoinCommunity);
    }
    // getResourceName supplies the full resource name for the message, and throws
    // Resources.NotFoundException if the ID is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
