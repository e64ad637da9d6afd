/*
 * Holds references to the views of the activity_manage_data layout. The inflate methods build the
 * view tree from the layout resource and pass its root to bind, which looks up each required child
 * by id in turn and hands them to the private constructor. Every field is final and set once
 * there, so an instance always points at the same tree. A missing id ends in a
 * NullPointerException naming that id, and the root must be a LinearLayout because bind casts it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityManageDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConsent;

  @NonNull
  public final Button btnEraseData;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final WebView wvManageDataTerms;

  private ActivityManageDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnConsent,
      @NonNull Button btnEraseData, @NonNull FrameLayout header, @NonNull LinearLayout llButtons,
      @NonNull WebView wvManageDataTerms) {
    this.rootView = rootView;
    this.btnConsent = btnConsent;
    this.btnEraseData = btnEraseData;
    this.header = header;
    this.llButtons = llButtons;
    this.wvManageDataTerms = wvManageDataTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done separately
    // because LayoutInflater would otherwise return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_manage_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_consent;
      Button btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      id = R.id.btn_erase_Data;
      Button btnEraseData = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseData == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.wv_manage_data_terms;
      WebView wvManageDataTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvManageDataTerms == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root of another class throws
      // ClassCastException rather than the missing-view message.
      return new ActivityManageDataBinding((LinearLayout) rootView, btnConsent, btnEraseData,
          header, llButtons, wvManageDataTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
