/*
 * Binds the activity_lanrolix_games_dialog layout to a ScrollView root and four views: two
 * LinearLayouts, a StopDefaultModalContainer and a text view. inflate passes the inflated root to
 * bind. bind looks up codycross_button, modal, text_modal_content and word_lanes_button in that
 * order, throws on the first missing one, and otherwise builds the binding through the private
 * constructor. The root is exposed only through getRoot.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.StopDefaultModalContainer;

public final class ActivityLanrolixGamesDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout codycrossButton;

  @NonNull
  public final StopDefaultModalContainer modal;

  @NonNull
  public final TextView textModalContent;

  @NonNull
  public final LinearLayout wordLanesButton;

  /**
   * Called only from bind once every lookup has returned non-null. The two LinearLayout parameters
   * share a type, so their order matters.
   */
  private ActivityLanrolixGamesDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout codycrossButton, @NonNull StopDefaultModalContainer modal,
      @NonNull TextView textModalContent, @NonNull LinearLayout wordLanesButton) {
    this.rootView = rootView;
    this.codycrossButton = codycrossButton;
    this.modal = modal;
    this.textModalContent = textModalContent;
    this.wordLanesButton = wordLanesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanrolixGamesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanrolixGamesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The explicit addView below does so, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lanrolix_games_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanrolixGamesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.codycross_button;
      // findChildViewById takes its result type from this assignment. A view with this id that is
      // not a LinearLayout throws ClassCastException rather than the missing-view message.
      LinearLayout codycrossButton = ViewBindings.findChildViewById(rootView, id);
      if (codycrossButton == null) {
        break missingId;
      }

      id = R.id.modal;
      StopDefaultModalContainer modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.text_modal_content;
      TextView textModalContent = ViewBindings.findChildViewById(rootView, id);
      if (textModalContent == null) {
        break missingId;
      }

      id = R.id.word_lanes_button;
      LinearLayout wordLanesButton = ViewBindings.findChildViewById(rootView, id);
      if (wordLanesButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all four children were found. A root of
      // another type fails at this point.
      return new ActivityLanrolixGamesDialogBinding((ScrollView) rootView, codycrossButton, modal,
          textModalContent, wordLanesButton);
    }
    // Example: if only word_lanes_button is absent, the first three lookups succeed and id holds
    // R.id.word_lanes_button, whose full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
