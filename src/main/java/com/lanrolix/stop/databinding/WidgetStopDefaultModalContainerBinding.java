/*
 * Wraps an inflated widget_stop_default_modal_container layout whose root is a RelativeLayout and
 * exposes its close button, content and dialogHolder LinearLayouts, header FrameLayout and title
 * TextView. The inflate overloads create the tree and pass it to bind. bind resolves five children
 * by id in a fixed order and throws on the first one missing; main is the root itself rather than
 * a child, so the binding holds the root under two names.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class WidgetStopDefaultModalContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final FrameLayout header;

  /**
   * Refers to the same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTitle;

  private WidgetStopDefaultModalContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout content, @NonNull LinearLayout dialogHolder,
      @NonNull FrameLayout header, @NonNull RelativeLayout main, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.dialogHolder = dialogHolder;
    this.header = header;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStopDefaultModalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStopDefaultModalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but adding it is left to attachToParent;
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_stop_default_modal_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStopDefaultModalContainerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Order of lookups is btn_close, content, dialog_holder, header, tvTitle; with content and
    // tvTitle both absent, the message names content because it is checked first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No lookup is made for main: the root is cast and reused, so a root that is not a
      // RelativeLayout throws ClassCastException here, before tvTitle is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetStopDefaultModalContainerBinding((RelativeLayout) rootView, btnClose, content,
          dialogHolder, header, main, tvTitle);
    }
    // getResourceName gives the full name of the failing id for the message; the thrown type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
