/*
 * Binds the layout_fulano_no_matches layout, whose root is a LinearLayout, to a holder. inflate
 * inflates the layout detached and passes the root to bind, which checks three required children
 * by id and returns the holder. The root appears twice, as getRoot() and as the fulanoNoGames
 * field, so both give the same object.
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

public final class LayoutFulanoNoMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView. It is not looked up among the children, so it can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout fulanoNoGames;

  @NonNull
  public final ImageView noMatchesFulaninho;

  @NonNull
  public final TextView noMatchesLetsPlay;

  @NonNull
  public final TextView noMatchesParagraph;

  private LayoutFulanoNoMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fulanoNoGames, @NonNull ImageView noMatchesFulaninho,
      @NonNull TextView noMatchesLetsPlay, @NonNull TextView noMatchesParagraph) {
    this.rootView = rootView;
    this.fulanoNoGames = fulanoNoGames;
    this.noMatchesFulaninho = noMatchesFulaninho;
    this.noMatchesLetsPlay = noMatchesLetsPlay;
    this.noMatchesParagraph = noMatchesParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFulanoNoMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFulanoNoMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_fulano_no_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFulanoNoMatchesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is taken by cast rather than by id lookup, because the lookups below only search
      // the root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // before any child is checked.
      LinearLayout fulanoNoGames = (LinearLayout) rootView;

      id = R.id.no_matches_fulaninho;
      ImageView noMatchesFulaninho = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesFulaninho == null) {
        break missingId;
      }

      id = R.id.no_matches_lets_play;
      TextView noMatchesLetsPlay = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesLetsPlay == null) {
        break missingId;
      }

      id = R.id.no_matches_paragraph;
      TextView noMatchesParagraph = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesParagraph == null) {
        break missingId;
      }

      return new LayoutFulanoNoMatchesBinding((LinearLayout) rootView, fulanoNoGames,
          noMatchesFulaninho, noMatchesLetsPlay, noMatchesParagraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is only reached after a break, so id holds whichever of the three lookups came
    // back null first, in the order they appear above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
