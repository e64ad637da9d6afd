/*
 * Binds match_item_header_game_over: a RelativeLayout root containing an ImageView with ID
 * btn_delete_all, exposed as btnDeleteAll. inflate builds the view tree and hands it to bind. bind
 * looks up the image and throws if it is absent; otherwise it stores the root and the image
 * together in one immutable object.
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

public final class MatchItemHeaderGameOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDeleteAll;

  private MatchItemHeaderGameOverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDeleteAll) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemHeaderGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemHeaderGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.match_item_header_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemHeaderGameOverBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete_all;
      ImageView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      return new MatchItemHeaderGameOverBinding((RelativeLayout) rootView, btnDeleteAll);
    }
    // Reached only through the break. getResourceName turns the stored integer ID into its full
    // resource name, one ending in id/btn_delete_all, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
