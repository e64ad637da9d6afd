/*
 * Wraps the inflated extra-time layout in an object with a typed field for each named view,
 * including a nested binding for the avatar holder. The inflate methods produce a root and hand it
 * to bind. bind resolves each view by id in a fixed order, throws on the first one missing, and
 * otherwise builds a binding whose fields stay fixed.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityMatchextratimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: bind wraps the avatar holder's view in its own binding, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutAvatarHolderBinding avatarHolder;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout headerOpponentTurn;

  @NonNull
  public final TextView headerPlayerTurn;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivRotatingBack;

  @NonNull
  public final TextView label;

  /**
   * Same object as the root returned by getRoot, since bind assigns the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView time;

  private ActivityMatchextratimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAvatarHolderBinding avatarHolder, @NonNull RelativeLayout background,
      @NonNull FrameLayout header, @NonNull LinearLayout headerOpponentTurn,
      @NonNull TextView headerPlayerTurn, @NonNull ImageView imageView6,
      @NonNull ImageView ivRotatingBack, @NonNull TextView label,
      @NonNull ConstraintLayout main, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.background = background;
    this.header = header;
    this.headerOpponentTurn = headerOpponentTurn;
    this.headerPlayerTurn = headerPlayerTurn;
    this.imageView6 = imageView6;
    this.ivRotatingBack = ivRotatingBack;
    this.label = label;
    this.main = main;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchextratimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchextratimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_matchextratime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchextratimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_holder;
      // Looked up as a plain View because only the binding built from it is stored.
      View avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a problem inside the nested layout surfaces before
      // views such as background are checked; anything this call throws propagates unchanged,
      // since nothing here catches it.
      LayoutAvatarHolderBinding binding_avatarHolder = LayoutAvatarHolderBinding.bind(avatarHolder);

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_opponent_turn;
      LinearLayout headerOpponentTurn = ViewBindings.findChildViewById(rootView, id);
      if (headerOpponentTurn == null) {
        break missingId;
      }

      id = R.id.header_player_turn;
      TextView headerPlayerTurn = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayerTurn == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_rotating_back;
      ImageView ivRotatingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No id is set for this line, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityMatchextratimeBinding((ConstraintLayout) rootView, binding_avatarHolder,
          background, header, headerOpponentTurn, headerPlayerTurn, imageView6, ivRotatingBack,
          label, main, time);
    }
    // Because id was last set by the failing lookup, the message names that view, e.g. it ends in
    // ":id/time" when the time text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
