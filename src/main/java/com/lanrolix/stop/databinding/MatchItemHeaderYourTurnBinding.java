/*
 * Holds the RelativeLayout root of match_item_header_your_turn and nothing else, since no child
 * IDs are looked up. inflate produces the tree without attaching it and optionally adds it to the
 * parent. bind then checks the root and casts it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class MatchItemHeaderYourTurnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MatchItemHeaderYourTurnBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemHeaderYourTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemHeaderYourTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_item_header_your_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemHeaderYourTurnBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime. This check makes the failure name the
    // argument here instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MatchItemHeaderYourTurnBinding((RelativeLayout) rootView);
  }
}
