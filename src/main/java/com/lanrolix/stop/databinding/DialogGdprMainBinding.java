/*
 * Binds the dialog_gdpr_main layout, including a nested LayoutGdprFooterBinding built from the
 * view with id footer, a WebView, two guidelines and an image view. The root is exposed both
 * through getRoot and as gdprMainOverlay. Both inflate overloads finish in bind. bind checks the
 * ids in order, delegates the footer subtree to the nested binding's own bind, and throws on the
 * first view that is absent.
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

public final class DialogGdprMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a child binding rather than a view; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutGdprFooterBinding footer;

  @NonNull
  public final WebView gdprConsentWebView;

  @NonNull
  public final ConstraintLayout gdprMainOverlay;

  @NonNull
  public final Guideline guideline50V;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView webViewRoundedbg;

  /**
   * Called only from bind, once every view and the footer binding exist.
   */
  private DialogGdprMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGdprFooterBinding footer, @NonNull WebView gdprConsentWebView,
      @NonNull ConstraintLayout gdprMainOverlay, @NonNull Guideline guideline50V,
      @NonNull Guideline guidelineTop, @NonNull ImageView webViewRoundedbg) {
    this.rootView = rootView;
    this.footer = footer;
    this.gdprConsentWebView = gdprConsentWebView;
    this.gdprMainOverlay = gdprMainOverlay;
    this.guideline50V = guideline50V;
    this.guidelineTop = guidelineTop;
    this.webViewRoundedbg = webViewRoundedbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_gdpr_main, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A break leaves this block and reaches the error below; a full pass returns from inside.
    missingId: {
      id = R.id.footer;
      // Looked up as a plain View, because the footer is handed whole to its own binding class
      // rather than stored directly.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws propagates before
      // gdpr_consent_webView is even checked.
      LayoutGdprFooterBinding binding_footer = LayoutGdprFooterBinding.bind(footer);

      id = R.id.gdpr_consent_webView;
      WebView gdprConsentWebView = ViewBindings.findChildViewById(rootView, id);
      if (gdprConsentWebView == null) {
        break missingId;
      }

      // Cast instead of searched, since the lookup helper only visits the root's descendants.
      ConstraintLayout gdprMainOverlay = (ConstraintLayout) rootView;

      id = R.id.guideline50V;
      Guideline guideline50V = ViewBindings.findChildViewById(rootView, id);
      if (guideline50V == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.webView_roundedbg;
      ImageView webViewRoundedbg = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoundedbg == null) {
        break missingId;
      }

      return new DialogGdprMainBinding((ConstraintLayout) rootView, binding_footer,
          gdprConsentWebView, gdprMainOverlay, guideline50V, guidelineTop, webViewRoundedbg);
    }
    // Names the id that failed last, for example com.lanrolix.stop:id/webView_roundedbg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
