/*
 * Binds the activity_tiktok_dialog layout, whose root is a ConstraintLayout, to a close control
 * and an included modal. bind first finds btn_close, then finds communnity_modal and wraps that
 * view in a LayoutTiktokModalBinding through that class's bind. The first id not found causes a
 * NullPointerException that names it.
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

public final class ActivityTiktokDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  /**
   * Stores a nested binding built from the included view, not the view itself; the field keeps the
   * id's spelling as it stands.
   */
  @NonNull
  public final LayoutTiktokModalBinding communnityModal;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTiktokDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull LayoutTiktokModalBinding communnityModal,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.communnityModal = communnityModal;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog layout's root, which bind must receive;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tiktok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokDialogBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.communnity_modal;
      View communnityModal = ViewBindings.findChildViewById(rootView, id);
      if (communnityModal == null) {
        break missingId;
      }
      // Built immediately after the lookup, so the nested bind runs before the root is cast.
      LayoutTiktokModalBinding binding_communnityModal = LayoutTiktokModalBinding.bind(communnityModal);

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTiktokDialogBinding((ConstraintLayout) rootView, btnClose,
          binding_communnityModal, main);
    }
    // For example, a missing include gives "com.lanrolix.stop:id/communnity_modal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
