/*
 * Binds the widget_faq_toolbar layout, a ConstraintLayout root with a Button, a Guideline, an
 * ImageView, a LinearLayout and a TextView exposed as fields. bind resolves the five children by
 * ID in order and builds the binding only if all exist. Otherwise it throws with the first missing
 * ID's resource name.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class WidgetFaqToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvFaqTitle;

  private WidgetFaqToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivTitle, @NonNull LinearLayout llTitle,
      @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.guidelineTop = guidelineTop;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFaqToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFaqToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The addView below runs only when attachToParent is true,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_faq_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFaqToolbarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can report which one failed.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: with bt_close and tv_faq_title both absent, the
      // message names bt_close.
      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      // The Guideline is required too, so a layout without guidelineTop fails binding like any
      // other missing view.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new WidgetFaqToolbarBinding((ConstraintLayout) rootView, btClose, guidelineTop, ivTitle,
          llTitle, tvFaqTitle);
    }
    // getResourceName turns the failed id into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
