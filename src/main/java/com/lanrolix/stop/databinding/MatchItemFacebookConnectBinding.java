/*
 * Wraps the layout match_item_facebook_connect: a RelativeLayout root holding one
 * FacebookButtonWidget with ID fbButton. Both inflate overloads end in bind, which finds the
 * button, casts the root and builds an immutable binding. Callers then reach the button through
 * the public field and the whole row through getRoot.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.FacebookButtonWidget;

public final class MatchItemFacebookConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FacebookButtonWidget fbButton;

  private MatchItemFacebookConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull FacebookButtonWidget fbButton) {
    this.rootView = rootView;
    this.fbButton = fbButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemFacebookConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemFacebookConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.match_item_facebook_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemFacebookConnectBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fbButton;
      FacebookButtonWidget fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      // Runs only once the button was found; the cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new MatchItemFacebookConnectBinding((RelativeLayout) rootView, fbButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
