/*
 * Binds the layout_ambassadors_instructions_header layout to typed handles for its header
 * container, back image, title and notch spacer view. inflate builds the tree from the layout
 * resource, adds it to a parent only when asked, and hands the root to bind. bind can also wrap a
 * tree inflated elsewhere. bind finds every view by ID in a fixed order and stores each in a final
 * field. The first missing one stops binding with a NullPointerException naming its resource, so a
 * returned binding holds non-null views.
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

public final class LayoutAmbassadorsInstructionsHeaderBinding implements ViewBinding {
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

  private LayoutAmbassadorsInstructionsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout header, @NonNull ImageView headerBack, @NonNull TextView headerTitle,
      @NonNull View notchSafeArea) {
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
  public static LayoutAmbassadorsInstructionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmbassadorsInstructionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout parameters from it without attaching; the attach is
    // done explicitly below.
    View root = inflater.inflate(R.layout.layout_ambassadors_instructions_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmbassadorsInstructionsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves the ID that failed; if only notchSafeArea
    // is absent, the three earlier lookups succeed and the message names notchSafeArea.
    missingId: {
      // header is found by lookup among the root's views, not taken from the root.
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

      // The cast to FrameLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new LayoutAmbassadorsInstructionsHeaderBinding((FrameLayout) rootView, header,
          headerBack, headerTitle, notchSafeArea);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
