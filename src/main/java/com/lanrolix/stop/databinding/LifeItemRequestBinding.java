/*
 * Binds the life_item_request layout, whose root is a LinearLayout, to two image views and a name
 * text view. inflate builds the tree and calls bind. bind resolves the three ids in order and
 * either returns a holder with all of them or throws a NullPointerException naming the first
 * missing one. Its fields and ids match LifeItemAcceptBinding, so code written against one needs
 * the same views from the other's layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LifeItemRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lifeFriendImage;

  @NonNull
  public final ImageView lifeFriendImageMask;

  @NonNull
  public final TextView lifeFriendName;

  /**
   * Only assigns references already checked by bind; it adds no checks of its own.
   */
  private LifeItemRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lifeFriendImage, @NonNull ImageView lifeFriendImageMask,
      @NonNull TextView lifeFriendName) {
    this.rootView = rootView;
    this.lifeFriendImage = lifeFriendImage;
    this.lifeFriendImageMask = lifeFriendImageMask;
    this.lifeFriendName = lifeFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.life_item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast to succeed; any tree with these three ids
   * under such a root binds, including one inflated from life_item_accept.
   */
  @NonNull
  public static LifeItemRequestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: if life_friend_image and life_friend_name
      // are both absent, only life_friend_image is named.
      id = R.id.life_friend_image;
      ImageView lifeFriendImage = ViewBindings.findChildViewById(rootView, id);
      if (lifeFriendImage == null) {
        break missingId;
      }

      id = R.id.life_friend_image_mask;
      ImageView lifeFriendImageMask = ViewBindings.findChildViewById(rootView, id);
      if (lifeFriendImageMask == null) {
        break missingId;
      }

      id = R.id.life_friend_name;
      TextView lifeFriendName = ViewBindings.findChildViewById(rootView, id);
      if (lifeFriendName == null) {
        break missingId;
      }

      return new LifeItemRequestBinding((LinearLayout) rootView, lifeFriendImage,
          lifeFriendImageMask, lifeFriendName);
    }
    // Reached only by a break; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
