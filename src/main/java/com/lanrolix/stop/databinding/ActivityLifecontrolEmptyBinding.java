/*
 * Gives typed access to the activity_lifecontrol_empty layout, whose root is a RelativeLayout.
 * Both inflate overloads create the tree and pass it to bind. bind checks seven required children
 * by ID, then reuses the root as main, and fails at the first absent child. It shares its
 * lives_close, lives_heart and lives_holder IDs with the activity_lifecontrol binding, but adds
 * avatars, a send label and two titles. The resulting object only holds the references found in
 * bind.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityLifecontrolEmptyBinding implements ViewBinding {
  /**
   * Root of the tree. main below holds the same RelativeLayout, so the two fields never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout livesAvatars;

  @NonNull
  public final ImageView livesClose;

  @NonNull
  public final ImageView livesHeart;

  @NonNull
  public final LinearLayout livesHolder;

  @NonNull
  public final TextView livesSend;

  @NonNull
  public final TextView livesTitle1;

  @NonNull
  public final TextView livesTitle2;

  @NonNull
  public final RelativeLayout main;

  private ActivityLifecontrolEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout livesAvatars, @NonNull ImageView livesClose,
      @NonNull ImageView livesHeart, @NonNull LinearLayout livesHolder, @NonNull TextView livesSend,
      @NonNull TextView livesTitle1, @NonNull TextView livesTitle2, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.livesAvatars = livesAvatars;
    this.livesClose = livesClose;
    this.livesHeart = livesHeart;
    this.livesHolder = livesHolder;
    this.livesSend = livesSend;
    this.livesTitle1 = livesTitle1;
    this.livesTitle2 = livesTitle2;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifecontrolEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifecontrolEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to parent on the next step only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lifecontrol_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifecontrolEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from lives_avatars through lives_close, lives_heart, lives_holder, lives_send
    // and lives_title1 to lives_title2. id is updated before each one, so a break leaves the first
    // missing ID in it and the remaining lookups are skipped.
    missingId: {
      id = R.id.lives_avatars;
      LinearLayout livesAvatars = ViewBindings.findChildViewById(rootView, id);
      if (livesAvatars == null) {
        break missingId;
      }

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

      id = R.id.lives_send;
      TextView livesSend = ViewBindings.findChildViewById(rootView, id);
      if (livesSend == null) {
        break missingId;
      }

      id = R.id.lives_title1;
      TextView livesTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (livesTitle1 == null) {
        break missingId;
      }

      id = R.id.lives_title2;
      TextView livesTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (livesTitle2 == null) {
        break missingId;
      }

      // The cast comes only after all seven children are found. A layout missing lives_send and
      // with a non-RelativeLayout root therefore reports lives_send rather than a
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      // rootView is cast again for the constructor; it is the same object as main.
      return new ActivityLifecontrolEmptyBinding((RelativeLayout) rootView, livesAvatars,
          livesClose, livesHeart, livesHolder, livesSend, livesTitle1, livesTitle2, main);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
