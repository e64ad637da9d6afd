/*
 * Wraps the chat_item_time layout, whose root is itself the TextView, so rootView and chatTime
 * always refer to the same object. bind looks nothing up; it only rejects a null root and casts.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class ChatItemTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatTime;

  private ChatItemTimeBinding(@NonNull TextView rootView, @NonNull TextView chatTime) {
    this.rootView = rootView;
    this.chatTime = chatTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTimeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource ID to report, so a null root is reported by
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a TextView.
    TextView chatTime = (TextView) rootView;

    return new ChatItemTimeBinding((TextView) rootView, chatTime);
  }
}
