/*
 * Binds the game_answer_field layout. bind collects nine descendants by ID, plus the
 * RelativeLayout root under the name main, into public final fields; these include an EditText, a
 * TextSwitcher, several ImageViews and their containers. inflate creates the view, optionally
 * attaches it, and passes it to bind. Lookups happen in a fixed order, and the first missing one
 * aborts with a NullPointerException naming its resource, so a returned binding always has every
 * field set.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class GameAnswerFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText field;

  @NonNull
  public final FrameLayout fieldHolder;

  @NonNull
  public final ImageView fieldImageview;

  @NonNull
  public final ImageView gameAnswerBackground;

  @NonNull
  public final LinearLayout gameAnswerWrapper;

  @NonNull
  public final ImageView gameBtnHint;

  @NonNull
  public final ImageView gameOnewordBadge;

  @NonNull
  public final TextView label;

  /**
   * Refers to the same object as rootView; it is exposed publicly, while rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextSwitcher switcher;

  private GameAnswerFieldBinding(@NonNull RelativeLayout rootView, @NonNull EditText field,
      @NonNull FrameLayout fieldHolder, @NonNull ImageView fieldImageview,
      @NonNull ImageView gameAnswerBackground, @NonNull LinearLayout gameAnswerWrapper,
      @NonNull ImageView gameBtnHint, @NonNull ImageView gameOnewordBadge, @NonNull TextView label,
      @NonNull RelativeLayout main, @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.field = field;
    this.fieldHolder = fieldHolder;
    this.fieldImageview = fieldImageview;
    this.gameAnswerBackground = gameAnswerBackground;
    this.gameAnswerWrapper = gameAnswerWrapper;
    this.gameBtnHint = gameBtnHint;
    this.gameOnewordBadge = gameOnewordBadge;
    this.label = label;
    this.main = main;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAnswerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAnswerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the inflater does not attach the view; addView below
    // does so only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.game_answer_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAnswerFieldBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so a break can report it.
    int id;
    missingId: {
      id = R.id.field;
      // findChildViewById returns null when no view under the root has the ID, and this block
      // turns that null into the break.
      EditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.field_holder;
      FrameLayout fieldHolder = ViewBindings.findChildViewById(rootView, id);
      if (fieldHolder == null) {
        break missingId;
      }

      id = R.id.field_imageview;
      ImageView fieldImageview = ViewBindings.findChildViewById(rootView, id);
      if (fieldImageview == null) {
        break missingId;
      }

      id = R.id.game_answer_background;
      ImageView gameAnswerBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswerBackground == null) {
        break missingId;
      }

      id = R.id.game_answer_wrapper;
      LinearLayout gameAnswerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswerWrapper == null) {
        break missingId;
      }

      id = R.id.game_btn_hint;
      ImageView gameBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (gameBtnHint == null) {
        break missingId;
      }

      id = R.id.game_oneword_badge;
      ImageView gameOnewordBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameOnewordBadge == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than searched for, and id is left unchanged.
      // A root that is not a RelativeLayout throws ClassCastException here, after eight lookups
      // have succeeded and before switcher is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // Checked after the cast, so a missing switcher is reported only when the root type was
      // right.
      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new GameAnswerFieldBinding((RelativeLayout) rootView, field, fieldHolder,
          fieldImageview, gameAnswerBackground, gameAnswerWrapper, gameBtnHint, gameOnewordBadge,
          label, main, switcher);
    }
    // Reached only via break. The message is "Missing required view with ID: " followed by the
    // resource name for id, for example the name of field when the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
