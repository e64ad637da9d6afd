/*
 * Binds the shop_row layout: a RelativeLayout root whose one required child is a LinearLayout
 * under newshop_items_holder. Both inflate overloads pass the new view to bind. bind returns the
 * holder when that child exists and otherwise throws with the child's resource name.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ShopRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout newshopItemsHolder;

  private ShopRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout newshopItemsHolder) {
    this.rootView = rootView;
    this.newshopItemsHolder = newshopItemsHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params.
    // Attaching is done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.shop_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.newshop_items_holder;
      LinearLayout newshopItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (newshopItemsHolder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException before the holder is made.
      return new ShopRowBinding((RelativeLayout) rootView, newshopItemsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
