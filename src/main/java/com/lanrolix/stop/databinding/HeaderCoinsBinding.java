/*
 * Binds the header_coins layout, whose RelativeLayout root is exposed both through getRoot and as
 * headerStore, alongside a balance TextView and two ImageViews found by ID. bind resolves the
 * children in order and stops with a NullPointerException naming the first absent one. The inflate
 * overloads inflate the layout, optionally attach it, and call bind.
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

public final class HeaderCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout headerStore;

  @NonNull
  public final TextView headerStoreBalance;

  @NonNull
  public final ImageView headerStoreBg;

  @NonNull
  public final ImageView headerStoreIcon;

  private HeaderCoinsBinding(@NonNull RelativeLayout rootView,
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
  public static HeaderCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view manually means it is attached
    // only once; parent must not be null when attaching.
    View root = inflater.inflate(R.layout.header_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCoinsBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before its children are checked.
    RelativeLayout headerStore = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is reassigned for each lookup. For example, with header_store_bg missing, the error
      // reports that name and header_store_icon is never searched.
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

      return new HeaderCoinsBinding((RelativeLayout) rootView, headerStore, headerStoreBalance,
          headerStoreBg, headerStoreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
