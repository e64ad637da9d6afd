/*
 * Binds the dialog_gdpr_external_resource layout, whose children include a WebView, three image
 * views and a guideline, and whose root is exposed both through getRoot and as
 * gdprExternalOverlay. Both inflate overloads finish in bind, which checks five ids in order and
 * builds the object only when all are found. Fields are final and set once, so a binding always
 * refers to the views of the one hierarchy it was created from.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class DialogGdprExternalResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain id lookup like the others; the short field name is derived from the id background, not
   * from any role of the view.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView gdprExternalCloseBtn;

  @NonNull
  public final ConstraintLayout gdprExternalOverlay;

  /**
   * Declared as WebView, so the generic lookup in bind throws ClassCastException if the view with
   * this id has another class.
   */
  @NonNull
  public final WebView gdprExternalWebView;

  @NonNull
  public final ImageView gdprExternalWebViewBg;

  @NonNull
  public final Guideline headerDivider;

  /**
   * Private; bind is the only place that supplies these arguments.
   */
  private DialogGdprExternalResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView gdprExternalCloseBtn,
      @NonNull ConstraintLayout gdprExternalOverlay, @NonNull WebView gdprExternalWebView,
      @NonNull ImageView gdprExternalWebViewBg, @NonNull Guideline headerDivider) {
    this.rootView = rootView;
    this.background = background;
    this.gdprExternalCloseBtn = gdprExternalCloseBtn;
    this.gdprExternalOverlay = gdprExternalOverlay;
    this.gdprExternalWebView = gdprExternalWebView;
    this.gdprExternalWebViewBg = gdprExternalWebViewBg;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprExternalResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprExternalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself, which bind
    // then casts and searches.
    View root = inflater.inflate(R.layout.dialog_gdpr_external_resource, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprExternalResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Any missing view breaks here, and control then passes to the throw after the block.
    missingId: {
      // Checks run top to bottom, so if background and header_divider are both absent, only
      // background is named in the error.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gdpr_external_close_btn;
      ImageView gdprExternalCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdprExternalCloseBtn == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches below the root rather than
      // the root itself.
      ConstraintLayout gdprExternalOverlay = (ConstraintLayout) rootView;

      id = R.id.gdpr_external_webView;
      WebView gdprExternalWebView = ViewBindings.findChildViewById(rootView, id);
      if (gdprExternalWebView == null) {
        break missingId;
      }

      id = R.id.gdpr_external_webView_bg;
      ImageView gdprExternalWebViewBg = ViewBindings.findChildViewById(rootView, id);
      if (gdprExternalWebViewBg == null) {
        break missingId;
      }

      id = R.id.header_divider;
      Guideline headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; it is the same object as
      // gdprExternalOverlay.
      return new DialogGdprExternalResourceBinding((ConstraintLayout) rootView, background,
          gdprExternalCloseBtn, gdprExternalOverlay, gdprExternalWebView, gdprExternalWebViewBg,
          headerDivider);
    }
    // The id variable ends up holding the id of whichever lookup failed, giving a message such as
    // Missing required view with ID: com.lanrolix.stop:id/header_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
