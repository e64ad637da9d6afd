/*
 * Gives typed access to the countdown-letter layout: a letter text, one guideline and two plain
 * views under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * checks the four ids in order and builds the binding only when every one resolves. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutLetterCountdownHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownLetter;

  @NonNull
  public final Guideline guideline23;

  /**
   * view4 and view5 are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Assigns the five references unchecked; bind has already confirmed the four children exist.
   */
  private LayoutLetterCountdownHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownLetter, @NonNull Guideline guideline23, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.countdownLetter = countdownLetter;
    this.guideline23 = guideline23;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLetterCountdownHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLetterCountdownHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root; attaching, when
    // requested, is done by the next step.
    View root = inflater.inflate(R.layout.layout_letter_countdown_holder, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLetterCountdownHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of checks sets which id is reported. If both guideline23 and view5 were missing,
      // only guideline23 would appear in the exception.
      id = R.id.countdown_letter;
      TextView countdownLetter = ViewBindings.findChildViewById(rootView, id);
      if (countdownLetter == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutLetterCountdownHolderBinding((ConstraintLayout) rootView, countdownLetter,
          guideline23, view4, view5);
    }
    // The message carries the full resource name of the id held at the time of the break, for
    // example one ending in id/view4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
