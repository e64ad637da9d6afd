/*
 * Wraps an inflated widget_other_games layout, a ConstraintLayout root holding a FrameLayout title
 * area and two LinearLayouts, llGames and llShelf. Both inflate overloads go through bind, which
 * looks the three children up by id in a fixed order and stops at the first that is missing.
 * Because the fields are final and set once, callers can add views to llGames or llShelf through
 * the binding without searching the tree again.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class WidgetOtherGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llGames;

  @NonNull
  public final LinearLayout llShelf;

  private WidgetOtherGamesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout llGames, @NonNull LinearLayout llShelf) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llGames = llGames;
    this.llShelf = llShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; adding to parent is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_other_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherGamesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Lookups run fl_title, ll_games, ll_shelf; "id" is reassigned before each one so the break
    // carries the failing id, e.g. a layout lacking both ll_games and ll_shelf reports ll_games.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_games;
      LinearLayout llGames = ViewBindings.findChildViewById(rootView, id);
      if (llGames == null) {
        break missingId;
      }

      id = R.id.ll_shelf;
      LinearLayout llShelf = ViewBindings.findChildViewById(rootView, id);
      if (llShelf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetOtherGamesBinding((ConstraintLayout) rootView, flTitle, llGames, llShelf);
    }
    // The exception message is built from the resource name of the first id that findChildViewById
    // could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
