/*
 * Binds the item_friend_list row. bind looks up eleven descendants of a LinearLayout root by ID
 * (chat and invite controls, a flag, a name and picture, containers and a divider) and also
 * exposes the root itself as friendListItem. The inflate overloads create the row, attach it if
 * asked, and delegate to bind, so every binding has all twelve public fields set. Lookups follow a
 * fixed order, and the first missing ID ends binding with a NullPointerException naming that
 * resource.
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

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnChatNotification;

  @NonNull
  public final RelativeLayout btnInvite;

  @NonNull
  public final TextView btnInviteContent;

  @NonNull
  public final ImageView btnInviteShadow;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final ImageView friendFlag;

  @NonNull
  public final FrameLayout friendListAction;

  /**
   * Typed as a plain View, so the lookup accepts any view type under that ID.
   */
  @NonNull
  public final View friendListDivider;

  /**
   * Same object as rootView; it is cast from the root, not found by ID.
   */
  @NonNull
  public final LinearLayout friendListItem;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView friendPicture;

  private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnChat,
      @NonNull ImageView btnChatNotification, @NonNull RelativeLayout btnInvite,
      @NonNull TextView btnInviteContent, @NonNull ImageView btnInviteShadow,
      @NonNull LinearLayout friendContainer, @NonNull ImageView friendFlag,
      @NonNull FrameLayout friendListAction, @NonNull View friendListDivider,
      @NonNull LinearLayout friendListItem, @NonNull TextView friendName,
      @NonNull ImageView friendPicture) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnChatNotification = btnChatNotification;
    this.btnInvite = btnInvite;
    this.btnInviteContent = btnInviteContent;
    this.btnInviteShadow = btnInviteShadow;
    this.friendContainer = friendContainer;
    this.friendFlag = friendFlag;
    this.friendListAction = friendListAction;
    this.friendListDivider = friendListDivider;
    this.friendListItem = friendListItem;
    this.friendName = friendName;
    this.friendPicture = friendPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters without the inflater attaching the view; addView below
    // attaches only when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Records the ID being searched; after a break it names the view that was missing.
    int id;
    missingId: {
      // Each of the eleven ID lookups exits the block on null, so at most one missing view is
      // reported per call, even if several are absent.
      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_chat_notification;
      ImageView btnChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNotification == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      RelativeLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_invite_content;
      TextView btnInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteContent == null) {
        break missingId;
      }

      id = R.id.btn_invite_shadow;
      ImageView btnInviteShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteShadow == null) {
        break missingId;
      }

      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.friend_flag;
      ImageView friendFlag = ViewBindings.findChildViewById(rootView, id);
      if (friendFlag == null) {
        break missingId;
      }

      id = R.id.friend_list_action;
      FrameLayout friendListAction = ViewBindings.findChildViewById(rootView, id);
      if (friendListAction == null) {
        break missingId;
      }

      id = R.id.friend_list_divider;
      View friendListDivider = ViewBindings.findChildViewById(rootView, id);
      if (friendListDivider == null) {
        break missingId;
      }

      // The cast leaves id untouched, so a failing cast throws ClassCastException rather than the
      // missing-view message; it runs after nine lookups succeed.
      LinearLayout friendListItem = (LinearLayout) rootView;

      // friend_name and friend_picture are checked after the cast, so with friend_picture absent,
      // id ends as R.id.friend_picture and the error names it.
      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_picture;
      ImageView friendPicture = ViewBindings.findChildViewById(rootView, id);
      if (friendPicture == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as friendListItem; the two fields refer
      // to one LinearLayout.
      return new ItemFriendListBinding((LinearLayout) rootView, btnChat, btnChatNotification,
          btnInvite, btnInviteContent, btnInviteShadow, friendContainer, friendFlag,
          friendListAction, friendListDivider, friendListItem, friendName, friendPicture);
    }
    // getResourceName maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
