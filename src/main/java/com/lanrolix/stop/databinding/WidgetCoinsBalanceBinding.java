/*
 * Binds the widget_coins_balance layout, whose RelativeLayout root doubles as the headerStore
 * field beside a balance TextView and two ImageViews. bind casts the root first, then looks up the
 * three children by ID. It throws, naming the first one that is absent.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class WidgetCoinsBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout headerStore;

  @NonNull
  public final TextView headerStoreBalance;

  @NonNull
  public final ImageView headerStoreBg;

  @NonNull
  public final ImageView headerStoreIcon;

  private WidgetCoinsBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerStore, @NonNull TextView headerStoreBalance,
      @NonNull ImageView headerStoreBg, @NonNull ImageView headerStoreIcon) {
    this.rootView = rootView;
    this.headerStore = headerStore;
    this.headerStoreBalance = headerStoreBalance;
    this.headerStoreBg = headerStoreBg;
    this.headerStoreIcon = headerStoreIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoinsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoinsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_coins_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoinsBalanceBinding bind(@NonNull View rootView) {
    // The root view itself is the header_store layout.
    RelativeLayout headerStore = (RelativeLayout) rootView;

    // The root is not looked up by ID because findChildViewById searches only beneath it. A
    // non-RelativeLayout root has already thrown ClassCastException at the cast above, before any
    // lookup.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing child.
      id = R.id.header_store_balance;
      TextView headerStoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreBalance == null) {
        break missingId;
      }

      id = R.id.header_store_bg;
      ImageView headerStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreBg == null) {
        break missingId;
      }

      id = R.id.header_store_icon;
      ImageView headerStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreIcon == null) {
        break missingId;
      }

      return new WidgetCoinsBalanceBinding((RelativeLayout) rootView, headerStore, headerStoreBalance,
          headerStoreBg, headerStoreIcon);
    }
    // For a layout lacking header_store_icon, the first two lookups pass and id stays at
    // header_store_icon. The message then carries that resource's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
