/*
 * Binds the layout_about_us_header layout to typed handles for a header container, a back image, a
 * title and a notch spacer view. inflate builds the tree from the layout resource, adds it to a
 * parent only when asked, and then calls bind. bind can also wrap a tree inflated elsewhere. bind
 * finds all four views by ID in a fixed order and returns them in final fields. The first absent
 * one stops binding with a NullPointerException that names its resource.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutAboutUsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View notchSafeArea;

  private LayoutAboutUsHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout header,
      @NonNull ImageView headerBack, @NonNull TextView headerTitle, @NonNull View notchSafeArea) {
    this.rootView = rootView;
    this.header = header;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.notchSafeArea = notchSafeArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutUsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; with false the inflater does not attach, and
    // addView below does it when requested.
    View root = inflater.inflate(R.layout.layout_about_us_header, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutUsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run header, header_back, header_title, notchSafeArea; id always holds the ID being
    // tried, so if both header_title and notchSafeArea are absent, only header_title is reported.
    missingId: {
      // header is found by lookup rather than taken from the root, so a layout missing it fails
      // here.
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.notchSafeArea;
      View notchSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (notchSafeArea == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than a FrameLayout throws
      // ClassCastException.
      return new LayoutAboutUsHeaderBinding((FrameLayout) rootView, header, headerBack, headerTitle,
          notchSafeArea);
    }
    // getResourceName gives the package-qualified entry name for the message, and throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
