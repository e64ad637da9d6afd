/*
 * Binds the layout_achievements_header layout to typed handles for its header, an achievements
 * image, a back image, a title and a notch spacer view. inflate builds the tree from the layout
 * resource, adds it to a parent only when asked, and then calls bind. bind can also wrap a tree
 * inflated elsewhere. The root view itself serves as the header. bind finds the other four views
 * by ID in a fixed order. The first missing one stops binding with a NullPointerException naming
 * its resource.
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

public final class LayoutAchievementsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerAchievements;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View notchSafeArea;

  private LayoutAchievementsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout header, @NonNull ImageView headerAchievements,
      @NonNull ImageView headerBack, @NonNull TextView headerTitle, @NonNull View notchSafeArea) {
    this.rootView = rootView;
    this.header = header;
    this.headerAchievements = headerAchievements;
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
  public static LayoutAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_achievements_header, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchievementsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // header is the root itself, so header and getRoot() return the same object; this cast runs
      // before any lookup, so a non-FrameLayout root throws ClassCastException before any missing
      // ID can be reported.
      FrameLayout header = (FrameLayout) rootView;

      // id is first assigned here, and every break comes after an assignment, so the message
      // always names the ID that was being looked up.
      id = R.id.header_achievements;
      ImageView headerAchievements = ViewBindings.findChildViewById(rootView, id);
      if (headerAchievements == null) {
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

      // The root is cast again for rootView; after the earlier cast this cannot fail.
      return new LayoutAchievementsHeaderBinding((FrameLayout) rootView, header,
          headerAchievements, headerBack, headerTitle, notchSafeArea);
    }
    // The message carries the full resource name of the first ID not found, in the order
    // achievements, back, title, notchSafeArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
