/*
 * Binds the dialog_gdpr_declined layout: a button, a text label, two guidelines and an inner
 * constraint layout, plus the root, which is exposed both through getRoot and as
 * gdprDeclinedOverlay. Both inflate overloads finish in bind, which checks the five ids in order
 * and throws on the first one missing. A returned binding therefore has every field set.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class DialogGdprDeclinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gdprBtnMustAccept;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout gdprDeclinedOverlay;

  /**
   * Guideline views are looked up like any other child and are just as required: a layout without
   * one fails the whole bind.
   */
  @NonNull
  public final Guideline guideline15V;

  @NonNull
  public final Guideline guideline85V;

  @NonNull
  public final TextView lblMustAccept;

  @NonNull
  public final ConstraintLayout modalMustAccept;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private DialogGdprDeclinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gdprBtnMustAccept, @NonNull ConstraintLayout gdprDeclinedOverlay,
      @NonNull Guideline guideline15V, @NonNull Guideline guideline85V,
      @NonNull TextView lblMustAccept, @NonNull ConstraintLayout modalMustAccept) {
    this.rootView = rootView;
    this.gdprBtnMustAccept = gdprBtnMustAccept;
    this.gdprDeclinedOverlay = gdprDeclinedOverlay;
    this.guideline15V = guideline15V;
    this.guideline85V = guideline85V;
    this.lblMustAccept = lblMustAccept;
    this.modalMustAccept = modalMustAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_gdpr_declined, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprDeclinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Falling out of this labeled block is the failure path; the success path always leaves
    // through the return inside it.
    missingId: {
      id = R.id.gdpr_btn_must_accept;
      Button gdprBtnMustAccept = ViewBindings.findChildViewById(rootView, id);
      if (gdprBtnMustAccept == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // guideline checks run.
      ConstraintLayout gdprDeclinedOverlay = (ConstraintLayout) rootView;

      id = R.id.guideline15V;
      Guideline guideline15V = ViewBindings.findChildViewById(rootView, id);
      if (guideline15V == null) {
        break missingId;
      }

      id = R.id.guideline85V;
      Guideline guideline85V = ViewBindings.findChildViewById(rootView, id);
      if (guideline85V == null) {
        break missingId;
      }

      id = R.id.lbl_must_accept;
      TextView lblMustAccept = ViewBindings.findChildViewById(rootView, id);
      if (lblMustAccept == null) {
        break missingId;
      }

      id = R.id.modal_must_accept;
      ConstraintLayout modalMustAccept = ViewBindings.findChildViewById(rootView, id);
      if (modalMustAccept == null) {
        break missingId;
      }

      return new DialogGdprDeclinedBinding((ConstraintLayout) rootView, gdprBtnMustAccept,
          gdprDeclinedOverlay, guideline15V, guideline85V, lblMustAccept, modalMustAccept);
    }
    // Reports the last id tried, for example com.lanrolix.stop:id/guideline85V when only that
    // guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
