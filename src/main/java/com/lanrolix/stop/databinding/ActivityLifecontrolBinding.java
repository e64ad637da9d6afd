/*
 * Gives typed access to the activity_lifecontrol layout, whose root is a ScrollView. Both inflate
 * overloads build the tree and pass it to bind. bind resolves three required children by ID and
 * reuses the root as main, throwing with the ID of the first child missing.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityLifecontrolBinding implements ViewBinding {
  /**
   * Root of the tree; main holds this same ScrollView, so both fields refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView livesClose;

  @NonNull
  public final ImageView livesHeart;

  @NonNull
  public final LinearLayout livesHolder;

  @NonNull
  public final ScrollView main;

  private ActivityLifecontrolBinding(@NonNull ScrollView rootView, @NonNull ImageView livesClose,
      @NonNull ImageView livesHeart, @NonNull LinearLayout livesHolder, @NonNull ScrollView main) {
    this.rootView = rootView;
    this.livesClose = livesClose;
    this.livesHeart = livesHeart;
    this.livesHolder = livesHolder;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifecontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifecontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view is attached to parent on the next line only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lifecontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifecontrolBinding bind(@NonNull View rootView) {
    int id;
    // The order is lives_close, lives_heart, lives_holder. id keeps the last ID tried, so a break
    // reports the first of these not found.
    missingId: {
      id = R.id.lives_close;
      ImageView livesClose = ViewBindings.findChildViewById(rootView, id);
      if (livesClose == null) {
        break missingId;
      }

      id = R.id.lives_heart;
      ImageView livesHeart = ViewBindings.findChildViewById(rootView, id);
      if (livesHeart == null) {
        break missingId;
      }

      id = R.id.lives_holder;
      LinearLayout livesHolder = ViewBindings.findChildViewById(rootView, id);
      if (livesHolder == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a missing child is reported before a
      // non-ScrollView root is detected.
      ScrollView main = (ScrollView) rootView;

      return new ActivityLifecontrolBinding((ScrollView) rootView, livesClose, livesHeart,
          livesHolder, main);
    }
    // Resolves the ID left in id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
