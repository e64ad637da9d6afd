/*
 * Binds the layout_avatar_holder layout to typed handles for a background image and a sticker
 * image. inflate builds the tree from the layout resource, adds it to a parent only when asked,
 * and then calls bind. bind can also wrap a tree inflated elsewhere. bind looks up each image by
 * ID and returns them in final fields. A missing one ends in a NullPointerException naming its
 * resource.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutAvatarHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final ImageView stickerAvatar;

  private LayoutAvatarHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBg, @NonNull ImageView stickerAvatar) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.stickerAvatar = stickerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false uses it only for layout parameters; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.layout_avatar_holder, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, so on a break it names the first absent view; if avatar_bg
    // is absent, sticker_avatar is never looked up.
    missingId: {
      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.sticker_avatar;
      ImageView stickerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stickerAvatar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutAvatarHolderBinding((ConstraintLayout) rootView, avatarBg, stickerAvatar);
    }
    // The resource name in the message comes from getResourceName, which throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
