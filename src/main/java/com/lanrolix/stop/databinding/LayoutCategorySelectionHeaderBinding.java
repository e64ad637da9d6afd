/*
 * Binds the layout_category_selection_header layout to typed handles for the header, a nested
 * coins binding, a container and a title. inflate builds the tree from the layout resource, adds
 * it to a parent only when asked, and then calls bind. bind can also wrap a tree inflated
 * elsewhere. The root itself serves as the header. The coins view is found by ID and then wrapped
 * by HeaderCoinsBinding.bind. A missing view ends in a NullPointerException naming its resource.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutCategorySelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final HeaderCoinsBinding headerCoins;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView headerTitle;

  private LayoutCategorySelectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout header, @NonNull HeaderCoinsBinding headerCoins,
      @NonNull FrameLayout headerContainer, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.header = header;
    this.headerCoins = headerCoins;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorySelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategorySelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done below on request.
    View root = inflater.inflate(R.layout.layout_category_selection_header, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySelectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // header and the root are one object; the cast runs before any lookup, so a non-FrameLayout
      // root throws ClassCastException before any missing ID is reported.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.header_coins;
      // The coins view is fetched as a plain View because it is wrapped by its own binding rather
      // than stored directly.
      View headerCoins = ViewBindings.findChildViewById(rootView, id);
      if (headerCoins == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so an exception from
      // HeaderCoinsBinding.bind propagates first and is not caught here.
      HeaderCoinsBinding binding_headerCoins = HeaderCoinsBinding.bind(headerCoins);

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw coins view, is what the field exposes.
      return new LayoutCategorySelectionHeaderBinding((FrameLayout) rootView, header,
          binding_headerCoins, headerContainer, headerTitle);
    }
    // The message names the first ID not found, in the order header_coins, header_container,
    // header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
