/*
 * Binds the views of the activity_faq layout to typed final fields, so callers don't repeat id
 * lookups. Either inflate overload builds the view tree and passes its root to bind, which is the
 * only caller of the private constructor. bind searches for the toolbar, the progress bar and the
 * web view in that order and throws on the first one that is absent. The root must be a
 * LinearLayout, and it is reachable both through getRoot and through the main field.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.faq.FaqToolbarWidget;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaqToolbarWidget faqToolbar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView webview;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull FaqToolbarWidget faqToolbar,
      @NonNull ProgressBar loading, @NonNull LinearLayout main, @NonNull WebView webview) {
    this.rootView = rootView;
    this.faqToolbar = faqToolbar;
    this.loading = loading;
    this.main = main;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below; a given
    // parent still supplies layout params. attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.faq_toolbar;
      FaqToolbarWidget faqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is taken by cast rather than by search because findChildViewById looks only among
      // the root's descendants. A root of any other type fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so no field of the result is null.
      return new ActivityFaqBinding((LinearLayout) rootView, faqToolbar, loading, main, webview);
    }
    // getResourceName turns the id held by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
