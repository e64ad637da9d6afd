/*
 * Binds match_item_other_games, whose root view is itself a WidgetOtherGames. bind checks the root
 * for null and casts it, then stores the same instance twice, so getRoot and the widgetOtherGames
 * field return one object.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.WidgetOtherGames;

public final class MatchItemOtherGamesBinding implements ViewBinding {
  @NonNull
  private final WidgetOtherGames rootView;

  /**
   * Same reference as rootView, not a separate child view.
   */
  @NonNull
  public final WidgetOtherGames widgetOtherGames;

  private MatchItemOtherGamesBinding(@NonNull WidgetOtherGames rootView,
      @NonNull WidgetOtherGames widgetOtherGames) {
    this.rootView = rootView;
    this.widgetOtherGames = widgetOtherGames;
  }

  @Override
  @NonNull
  public WidgetOtherGames getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemOtherGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemOtherGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.match_item_other_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemOtherGamesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: the root is cast directly, and a root of another type throws
    // ClassCastException.
    WidgetOtherGames widgetOtherGames = (WidgetOtherGames) rootView;
    return new MatchItemOtherGamesBinding((WidgetOtherGames) rootView, widgetOtherGames);
  }
}
