/*
 * Binds the tooltip_one_word layout: a RelativeLayout root with a single required ImageView under
 * game_oneword_balloon2. Both inflate overloads hand the new view to bind. bind returns the holder
 * when that image exists and otherwise throws with its resource name.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class TooltipOneWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameOnewordBalloon2;

  private TooltipOneWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameOnewordBalloon2) {
    this.rootView = rootView;
    this.gameOnewordBalloon2 = gameOnewordBalloon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipOneWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipOneWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.tooltip_one_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipOneWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_oneword_balloon2;
      ImageView gameOnewordBalloon2 = ViewBindings.findChildViewById(rootView, id);
      if (gameOnewordBalloon2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TooltipOneWordBinding((RelativeLayout) rootView, gameOnewordBalloon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
