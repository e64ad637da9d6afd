/*
 * Binds the activity_lanrolix_coins_collect_dialog layout to a ScrollView root and four views: a
 * button, a StopDefaultModalContainer and two text views. inflate forwards the inflated root to
 * bind. bind searches for btn_collect, modal, text_modal_content and text_modal_header in that
 * order and throws, naming the first one that is absent. Only a complete set reaches the private
 * constructor. The root has no field of its own here and is reachable only through getRoot.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.StopDefaultModalContainer;

public final class ActivityLanrolixCoinsCollectDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final StopDefaultModalContainer modal;

  @NonNull
  public final TextView textModalContent;

  @NonNull
  public final TextView textModalHeader;

  private ActivityLanrolixCoinsCollectDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCollect, @NonNull StopDefaultModalContainer modal,
      @NonNull TextView textModalContent, @NonNull TextView textModalHeader) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.modal = modal;
    this.textModalContent = textModalContent;
    this.textModalHeader = textModalHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanrolixCoinsCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanrolixCoinsCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The addView below does it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lanrolix_coins_collect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanrolixCoinsCollectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_collect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.modal;
      // The lookup is typed by the assignment: a view with this id that is not a
      // StopDefaultModalContainer throws ClassCastException instead of the missing-view error.
      StopDefaultModalContainer modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.text_modal_content;
      TextView textModalContent = ViewBindings.findChildViewById(rootView, id);
      if (textModalContent == null) {
        break missingId;
      }

      id = R.id.text_modal_header;
      TextView textModalHeader = ViewBindings.findChildViewById(rootView, id);
      if (textModalHeader == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all four lookups succeed. A root of another type
      // that holds every child fails here with ClassCastException, not in the missing-id path.
      return new ActivityLanrolixCoinsCollectDialogBinding((ScrollView) rootView, btnCollect, modal,
          textModalContent, textModalHeader);
    }
    // Example: if only text_modal_header is absent, three lookups succeed, and the message names
    // text_modal_header's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
