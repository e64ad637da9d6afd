/*
 * Binds the community modal layout, whose ConstraintLayout root holds a FrameLayout close control
 * and an included layout. bind finds both by id, wraps the included one in
 * LayoutCommunityModalBinding and uses the root itself as main. A missing id ends in a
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

public final class ActivityCommunityModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LayoutCommunityModalBinding communnityModal;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCommunityModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull LayoutCommunityModalBinding communnityModal,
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
  public static ActivityCommunityModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed at false here because attaching is done below. That step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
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
      // Built only once the included root is known to exist, so the nested bind always receives a
      // non-null view.
      LayoutCommunityModalBinding binding_communnityModal = LayoutCommunityModalBinding.bind(communnityModal);

      // Same object as the root. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCommunityModalBinding((ConstraintLayout) rootView, btnClose,
          binding_communnityModal, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
