/*
 * Binds the activity_user_survey_dialog layout: a close-button container plus an included modal,
 * whose views are reached through a nested LayoutUserSurveyModalBinding. inflate builds the layout
 * and calls bind, which looks up both children by id. bind throws a NullPointerException naming
 * the first one that is missing. getRoot and the field main return the same ConstraintLayout.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityUserSurveyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutUserSurveyModalBinding usersurveyModal;

  private ActivityUserSurveyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull ConstraintLayout main,
      @NonNull LayoutUserSurveyModalBinding usersurveyModal) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.main = main;
    this.usersurveyModal = usersurveyModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below and never by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSurveyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root doubles as main. The cast throws ClassCastException when the root is not a
      // ConstraintLayout, and it runs only after btn_close was found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.usersurvey_modal;
      View usersurveyModal = ViewBindings.findChildViewById(rootView, id);
      if (usersurveyModal == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding, so callers
      // reach its children through usersurveyModal rather than through this class.
      LayoutUserSurveyModalBinding binding_usersurveyModal = LayoutUserSurveyModalBinding.bind(usersurveyModal);

      return new ActivityUserSurveyDialogBinding((ConstraintLayout) rootView, btnClose, main,
          binding_usersurveyModal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
