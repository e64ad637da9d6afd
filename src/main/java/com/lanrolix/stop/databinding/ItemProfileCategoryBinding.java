/*
 * Binds the item_profile_category layout to typed handles for its two text views. inflate builds
 * the view tree from the layout resource, adds it to a parent only when asked, and passes the root
 * to bind. bind can also wrap a tree inflated elsewhere. bind looks up each child by ID and stores
 * it in a final field. A missing child ends in a NullPointerException that names its resource, so
 * a returned binding holds non-null views.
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

public final class ItemProfileCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileCategoryName;

  @NonNull
  public final TextView profileCategoryPercentage;

  private ItemProfileCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileCategoryName, @NonNull TextView profileCategoryPercentage) {
    this.rootView = rootView;
    this.profileCategoryName = profileCategoryName;
    this.profileCategoryPercentage = profileCategoryPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout parameters from parent
    // without attaching it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_profile_category, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found; with the
    // name view present and the percentage view absent, the message names
    // profile_category_percentage.
    missingId: {
      id = R.id.profile_category_name;
      TextView profileCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (profileCategoryName == null) {
        break missingId;
      }

      id = R.id.profile_category_percentage;
      TextView profileCategoryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (profileCategoryPercentage == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemProfileCategoryBinding((LinearLayout) rootView, profileCategoryName,
          profileCategoryPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
