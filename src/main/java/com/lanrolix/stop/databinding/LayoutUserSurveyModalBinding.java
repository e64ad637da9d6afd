/*
 * Binds the layout_user_survey_modal layout, whose root is a ConstraintLayout, to typed fields for
 * its two buttons, one guideline and a background image. The inflate methods build the tree and
 * pass it to bind. bind looks up the four children in order, throws a NullPointerException that
 * names the first missing one, and otherwise builds the holder.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutUserSurveyModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRespond;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivBg;

  /**
   * Only stores references that bind has resolved, so every field is non-null once construction
   * finishes.
   */
  private LayoutUserSurveyModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRespond, @NonNull Guideline guideline25, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRespond = btnRespond;
    this.guideline25 = guideline25;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSurveyModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSurveyModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and takes its layout params from parent when one is given;
    // when attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_user_survey_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException, and only after all four lookups have succeeded.
   */
  @NonNull
  public static LayoutUserSurveyModalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing, the error names the earliest
      // one, for example btn_cancel before iv_bg.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_respond;
      Button btnRespond = ViewBindings.findChildViewById(rootView, id);
      if (btnRespond == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new LayoutUserSurveyModalBinding((ConstraintLayout) rootView, btnCancel, btnRespond,
          guideline25, ivBg);
    }
    // Only a break reaches this point, with id still holding the lookup that failed; the message
    // ends in its entry name, such as id/btn_respond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
