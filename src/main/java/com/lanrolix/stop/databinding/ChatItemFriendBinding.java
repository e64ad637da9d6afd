/*
 * Binds the chat_item_friend layout, a LinearLayout root holding an avatar ImageView and a message
 * TextView, into final fields. inflate builds the layout and passes its root to bind, which
 * requires both children and throws a NullPointerException naming the first absent one, checking
 * the avatar before the message.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ChatItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemMessage;

  private ChatItemFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemAvatar,
      @NonNull TextView chatItemMessage) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemMessage = chatItemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.chat_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // A missing avatar breaks out before the message is looked up, so id still holds
    // chat_item_avatar when the error is built.
    missingId: {
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_message;
      TextView chatItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ChatItemFriendBinding((LinearLayout) rootView, chatItemAvatar, chatItemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
