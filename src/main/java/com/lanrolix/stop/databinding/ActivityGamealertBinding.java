/*
 * Gives typed access to the views of the activity_gamealert layout so callers do not repeat ID
 * lookups. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * finds each required child by ID in a fixed order, then calls the private constructor. The object
 * holds only the view references captured at that moment.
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

public final class ActivityGamealertBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to FrameLayout, so a layout whose top element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * Same object as rootView, exposed under this name because bind reuses the root rather than
   * looking it up.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ImageView stopAlertTimeboard;

  @NonNull
  public final FrameLayout stopalertAvatarHolder;

  @NonNull
  public final TextView stopalertName;

  @NonNull
  public final TextView stopalertTime;

  @NonNull
  public final ImageView stopalertTitle;

  private ActivityGamealertBinding(@NonNull FrameLayout rootView, @NonNull ImageView base,
      @NonNull FrameLayout main, @NonNull ImageView stopAlertTimeboard,
      @NonNull FrameLayout stopalertAvatarHolder, @NonNull TextView stopalertName,
      @NonNull TextView stopalertTime, @NonNull ImageView stopalertTitle) {
    this.rootView = rootView;
    this.base = base;
    this.main = main;
    this.stopAlertTimeboard = stopAlertTimeboard;
    this.stopalertAvatarHolder = stopalertAvatarHolder;
    this.stopalertName = stopalertName;
    this.stopalertTime = stopalertTime;
    this.stopalertTitle = stopalertTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamealertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. Attaching is a separate step that runs only on request, and then
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gamealert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamealertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up. On a break, id therefore holds the first
    // required view not found, and later lookups are skipped.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      FrameLayout main = (FrameLayout) rootView;

      id = R.id.stop_alert_timeboard;
      ImageView stopAlertTimeboard = ViewBindings.findChildViewById(rootView, id);
      if (stopAlertTimeboard == null) {
        break missingId;
      }

      id = R.id.stopalert_avatar_holder;
      FrameLayout stopalertAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (stopalertAvatarHolder == null) {
        break missingId;
      }

      id = R.id.stopalert_name;
      TextView stopalertName = ViewBindings.findChildViewById(rootView, id);
      if (stopalertName == null) {
        break missingId;
      }

      id = R.id.stopalert_time;
      TextView stopalertTime = ViewBindings.findChildViewById(rootView, id);
      if (stopalertTime == null) {
        break missingId;
      }

      id = R.id.stopalert_title;
      ImageView stopalertTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopalertTitle == null) {
        break missingId;
      }

      return new ActivityGamealertBinding((FrameLayout) rootView, base, main, stopAlertTimeboard,
          stopalertAvatarHolder, stopalertName, stopalertTime, stopalertTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
