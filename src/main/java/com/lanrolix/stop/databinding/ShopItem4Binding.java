/*
 * Binds the shop_item4 layout: a LinearLayout root holding a description TextView, a price
 * TextView and a FrameLayout container. The two inflate overloads inflate the layout and feed its
 * root to bind. bind checks the three children by id in order and throws naming the first one
 * missing, otherwise passing them to the private constructor. Only ids and view types are checked,
 * so a tree from a layout with the same three ids and root type also binds.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ShopItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemPrice;

  @NonNull
  public final FrameLayout shopItemPriceContainer;

  private ShopItem4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView shopItemDescription, @NonNull TextView shopItemPrice,
      @NonNull FrameLayout shopItemPriceContainer) {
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
  public static ShopItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the right layout params for that container. false makes
    // inflate return the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.shop_item4, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItem4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, so a break on null leaves id naming the child that was
    // absent.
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
      FrameLayout shopItemPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopItemPriceContainer == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a non-LinearLayout root throws ClassCastException
      // here.
      return new ShopItem4Binding((LinearLayout) rootView, shopItemDescription, shopItemPrice,
          shopItemPriceContainer);
    }
    // For example, a tree with a description view but no shop_item_price view stops at the second
    // lookup, and the message names shop_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
