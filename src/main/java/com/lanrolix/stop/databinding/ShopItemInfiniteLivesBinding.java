/*
 * Gives typed access to the shop_item_infinite_lives layout: a LinearLayout root with a
 * description TextView, a price TextView and a FrameLayout around the price. Both inflate
 * overloads hand the new view to bind. bind finds the three children and either returns the holder
 * or throws.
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

public final class ShopItemInfiniteLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemPrice;

  @NonNull
  public final FrameLayout shopItemPriceContainer;

  private ShopItemInfiniteLivesBinding(@NonNull LinearLayout rootView,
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
  public static ShopItemInfiniteLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemInfiniteLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_item_infinite_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemInfiniteLivesBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if the description and price are found but the container is not, the block breaks
    // with id set to R.id.shop_item_price_container, and the exception text ends with that id's
    // full resource name.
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

      return new ShopItemInfiniteLivesBinding((LinearLayout) rootView, shopItemDescription,
          shopItemPrice, shopItemPriceContainer);
    }
    // Every break follows an assignment to id, so here id holds one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
