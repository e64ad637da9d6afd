/*
 * Binds the chat layout to typed fields: a RecyclerView, an EditText, a send Button, a
 * ProgressBar, a report icon and the header's image, text and click-area views. inflate creates
 * the tree from R.layout.activity_chat and always ends in bind. bind resolves eleven child ids in
 * order and throws on the first absent one before any object exists. The root itself serves as
 * main, so no id lookup is made for it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatFields;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final ProgressBar chatLoading;

  @NonNull
  public final RecyclerView chatMessages;

  @NonNull
  public final ImageView chatReport;

  @NonNull
  public final Button chatSend;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final View headerBackClickArea;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout main;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chatFields,
      @NonNull EditText chatInput, @NonNull ProgressBar chatLoading,
      @NonNull RecyclerView chatMessages, @NonNull ImageView chatReport, @NonNull Button chatSend,
      @NonNull FrameLayout header, @NonNull ImageView headerBack,
      @NonNull View headerBackClickArea, @NonNull ImageView headerBg, @NonNull TextView headerTitle,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.chatFields = chatFields;
    this.chatInput = chatInput;
    this.chatLoading = chatLoading;
    this.chatMessages = chatMessages;
    this.chatReport = chatReport;
    this.chatSend = chatSend;
    this.header = header;
    this.headerBack = headerBack;
    this.headerBackClickArea = headerBackClickArea;
    this.headerBg = headerBg;
    this.headerTitle = headerTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so attaching happens below. There, attachToParent true with a
    // null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eleven lookups in declared order. Example: if chat_send is missing after the first
   * five are found, id is left at R.id.chat_send and the block exits to the throw at the end.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.chat_fields;
      LinearLayout chatFields = ViewBindings.findChildViewById(rootView, id);
      if (chatFields == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_loading;
      ProgressBar chatLoading = ViewBindings.findChildViewById(rootView, id);
      if (chatLoading == null) {
        break missingId;
      }

      id = R.id.chat_messages;
      RecyclerView chatMessages = ViewBindings.findChildViewById(rootView, id);
      if (chatMessages == null) {
        break missingId;
      }

      id = R.id.chat_report;
      ImageView chatReport = ViewBindings.findChildViewById(rootView, id);
      if (chatReport == null) {
        break missingId;
      }

      id = R.id.chat_send;
      Button chatSend = ViewBindings.findChildViewById(rootView, id);
      if (chatSend == null) {
        break missingId;
      }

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

      id = R.id.header_back_click_area;
      View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
      if (headerBackClickArea == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout, not a search result. A root of another type
      // throws ClassCastException here, after every child was found.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityChatBinding((RelativeLayout) rootView, chatFields, chatInput, chatLoading,
          chatMessages, chatReport, chatSend, header, headerBack, headerBackClickArea, headerBg,
          headerTitle, main);
    }
    // Converts the int id into its resource name for the message. The NullPointerException means
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
