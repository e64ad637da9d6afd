/*
 * Gives typed access to the views of the layout_free_spin_holder layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by ID and creates the holder only if all four are found; otherwise it
 * throws, naming the first ID it could not find. The fields are final and set once, so a holder
 * keeps the same view references for its whole life.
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

public final class LayoutFreeSpinHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownLetter;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private LayoutFreeSpinHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFreeSpinHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeSpinHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent, and
    // bind needs the layout's own root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_free_spin_holder, parent, false);
    // A null parent with attachToParent set to true fails on this call with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeSpinHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; e.g. a
    // missing view4 leaves id = R.id.view4, so the message names view4 and the later lookups never
    // run.
    missingId: {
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

      return new LayoutFreeSpinHolderBinding((ConstraintLayout) rootView, countdownLetter,
          guideline23, view4, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
