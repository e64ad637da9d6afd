/*
 * Binds the shop_item_removeads layout to its LinearLayout root and three children: a description
 * TextView, a price TextView and an ImageView found under the price container id. Callers use
 * either inflate overload or pass an existing view to bind. Every route finishes in bind, which
 * checks the children in order and fails on the first one that is absent.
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

public final class ShopItemRemoveadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemPrice;

  /**
   * The other shop item bindings use a FrameLayout here, but this one's view under
   * shop_item_price_container is an ImageView. The layout must put an image there, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView shopItemPriceContainer;

  private ShopItemRemoveadsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopItemDescription, @NonNull TextView shopItemPrice,
      @NonNull ImageView shopItemPriceContainer) {
    this.rootView = rootView;
    this.shopItemDescription = shopItemDescription;
    this.shopItemPrice = shopItemPrice;
    this.shopItemPriceContainer = shopItemPriceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemRemoveadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemRemoveadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply the root's layout params. Attaching, if
    // asked for, happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_item_removeads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemRemoveadsBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.shop_item_price_container;
      ImageView shopItemPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopItemPriceContainer == null) {
        break missingId;
      }

      return new ShopItemRemoveadsBinding((LinearLayout) rootView, shopItemDescription, shopItemPrice,
          shopItemPriceContainer);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.lanrolix.stop:id/shop_item_price" when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
