/*
 * Gives typed access to the activity_lives layout, whose root is a ScrollView. Both inflate
 * overloads create the tree and pass it to bind. bind resolves five required children by ID in a
 * fixed order and throws on the first one missing. Here main is a RelativeLayout found below the
 * root, not the root itself.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityLivesBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the tree. It is distinct from main, which is a RelativeLayout
   * child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView livesClose;

  @NonNull
  public final LinearLayout livesHolder;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTitle;

  private ActivityLivesBinding(@NonNull ScrollView rootView, @NonNull FrameLayout header,
      @NonNull ImageView livesClose, @NonNull LinearLayout livesHolder,
      @NonNull RelativeLayout main, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.livesClose = livesClose;
    this.livesHolder = livesHolder;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The view is attached to parent next only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivesBinding bind(@NonNull View rootView) {
    int id;
    // Order is header, lives_close, lives_holder, main, tvTitle. id holds the ID being tried, so a
    // break reports the first missing one.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lives_close;
      ImageView livesClose = ViewBindings.findChildViewById(rootView, id);
      if (livesClose == null) {
        break missingId;
      }

      id = R.id.lives_holder;
      LinearLayout livesHolder = ViewBindings.findChildViewById(rootView, id);
      if (livesHolder == null) {
        break missingId;
      }

      // main must be a descendant carrying this ID; the root is never matched here.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five lookups succeed.
      return new ActivityLivesBinding((ScrollView) rootView, header, livesClose, livesHolder, main,
          tvTitle);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
