/*
 * Holds typed references into the shop_item5 layout: a LinearLayout root with a description
 * TextView, a price TextView and a FrameLayout price container. Both inflate overloads end in
 * bind, which looks up every child once and builds the holder. Callers can also call bind directly
 * on a view that was inflated elsewhere.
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

public final class ShopItem5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopItemDescription;

  @NonNull
  public final TextView shopItemPrice;

  @NonNull
  public final FrameLayout shopItemPriceContainer;

  private ShopItem5Binding(@NonNull LinearLayout rootView,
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
  public static ShopItem5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from parent
    // but is not added to it; the check below does the adding. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.shop_item5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItem5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // not found; this order decides which id is reported when several are missing.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ShopItem5Binding((LinearLayout) rootView, shopItemDescription, shopItemPrice,
          shopItemPriceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
