/*
 * Binds the category_cell layout: a RelativeLayout root with a name label, a background image, a
 * badge, two dividers, and two image-and-price pairs named pick and shuffle. inflate builds the
 * layout and hands the root to bind, which looks up all nine children by id in a fixed order. bind
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find. Fields are final and set once in the private constructor.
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

public final class CategoryCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryCellBackgroundAnimada;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * categoryCellRightDivider.
   */
  @NonNull
  public final View categoryCellLeftDivider;

  @NonNull
  public final TextView categoryCellName;

  @NonNull
  public final ImageView categoryCellNewBadge;

  @NonNull
  public final ImageView categoryCellPick;

  @NonNull
  public final TextView categoryCellPickPrice;

  @NonNull
  public final View categoryCellRightDivider;

  @NonNull
  public final ImageView categoryCellShuffle;

  @NonNull
  public final TextView categoryCellShufflePrice;

  private CategoryCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryCellBackgroundAnimada, @NonNull View categoryCellLeftDivider,
      @NonNull TextView categoryCellName, @NonNull ImageView categoryCellNewBadge,
      @NonNull ImageView categoryCellPick, @NonNull TextView categoryCellPickPrice,
      @NonNull View categoryCellRightDivider, @NonNull ImageView categoryCellShuffle,
      @NonNull TextView categoryCellShufflePrice) {
    this.rootView = rootView;
    this.categoryCellBackgroundAnimada = categoryCellBackgroundAnimada;
    this.categoryCellLeftDivider = categoryCellLeftDivider;
    this.categoryCellName = categoryCellName;
    this.categoryCellNewBadge = categoryCellNewBadge;
    this.categoryCellPick = categoryCellPick;
    this.categoryCellPickPrice = categoryCellPickPrice;
    this.categoryCellRightDivider = categoryCellRightDivider;
    this.categoryCellShuffle = categoryCellShuffle;
    this.categoryCellShufflePrice = categoryCellShufflePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView and never by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.category_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id at the view that was missing. For
    // example, if category_cell_pick is absent, the first four lookups succeed and id equals
    // R.id.category_cell_pick at the break. The four later views are never searched, and the
    // message names category_cell_pick. A layout lacking several views therefore reports only the
    // earliest one in this order.
    missingId: {
      id = R.id.category_cell_background_animada;
      ImageView categoryCellBackgroundAnimada = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellBackgroundAnimada == null) {
        break missingId;
      }

      id = R.id.category_cell_left_divider;
      // The lookup is generic, so the declared local type decides the cast. Here View accepts any
      // view class, while the typed lookups around it throw ClassCastException if the found view
      // has another type.
      View categoryCellLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellLeftDivider == null) {
        break missingId;
      }

      id = R.id.category_cell_name;
      TextView categoryCellName = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellName == null) {
        break missingId;
      }

      id = R.id.category_cell_new_badge;
      ImageView categoryCellNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellNewBadge == null) {
        break missingId;
      }

      id = R.id.category_cell_pick;
      ImageView categoryCellPick = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellPick == null) {
        break missingId;
      }

      id = R.id.category_cell_pick_price;
      TextView categoryCellPickPrice = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellPickPrice == null) {
        break missingId;
      }

      id = R.id.category_cell_right_divider;
      View categoryCellRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellRightDivider == null) {
        break missingId;
      }

      id = R.id.category_cell_shuffle;
      ImageView categoryCellShuffle = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellShuffle == null) {
        break missingId;
      }

      id = R.id.category_cell_shuffle_price;
      TextView categoryCellShufflePrice = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellShufflePrice == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, which backs the NonNull marks on the
      // fields. The RelativeLayout cast throws ClassCastException for any other root type, but
      // only after every lookup has succeeded.
      return new CategoryCellBinding((RelativeLayout) rootView, categoryCellBackgroundAnimada,
          categoryCellLeftDivider, categoryCellName, categoryCellNewBadge, categoryCellPick,
          categoryCellPickPrice, categoryCellRightDivider, categoryCellShuffle,
          categoryCellShufflePrice);
    }
    // The message is "Missing required view with ID: " followed by the full name, e.g.
    // com.lanrolix.stop:id/category_cell_name. getResourceName throws Resources.NotFoundException
    // for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
