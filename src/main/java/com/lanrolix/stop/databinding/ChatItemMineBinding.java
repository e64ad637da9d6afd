/*
 * Binds the chat_item_mine layout, a LinearLayout root with a single message TextView, into final
 * fields. With one required child, bind needs no labelled block: it checks the lookup inline and
 * either throws a NullPointerException naming chat_item_message or builds the binding.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ChatItemMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemMessage;

  private ChatItemMineBinding(@NonNull LinearLayout rootView, @NonNull TextView chatItemMessage) {
    this.rootView = rootView;
    this.chatItemMessage = chatItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; the parent, if given,
    // only supplies layout parameters, and the attach below needs it non-null.
    View root = inflater.inflate(R.layout.chat_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMineBinding bind(@NonNull View rootView) {
    int id = R.id.chat_item_message;
    TextView chatItemMessage = ViewBindings.findChildViewById(rootView, id);
    if (chatItemMessage == null) {
      // getResourceName turns the integer ID into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new ChatItemMineBinding((LinearLayout) rootView, chatItemMessage);
  }
}
