/*
 * Binds the shop_item_rewarded_video layout: a LinearLayout root with a description TextView and a
 * second TextView under shop_item_rewarded_video, with no price views. Both inflate overloads
 * route to bind. bind finds the two children and returns the holder, or throws naming the first id
 * it could not find.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ShopItemRewardedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemRewardedVideo;

  private ShopItemRewardedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopItemDescription, @NonNull TextView shopItemRewardedVideo) {
    this.rootView = rootView;
    this.shopItemDescription = shopItemDescription;
    this.shopItemRewardedVideo = shopItemRewardedVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the explicit addView below rather than by the inflater, so
    // a true flag with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.shop_item_rewarded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemRewardedVideoBinding bind(@NonNull View rootView) {
    int id;
    // If the description is missing, the block breaks with id still set to
    // R.id.shop_item_description, and the rewarded-video view is never looked up.
    missingId: {
      id = R.id.shop_item_description;
      TextView shopItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopItemDescription == null) {
        break missingId;
      }

      id = R.id.shop_item_rewarded_video;
      TextView shopItemRewardedVideo = ViewBindings.findChildViewById(rootView, id);
      if (shopItemRewardedVideo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ShopItemRewardedVideoBinding((LinearLayout) rootView, shopItemDescription,
          shopItemRewardedVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
