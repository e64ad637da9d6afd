/*
 * Gives typed access to the shop_item_video layout: a LinearLayout root with only a description
 * TextView and a price TextView, and no price container. Inflating through either overload, or
 * binding an existing view, ends in bind. bind must find both children before it builds the
 * holder.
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

public final class ShopItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemPrice;

  private ShopItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopItemDescription, @NonNull TextView shopItemPrice) {
    this.rootView = rootView;
    this.shopItemDescription = shopItemDescription;
    this.shopItemPrice = shopItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, with the description present and the price absent, the message reports the resource
    // name of R.id.shop_item_price.
    missingId: {
      id = R.id.shop_item_description;
      TextView shopItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopItemDescription == null) {
        break missingId;
      }

      id = R.id.shop_item_price;
      TextView shopItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopItemPrice == null) {
        break missingId;
      }

      return new ShopItemVideoBinding((LinearLayout) rootView, shopItemDescription, shopItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
